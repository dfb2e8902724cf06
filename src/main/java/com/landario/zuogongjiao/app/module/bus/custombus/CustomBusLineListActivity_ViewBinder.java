/*
 * Gives ButterKnife the Unbinder for CustomBusLineListActivity by building a
 * CustomBusLineListActivity_ViewBinding, which looks up the activity's views as soon as it is
 * constructed.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomBusLineListActivity_ViewBinder implements ViewBinder<CustomBusLineListActivity> {
  @Override
  public Unbinder bind(final Finder finder, final CustomBusLineListActivity target, Object source) {
    return new CustomBusLineListActivity_ViewBinding<>(target, finder, source);
  }
}
