/*
 * Hands ButterKnife a binding object that fills BusRouteInfoActivity's two view fields; the
 * Unbinder it returns clears them.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusRouteInfoActivity_ViewBinder implements ViewBinder<BusRouteInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, BusRouteInfoActivity target, Object source) {
    return new BusRouteInfoActivity_ViewBinding<>(target, finder, source);
  }
}
