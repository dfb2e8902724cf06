package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a UserNameActivity by creating a UserNameActivity_ViewBinding from the target, finder and
 * source, and returns it as the Unbinder.
 */
public final class UserNameActivity_ViewBinder implements ViewBinder<UserNameActivity> {
  @Override public Unbinder bind(Finder finder, UserNameActivity target, Object source) {
    return new UserNameActivity_ViewBinding<>(target, finder, source);
  }
}
