/*
 * Butter Knife entry point for AddressManageActivity. It passes the finder and the raw source
 * unchanged to the generic binding, which does the view lookup itself.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressManageActivity_ViewBinder implements ViewBinder<AddressManageActivity> {
  @Override public Unbinder bind(Finder finder, AddressManageActivity target, Object source) {
    return new AddressManageActivity_ViewBinding<>(target, finder, source);
  }
}
