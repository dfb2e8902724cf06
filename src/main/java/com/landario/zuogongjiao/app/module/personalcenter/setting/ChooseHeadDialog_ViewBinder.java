/*
 * Binder for ChooseHeadDialog that delegates all view lookup to its generic binding, with the
 * finder and source unchanged.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseHeadDialog_ViewBinder implements ViewBinder<ChooseHeadDialog> {
  @Override public Unbinder bind(Finder finder, ChooseHeadDialog target, Object source) {
    return new ChooseHeadDialog_ViewBinding<>(target, finder, source);
  }
}
