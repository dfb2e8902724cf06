/*
 * Butter Knife ViewBinder for TourAroundListActivity that passes target, finder and source
 * unchanged to the generic binding, which does the view lookups itself.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TourAroundListActivity_ViewBinder implements ViewBinder<TourAroundListActivity> {
  @Override
  public Unbinder bind(Finder finder, TourAroundListActivity target, Object source) {
    return new TourAroundListActivity_ViewBinding<>(target, finder, source);
  }
}
