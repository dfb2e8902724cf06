/*
 * Gives ButterKnife a factory: bind wraps the target and view source in a
 * PackBusMyOrderActivity_ViewBinding, which fills the fields at once and is returned as the
 * Unbinder.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PackBusMyOrderActivity_ViewBinder implements ViewBinder<PackBusMyOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, PackBusMyOrderActivity target, Object source) {
    return new PackBusMyOrderActivity_ViewBinding<>(target, finder, source);
  }
}
