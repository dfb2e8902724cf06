/*
 * Implements the ButterKnife ViewBinder for OrderActivity. bind uses the source as the root view
 * when the finder is Finder.VIEW, otherwise the source activity's window decor view, and builds
 * OrderActivity_ViewBinding from it.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderActivity_ViewBinder implements ViewBinder<OrderActivity> {
  @Override public Unbinder bind(Finder finder, OrderActivity target, Object source) {
    return new OrderActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
