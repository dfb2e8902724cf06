/*
 * Butter Knife ViewBinder for FirstSelectCityActivity. bind forwards target, finder and source to
 * the generic binding, which performs every view lookup.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirstSelectCityActivity_ViewBinder implements ViewBinder<FirstSelectCityActivity> {
  @Override
  public Unbinder bind(Finder finder, FirstSelectCityActivity target, Object source) {
    return new FirstSelectCityActivity_ViewBinding<>(target, finder, source);
  }
}
