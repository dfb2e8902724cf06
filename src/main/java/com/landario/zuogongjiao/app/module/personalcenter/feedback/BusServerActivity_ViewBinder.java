package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Each bind returns a new BusServerActivity_ViewBinding, which is the Unbinder for that bind.
 */
public final class BusServerActivity_ViewBinder implements ViewBinder<BusServerActivity> {
  @Override
  public Unbinder bind(Finder finder, BusServerActivity target, Object source) {
    return new BusServerActivity_ViewBinding<>(target, finder, source);
  }
}
