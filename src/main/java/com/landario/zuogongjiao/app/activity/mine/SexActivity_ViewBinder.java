/*
 * Lets ButterKnife bind a SexActivity: bind passes the target, finder and source to a new
 * SexActivity_ViewBinding and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SexActivity_ViewBinder implements ViewBinder<SexActivity> {
  @Override
  public Unbinder bind(Finder finder, SexActivity target, Object source) {
    return new SexActivity_ViewBinding<>(target, finder, source);
  }
}
