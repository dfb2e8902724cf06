/*
 * Butter Knife ViewBinder for FeedbackRecordActivity. It hands target, finder and source unchanged
 * to the generic binding, which resolves the views itself.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackRecordActivity_ViewBinder implements ViewBinder<FeedbackRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedbackRecordActivity target, Object source) {
    return new FeedbackRecordActivity_ViewBinding<>(target, finder, source);
  }
}
