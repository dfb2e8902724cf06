/*
 * Hands ButterKnife a PackBusInfoActivity_ViewBinding built from the target, finder and source,
 * which also serves as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PackBusInfoActivity_ViewBinder implements ViewBinder<PackBusInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, PackBusInfoActivity target, Object source) {
    return new PackBusInfoActivity_ViewBinding<>(target, finder, source);
  }
}
