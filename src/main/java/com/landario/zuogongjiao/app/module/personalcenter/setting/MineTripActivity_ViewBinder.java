/*
 * Implements the ButterKnife ViewBinder for MineTripActivity. bind picks the root view and hands
 * it to MineTripActivity_ViewBinding: the source itself when the finder is Finder.VIEW, otherwise
 * the decor view of the source activity's window.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineTripActivity_ViewBinder implements ViewBinder<MineTripActivity> {
  @Override public Unbinder bind(Finder finder, MineTripActivity target, Object source) {
    return new MineTripActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
