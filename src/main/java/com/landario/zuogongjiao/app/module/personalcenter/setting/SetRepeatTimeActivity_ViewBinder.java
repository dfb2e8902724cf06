/*
 * Implements the ButterKnife ViewBinder for SetRepeatTimeActivity by forwarding target, finder and
 * source unchanged to SetRepeatTimeActivity_ViewBinding and returning it as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetRepeatTimeActivity_ViewBinder implements ViewBinder<SetRepeatTimeActivity> {
  @Override public Unbinder bind(Finder finder, SetRepeatTimeActivity target, Object source) {
    return new SetRepeatTimeActivity_ViewBinding<>(target, finder, source);
  }
}
