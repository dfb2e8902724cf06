/*
 * Builds BusCardDetailActity's view binding against a root view: the source itself when the finder
 * is VIEW, otherwise the source activity's window decor view.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusCardDetailActity_ViewBinder implements ViewBinder<BusCardDetailActity> {
  @Override public Unbinder bind(Finder finder, BusCardDetailActity target, Object source) {
    return new BusCardDetailActity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
