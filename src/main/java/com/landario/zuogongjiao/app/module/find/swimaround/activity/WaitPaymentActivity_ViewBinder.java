/*
 * Butter Knife ViewBinder for WaitPaymentActivity. It roots the binding at source for a VIEW
 * finder, and otherwise at the Activity's window decor view.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitPaymentActivity_ViewBinder implements ViewBinder<WaitPaymentActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitPaymentActivity target, Object source) {
    return new WaitPaymentActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
