package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a TimeQuantumActivity by creating a TimeQuantumActivity_ViewBinding from the target,
 * finder and source, and returns it as the Unbinder.
 */
public final class TimeQuantumActivity_ViewBinder implements ViewBinder<TimeQuantumActivity> {
  @Override public Unbinder bind(Finder finder, TimeQuantumActivity target, Object source) {
    return new TimeQuantumActivity_ViewBinding<>(target, finder, source);
  }
}
