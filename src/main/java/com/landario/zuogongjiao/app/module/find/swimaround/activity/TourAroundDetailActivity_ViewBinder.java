/*
 * Connects Butter Knife to TourAroundDetailActivity. For Finder.VIEW, source is cast to View; any
 * other finder casts it to Activity and uses getWindow().getDecorView() as the root.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TourAroundDetailActivity_ViewBinder implements ViewBinder<TourAroundDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TourAroundDetailActivity target, Object source) {
    return new TourAroundDetailActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
