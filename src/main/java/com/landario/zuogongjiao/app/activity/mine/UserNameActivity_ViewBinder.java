/*
 * Lets ButterKnife bind a UserNameActivity: bind passes the target, finder and source to a new
 * UserNameActivity_ViewBinding and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserNameActivity_ViewBinder implements ViewBinder<UserNameActivity> {
  @Override
  public Unbinder bind(Finder finder, UserNameActivity target, Object source) {
    return new UserNameActivity_ViewBinding<>(target, finder, source);
  }
}
