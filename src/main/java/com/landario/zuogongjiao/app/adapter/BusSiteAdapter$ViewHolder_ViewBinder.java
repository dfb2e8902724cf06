/*
 * Butter Knife binder that creates a binding filling a BusSiteAdapter.ViewHolder's views from the
 * given source and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusSiteAdapter$ViewHolder_ViewBinder implements ViewBinder<BusSiteAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, BusSiteAdapter.ViewHolder target, Object source) {
    return new BusSiteAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
