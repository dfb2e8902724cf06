/*
 * Binder for AddressSetTimeActicty. Under Finder.VIEW the source is the root; otherwise the source
 * must be an Activity, and its window's decor view is bound instead.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressSetTimeActicty_ViewBinder implements ViewBinder<AddressSetTimeActicty> {
  @Override public Unbinder bind(Finder finder, AddressSetTimeActicty target, Object source) {
    return new AddressSetTimeActicty_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
