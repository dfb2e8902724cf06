/*
 * Gives ButterKnife a binder for RemindDetailActivity; bind returns a new
 * RemindDetailActivity_ViewBinding as the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemindDetailActivity_ViewBinder implements ViewBinder<RemindDetailActivity> {
  @Override public Unbinder bind(Finder finder, RemindDetailActivity target, Object source) {
    return new RemindDetailActivity_ViewBinding<>(target, finder, source);
  }
}
