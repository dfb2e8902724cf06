/*
 * Passes ButterKnife's bind request for a NearMapPagerAdapter.ViewHolder to a new
 * NearMapPagerAdapter$ViewHolder_ViewBinding, which does the view lookups and is handed back as
 * the Unbinder.
 */
package com.landario.zuogongjiao.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearMapPagerAdapter$ViewHolder_ViewBinder
    implements ViewBinder<NearMapPagerAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NearMapPagerAdapter.ViewHolder target,
      Object source) {
    return new NearMapPagerAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
