/*
 * Lets ButterKnife bind a BusSiteActivity: bind passes the target, finder and source to a new
 * BusSiteActivity_ViewBinding and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.travel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusSiteActivity_ViewBinder implements ViewBinder<BusSiteActivity> {
  @Override
  public Unbinder bind(Finder finder, BusSiteActivity target, Object source) {
    return new BusSiteActivity_ViewBinding<>(target, finder, source);
  }
}
