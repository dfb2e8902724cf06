/*
 * Creates a SearchActivity_ViewBinding for the target, handing it the finder and source, and
 * returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
