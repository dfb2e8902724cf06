/*
 * Butter Knife entry point for CustomBusLineListActivity: bind builds a
 * CustomBusLineListActivity_ViewBinding, whose constructor fills the target's view fields from
 * source, and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.discovery.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CustomBusLineListActivity_ViewBinder implements ViewBinder<CustomBusLineListActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomBusLineListActivity target, Object source) {
    return (Unbinder) new CustomBusLineListActivity_ViewBinding<>(target, finder, source);
  }
}
