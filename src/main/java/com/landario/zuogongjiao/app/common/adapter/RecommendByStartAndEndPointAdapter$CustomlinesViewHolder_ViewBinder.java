/*
 * Creates the ViewBinding for a custom-line row holder, which looks up the holder's views from
 * source through finder, and returns that binding as the Unbinder that later clears them.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendByStartAndEndPointAdapter$CustomlinesViewHolder_ViewBinder
  implements ViewBinder<RecommendByStartAndEndPointAdapter.CustomlinesViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, RecommendByStartAndEndPointAdapter.CustomlinesViewHolder target, Object source) {
    return new RecommendByStartAndEndPointAdapter$CustomlinesViewHolder_ViewBinding<>(target, finder, source);
  }
}
