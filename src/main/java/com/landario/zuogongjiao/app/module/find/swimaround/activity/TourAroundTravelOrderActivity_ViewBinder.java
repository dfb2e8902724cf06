/*
 * Creates the Butter Knife binding for TourAroundTravelOrderActivity. A VIEW finder uses source
 * directly as the root; any other finder takes the decor view of source's Activity window.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TourAroundTravelOrderActivity_ViewBinder implements ViewBinder<TourAroundTravelOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, TourAroundTravelOrderActivity target, Object source) {
    return new TourAroundTravelOrderActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
