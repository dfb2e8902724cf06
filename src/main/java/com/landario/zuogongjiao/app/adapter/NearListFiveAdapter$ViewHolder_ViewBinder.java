/*
 * Builds the binding that fills a NearListFiveAdapter row holder's views from a source, and
 * returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearListFiveAdapter$ViewHolder_ViewBinder implements ViewBinder<NearListFiveAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NearListFiveAdapter.ViewHolder target, Object source) {
    return new NearListFiveAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
