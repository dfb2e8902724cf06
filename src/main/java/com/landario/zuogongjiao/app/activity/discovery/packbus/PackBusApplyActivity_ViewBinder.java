/*
 * Creates the PackBusApplyActivity binding for a target and returns it as the Unbinder that later
 * clears it.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PackBusApplyActivity_ViewBinder implements ViewBinder<PackBusApplyActivity> {
  @Override
  public Unbinder bind(Finder finder, PackBusApplyActivity target, Object source) {
    return new PackBusApplyActivity_ViewBinding<>(target, finder, source);
  }
}
