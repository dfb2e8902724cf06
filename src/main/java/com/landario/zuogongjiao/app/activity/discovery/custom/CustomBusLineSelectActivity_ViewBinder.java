/*
 * Butter Knife entry point for CustomBusLineSelectActivity: bind builds a
 * CustomBusLineSelectActivity_ViewBinding, which fills the target's fields and click listeners
 * from source, and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.discovery.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CustomBusLineSelectActivity_ViewBinder implements ViewBinder<CustomBusLineSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomBusLineSelectActivity target, Object source) {
    return (Unbinder) new CustomBusLineSelectActivity_ViewBinding<>(target, finder, source);
  }
}
