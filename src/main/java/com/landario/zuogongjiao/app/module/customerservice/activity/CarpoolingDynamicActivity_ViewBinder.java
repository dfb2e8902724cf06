/*
 * ViewBinder entry for CarpoolingDynamicActivity. bind only constructs the binding, which does
 * every lookup and then serves as the returned Unbinder.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarpoolingDynamicActivity_ViewBinder implements ViewBinder<CarpoolingDynamicActivity> {
  @Override public Unbinder bind(Finder finder, CarpoolingDynamicActivity target, Object source) {
    return new CarpoolingDynamicActivity_ViewBinding<>(target, finder, source);
  }
}
