/*
 * ButterKnife calls bind, which passes the target, finder and source to a new
 * CustomSelectTimeActivity_ViewBinding and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomSelectTimeActivity_ViewBinder
    implements ViewBinder<CustomSelectTimeActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomSelectTimeActivity target, Object source) {
    return new CustomSelectTimeActivity_ViewBinding<>(target, finder, source);
  }
}
