/*
 * Connects ButterKnife's binding entry point for DiscoverOrderAdapter.ViewHolder to its binding
 * class: bind passes the holder and its row view to a new binding, which fills the holder's
 * fields.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverOrderAdapter$ViewHolder_ViewBinder
    implements ViewBinder<DiscoverOrderAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DiscoverOrderAdapter.ViewHolder target, Object source) {
    return new DiscoverOrderAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
