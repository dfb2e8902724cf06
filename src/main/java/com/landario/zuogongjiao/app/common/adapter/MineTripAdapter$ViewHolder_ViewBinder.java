/*
 * Connects ButterKnife's binding entry point for MineTripAdapter.ViewHolder to its binding class,
 * which looks up and stores the child-row views.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineTripAdapter$ViewHolder_ViewBinder
    implements ViewBinder<MineTripAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MineTripAdapter.ViewHolder target, Object source) {
    return new MineTripAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
