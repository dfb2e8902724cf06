/*
 * Creates BusCardPrepaidActicity's view binding, passing the finder and source through so views
 * are resolved against that source.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusCardPrepaidActicity_ViewBinder implements ViewBinder<BusCardPrepaidActicity> {
  @Override public Unbinder bind(Finder finder, BusCardPrepaidActicity target, Object source) {
    return new BusCardPrepaidActicity_ViewBinding<>(target, finder, source);
  }
}
