/*
 * ViewBinder entry for CarpoolingOrderDetailsActivity. bind only constructs the binding, which
 * does every lookup and then serves as the returned Unbinder.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarpoolingOrderDetailsActivity_ViewBinder implements ViewBinder<CarpoolingOrderDetailsActivity> {
  @Override public Unbinder bind(Finder finder, CarpoolingOrderDetailsActivity target, Object source) {
    return new CarpoolingOrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
