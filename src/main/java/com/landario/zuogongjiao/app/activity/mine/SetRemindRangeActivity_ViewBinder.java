/*
 * Gives ButterKnife a binder for SetRemindRangeActivity; bind returns a new
 * SetRemindRangeActivity_ViewBinding as the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetRemindRangeActivity_ViewBinder implements ViewBinder<SetRemindRangeActivity> {
  @Override public Unbinder bind(Finder finder, SetRemindRangeActivity target, Object source) {
    return new SetRemindRangeActivity_ViewBinding<>(target, finder, source);
  }
}
