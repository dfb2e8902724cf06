/*
 * Passes ButterKnife's bind request for a SchemeAdapter.ViewHolder to a new
 * SchemeAdapter$ViewHolder_ViewBinding, which returns as the Unbinder.
 */
package com.landario.zuogongjiao.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchemeAdapter$ViewHolder_ViewBinder
    implements ViewBinder<SchemeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SchemeAdapter.ViewHolder target,
      Object source) {
    return new SchemeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
