/*
 * Gives ButterKnife a binding for a CarpoolmatchsViewHolder. bind creates a ViewBinding that fills
 * the holder's view fields from source and returns it as the Unbinder that later clears them.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendAdapter$CarpoolmatchsViewHolder_ViewBinder implements ViewBinder<RecommendAdapter.CarpoolmatchsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommendAdapter.CarpoolmatchsViewHolder target, Object source) {
    return new RecommendAdapter$CarpoolmatchsViewHolder_ViewBinding<>(target, finder, source);
  }
}
