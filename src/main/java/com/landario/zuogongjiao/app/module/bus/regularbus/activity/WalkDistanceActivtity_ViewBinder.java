/*
 * Generated ButterKnife binder: binding a WalkDistanceActivtity returns a new
 * WalkDistanceActivtity_ViewBinding built from the target, finder and source, which serves as the
 * Unbinder.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class WalkDistanceActivtity_ViewBinder implements ViewBinder<WalkDistanceActivtity> {
  @Override public Unbinder bind(Finder finder, WalkDistanceActivtity target, Object source) {
    return new WalkDistanceActivtity_ViewBinding<>(target, finder, source);
  }

}
