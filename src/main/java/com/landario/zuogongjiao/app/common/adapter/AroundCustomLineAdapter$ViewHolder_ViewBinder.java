/*
 * Binds an AroundCustomLineAdapter.ViewHolder through ButterKnife. bind builds a ViewBinding that
 * fills the holder's views from source and returns it as the Unbinder that later clears them.
 */
package com.landario.zuogongjiao.app.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AroundCustomLineAdapter$ViewHolder_ViewBinder implements ViewBinder<AroundCustomLineAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AroundCustomLineAdapter.ViewHolder target, Object source) {
    return new AroundCustomLineAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
