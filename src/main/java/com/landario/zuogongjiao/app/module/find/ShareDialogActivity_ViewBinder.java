/*
 * Lets ButterKnife bind a ShareDialogActivity by passing the target, finder and source to a new
 * ShareDialogActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareDialogActivity_ViewBinder implements ViewBinder<ShareDialogActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareDialogActivity target, Object source) {
    return new ShareDialogActivity_ViewBinding<>(target, finder, source);
  }
}
