/*
 * Gives ButterKnife a binder for RemindActivity; bind returns a new RemindActivity_ViewBinding as
 * the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemindActivity_ViewBinder implements ViewBinder<RemindActivity> {
  @Override public Unbinder bind(Finder finder, RemindActivity target, Object source) {
    return new RemindActivity_ViewBinding<>(target, finder, source);
  }
}
