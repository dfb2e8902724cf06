/*
 * Generated ButterKnife binder: binding a ByBusFragment returns a new ByBusFragment_ViewBinding
 * built from the target, finder and source.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class ByBusFragment_ViewBinder implements ViewBinder<ByBusFragment> {
  @Override public Unbinder bind(Finder finder, ByBusFragment target, Object source) {
    return new ByBusFragment_ViewBinding<>(target, finder, source);
  }

}
