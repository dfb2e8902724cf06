/*
 * Builds the binding for a CustomlinesViewHolder by passing the holder, finder and source view to
 * RoutesByStationAdapter$CustomlinesViewHolder_ViewBinding, whose unbind later clears those
 * fields.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoutesByStationAdapter$CustomlinesViewHolder_ViewBinder implements ViewBinder<RoutesByStationAdapter.CustomlinesViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RoutesByStationAdapter.CustomlinesViewHolder target, Object source) {
    return new RoutesByStationAdapter$CustomlinesViewHolder_ViewBinding<>(target, finder, source);
  }
}
