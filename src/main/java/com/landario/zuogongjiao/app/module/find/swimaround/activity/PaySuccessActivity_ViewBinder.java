/*
 * Builds the Butter Knife binding for PaySuccessActivity. The lookup root is source when the
 * finder is VIEW, and otherwise the source Activity's window decor view.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity_ViewBinder implements ViewBinder<PaySuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessActivity target, Object source) {
    return new PaySuccessActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
