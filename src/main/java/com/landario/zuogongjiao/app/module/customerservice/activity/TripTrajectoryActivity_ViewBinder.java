/*
 * Connects Butter Knife to TripTrajectoryActivity: each bind request builds a
 * TripTrajectoryActivity_ViewBinding, whose constructor does all the view lookups.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TripTrajectoryActivity_ViewBinder implements ViewBinder<TripTrajectoryActivity> {
  @Override public Unbinder bind(Finder finder, TripTrajectoryActivity target, Object source) {
    return new TripTrajectoryActivity_ViewBinding<>(target, finder, source);
  }
}
