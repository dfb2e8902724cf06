/*
 * Creates the ViewBinding for a general-route row holder, which looks up the holder's views from
 * source through finder, and returns that binding as the Unbinder that later clears them.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendByStartAndEndPointAdapter$BaseRouteViewHolder_ViewBinder
  implements ViewBinder<RecommendByStartAndEndPointAdapter.BaseRouteViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, RecommendByStartAndEndPointAdapter.BaseRouteViewHolder target, Object source) {
    return new RecommendByStartAndEndPointAdapter$BaseRouteViewHolder_ViewBinding<>(target, finder, source);
  }
}
