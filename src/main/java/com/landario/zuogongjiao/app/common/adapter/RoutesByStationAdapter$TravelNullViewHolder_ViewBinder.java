/*
 * Builds the binding for a TravelNullViewHolder by passing the holder, finder and source view to
 * RoutesByStationAdapter$TravelNullViewHolder_ViewBinding, whose unbind later clears those fields.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoutesByStationAdapter$TravelNullViewHolder_ViewBinder implements ViewBinder<RoutesByStationAdapter.TravelNullViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RoutesByStationAdapter.TravelNullViewHolder target, Object source) {
    return new RoutesByStationAdapter$TravelNullViewHolder_ViewBinding<>(target, finder, source);
  }
}
