/*
 * Creates the ViewBinding for the empty-result row holder, which looks up its views from source
 * through finder, and returns that binding as the Unbinder that clears them.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendByStartAndEndPointAdapter$TravelNullViewHolder_ViewBinder
  implements ViewBinder<RecommendByStartAndEndPointAdapter.TravelNullViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, RecommendByStartAndEndPointAdapter.TravelNullViewHolder target, Object source) {
    return new RecommendByStartAndEndPointAdapter$TravelNullViewHolder_ViewBinding<>(target, finder, source);
  }
}
