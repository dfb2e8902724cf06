/*
 * Builds the binding for a BaseRouteViewHolder by passing the holder, finder and source view to
 * RoutesByStationAdapter$BaseRouteViewHolder_ViewBinding, whose unbind later clears those fields.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoutesByStationAdapter$BaseRouteViewHolder_ViewBinder implements ViewBinder<RoutesByStationAdapter.BaseRouteViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RoutesByStationAdapter.BaseRouteViewHolder target, Object source) {
    return new RoutesByStationAdapter$BaseRouteViewHolder_ViewBinding<>(target, finder, source);
  }
}
