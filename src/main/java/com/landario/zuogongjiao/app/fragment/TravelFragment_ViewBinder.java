/*
 * Gives ButterKnife a factory that creates a TravelFragment_ViewBinding for a fragment, finder and
 * source.
 */
package com.landario.zuogongjiao.app.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravelFragment_ViewBinder implements ViewBinder<TravelFragment> {
  @Override public Unbinder bind(Finder finder, TravelFragment target, Object source) {
    return new TravelFragment_ViewBinding<>(target, finder, source);
  }
}
