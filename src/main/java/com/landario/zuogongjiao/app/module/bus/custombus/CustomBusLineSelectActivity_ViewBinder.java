/*
 * Gives ButterKnife the Unbinder for CustomBusLineSelectActivity by constructing a
 * CustomBusLineSelectActivity_ViewBinding from the finder, target and source it receives.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomBusLineSelectActivity_ViewBinder implements ViewBinder<CustomBusLineSelectActivity> {
  @Override
  public Unbinder bind(final Finder finder, final CustomBusLineSelectActivity target, Object source) {
    return new CustomBusLineSelectActivity_ViewBinding<>(target, finder, source);
  }
}
