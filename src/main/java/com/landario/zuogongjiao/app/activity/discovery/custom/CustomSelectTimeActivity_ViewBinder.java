/*
 * Butter Knife entry point for CustomSelectTimeActivity: bind builds a
 * CustomSelectTimeActivity_ViewBinding for the target and source, and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.discovery.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CustomSelectTimeActivity_ViewBinder implements ViewBinder<CustomSelectTimeActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomSelectTimeActivity target, Object source) {
    return (Unbinder) new CustomSelectTimeActivity_ViewBinding<>(target, finder, source);
  }
}
