/*
 * Butter Knife ViewBinder for LocationActivity. It forwards target, finder and source unchanged to
 * the generic binding, which finds the views.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationActivity_ViewBinder implements ViewBinder<LocationActivity> {
  @Override
  public Unbinder bind(Finder finder, LocationActivity target, Object source) {
    return new LocationActivity_ViewBinding<>(target, finder, source);
  }
}
