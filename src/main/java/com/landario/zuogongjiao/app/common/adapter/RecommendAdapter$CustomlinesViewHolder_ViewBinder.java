/*
 * Gives ButterKnife a binding for a CustomlinesViewHolder. bind creates a ViewBinding that fills
 * the holder's view fields from source and returns it as the Unbinder that later clears them.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendAdapter$CustomlinesViewHolder_ViewBinder implements ViewBinder<RecommendAdapter.CustomlinesViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommendAdapter.CustomlinesViewHolder target, Object source) {
    return new RecommendAdapter$CustomlinesViewHolder_ViewBinding<>(target, finder, source);
  }
}
