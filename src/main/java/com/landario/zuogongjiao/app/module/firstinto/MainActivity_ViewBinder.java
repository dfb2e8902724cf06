/*
 * Butter Knife ViewBinder for MainActivity. It passes target, finder and source straight to the
 * generic binding that resolves the views.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
