/*
 * Generated ButterKnife binder: binding a TravelSimualationFragment returns a new
 * TravelSimualationFragment_ViewBinding built from the target, finder and source.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class TravelSimualationFragment_ViewBinder implements ViewBinder<TravelSimualationFragment> {
  @Override public Unbinder bind(Finder finder, TravelSimualationFragment target, Object source) {
    return new TravelSimualationFragment_ViewBinding<>(target, finder, source);
  }

}
