/*
 * Gives ButterKnife a binding for a TravelNullViewHolder. bind creates a ViewBinding that fills
 * the holder's two view fields and returns it as the Unbinder that later clears them.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendAdapter$TravelNullViewHolder_ViewBinder implements ViewBinder<RecommendAdapter.TravelNullViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommendAdapter.TravelNullViewHolder target, Object source) {
    return new RecommendAdapter$TravelNullViewHolder_ViewBinding<>(target, finder, source);
  }
}
