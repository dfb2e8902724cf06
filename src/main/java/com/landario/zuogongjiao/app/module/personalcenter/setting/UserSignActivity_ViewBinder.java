package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a UserSignActivity by creating a UserSignActivity_ViewBinding from the target, finder and
 * source, and returns it as the Unbinder.
 */
public final class UserSignActivity_ViewBinder implements ViewBinder<UserSignActivity> {
  @Override public Unbinder bind(Finder finder, UserSignActivity target, Object source) {
    return new UserSignActivity_ViewBinding<>(target, finder, source);
  }
}
