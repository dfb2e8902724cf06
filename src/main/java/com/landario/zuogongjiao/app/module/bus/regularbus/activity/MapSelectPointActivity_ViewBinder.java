/*
 * Builds the view binding for MapSelectPointActivity, choosing which root view its views are
 * searched from.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapSelectPointActivity_ViewBinder implements ViewBinder<MapSelectPointActivity> {
  @Override public Unbinder bind(Finder finder, MapSelectPointActivity target, Object source) {
    // A View source is searched directly; any other source is cast to an Activity, and its
    // window's decor view is used.
    return new MapSelectPointActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
