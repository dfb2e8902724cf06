/*
 * Creates the SeatActivity_ViewBinding that binds SeatActivity's views and click handlers, passing
 * the finder and source through.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeatActivity_ViewBinder implements ViewBinder<SeatActivity> {
  @Override public Unbinder bind(Finder finder, SeatActivity target, Object source) {
    return new SeatActivity_ViewBinding<>(target, finder, source);
  }
}
