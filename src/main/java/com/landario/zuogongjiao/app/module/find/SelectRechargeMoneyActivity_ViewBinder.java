/*
 * Lets ButterKnife bind a SelectRechargeMoneyActivity. With Finder.VIEW the source is used as the
 * root view; otherwise the source is cast to Activity, and its window decor view is used.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectRechargeMoneyActivity_ViewBinder implements ViewBinder<SelectRechargeMoneyActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectRechargeMoneyActivity target, Object source) {
    return new SelectRechargeMoneyActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
