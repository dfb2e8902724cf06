/*
 * Lets ButterKnife bind a LostPropertyActivity after finding the root view. With Finder.VIEW the
 * source already is that view; otherwise the source is an Activity, and its window decor view is
 * used.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LostPropertyActivity_ViewBinder implements ViewBinder<LostPropertyActivity> {
  @Override
  public Unbinder bind(Finder finder, LostPropertyActivity target, Object source) {
    return new LostPropertyActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
