/*
 * Creates the view binding for a CustomBusLineDetailsActivity, passing the target, finder and
 * source on to its constructor.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomBusLineDetailsActivity_ViewBinder
  implements ViewBinder<CustomBusLineDetailsActivity>
{
  public Unbinder bind(Finder finder, CustomBusLineDetailsActivity target, Object source)
  {
    return new CustomBusLineDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
