/*
 * Binder for HeadImageActivity. It forwards the finder and the unconverted source to the generic
 * binding class.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeadImageActivity_ViewBinder implements ViewBinder<HeadImageActivity> {
  @Override public Unbinder bind(Finder finder, HeadImageActivity target, Object source) {
    return new HeadImageActivity_ViewBinding<>(target, finder, source);
  }
}
