/*
 * Binds a SexActivity by creating a SexActivity_ViewBinding from the target, finder and source,
 * and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SexActivity_ViewBinder implements ViewBinder<SexActivity> {
  @Override public Unbinder bind(Finder finder, SexActivity target, Object source) {
    return new SexActivity_ViewBinding<>(target, finder, source);
  }
}
