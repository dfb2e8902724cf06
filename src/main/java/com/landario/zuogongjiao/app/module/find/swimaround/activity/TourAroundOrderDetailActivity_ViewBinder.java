/*
 * Returns the Butter Knife binding for TourAroundOrderDetailActivity. The root passed on is source
 * when the finder is VIEW, and otherwise the decor view of source cast to an Activity.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TourAroundOrderDetailActivity_ViewBinder implements ViewBinder<TourAroundOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TourAroundOrderDetailActivity target, Object source) {
    return new TourAroundOrderDetailActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
