/*
 * Starts binding for a CustomFragment and returns the Unbinder that later clears those bindings.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomFragment_ViewBinder implements ViewBinder<CustomFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomFragment target, Object source) {
    // With Finder.VIEW the source is used as a View; any other finder casts it to an Activity and
    // searches its window's decor view.
    return new CustomFragment_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
