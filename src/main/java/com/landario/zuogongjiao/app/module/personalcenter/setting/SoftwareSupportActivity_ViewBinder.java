/*
 * Binds a SoftwareSupportActivity, imported from the ui.mine.activity package rather than this
 * one, by creating a SoftwareSupportActivity_ViewBinding and returning it as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.landario.zuogongjiao.app.ui.mine.activity.SoftwareSupportActivity;

public final class SoftwareSupportActivity_ViewBinder implements ViewBinder<SoftwareSupportActivity> {
  @Override public Unbinder bind(Finder finder, SoftwareSupportActivity target, Object source) {
    return new SoftwareSupportActivity_ViewBinding<>(target, finder, source);
  }
}
