/*
 * Butter Knife entry point for CarpoolingActivity. The finder and source are forwarded untouched
 * to the generic binding.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarpoolingActivity_ViewBinder implements ViewBinder<CarpoolingActivity> {
  @Override public Unbinder bind(Finder finder, CarpoolingActivity target, Object source) {
    return new CarpoolingActivity_ViewBinding<>(target, finder, source);
  }
}
