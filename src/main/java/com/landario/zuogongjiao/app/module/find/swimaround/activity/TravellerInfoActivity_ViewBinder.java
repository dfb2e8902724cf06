/*
 * Butter Knife ViewBinder for TravellerInfoActivity that hands target, finder and source straight
 * to the generic binding, which resolves every view itself.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravellerInfoActivity_ViewBinder implements ViewBinder<TravellerInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, TravellerInfoActivity target, Object source) {
    return new TravellerInfoActivity_ViewBinding<>(target, finder, source);
  }
}
