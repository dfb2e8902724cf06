/*
 * Creates BusCardPaymentActivity's view binding, passing the finder and source straight through so
 * the binding resolves views against that source.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusCardPaymentActivity_ViewBinder implements ViewBinder<BusCardPaymentActivity> {
  @Override public Unbinder bind(Finder finder, BusCardPaymentActivity target, Object source) {
    return new BusCardPaymentActivity_ViewBinding<>(target, finder, source);
  }
}
