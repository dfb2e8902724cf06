/*
 * Connects ButterKnife to the activity: bind creates a MineOrderAgainTicketActivity_ViewBinding
 * for the target and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineOrderAgainTicketActivity_ViewBinder implements ViewBinder<MineOrderAgainTicketActivity> {
  @Override public Unbinder bind(Finder finder, MineOrderAgainTicketActivity target, Object source) {
    return new MineOrderAgainTicketActivity_ViewBinding<>(target, finder, source);
  }
}
