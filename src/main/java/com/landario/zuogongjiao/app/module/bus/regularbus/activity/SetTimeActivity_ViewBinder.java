/*
 * Gives ButterKnife a SetTimeActivity_ViewBinding for the given activity and view source, returned
 * as the Unbinder that later clears it.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetTimeActivity_ViewBinder implements ViewBinder<SetTimeActivity> {
  @Override public Unbinder bind(Finder finder, SetTimeActivity target, Object source) {
    return new SetTimeActivity_ViewBinding<>(target, finder, source);
  }
}
