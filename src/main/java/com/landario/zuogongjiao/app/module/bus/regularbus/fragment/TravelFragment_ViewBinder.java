/*
 * Generated ButterKnife binder that resolves a root View before binding: with Finder.VIEW the
 * source itself is used, otherwise the source is cast to an Activity and its window's decor view
 * is used.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class TravelFragment_ViewBinder implements ViewBinder<TravelFragment> {
  @Override public Unbinder bind(Finder finder, TravelFragment target, Object source) {
    return new TravelFragment_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }

}
