/*
 * Butter Knife entry point for FeedbackSuggestionActivity. A Finder.VIEW source is used as the
 * root view itself; any other source is cast to Activity, and its window decor view becomes the
 * root.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackSuggestionActivity_ViewBinder implements ViewBinder<FeedbackSuggestionActivity> {
  @Override public Unbinder bind(Finder finder, FeedbackSuggestionActivity target, Object source) {
    return new FeedbackSuggestionActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
