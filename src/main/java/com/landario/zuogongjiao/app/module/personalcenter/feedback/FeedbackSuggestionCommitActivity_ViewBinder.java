/*
 * Binder for FeedbackSuggestionCommitActivity that resolves one root view before building the
 * binding. That root is either the source view under Finder.VIEW, or the decor view of the source
 * activity's window.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackSuggestionCommitActivity_ViewBinder implements ViewBinder<FeedbackSuggestionCommitActivity> {
  @Override public Unbinder bind(Finder finder, FeedbackSuggestionCommitActivity target, Object source) {
    return new FeedbackSuggestionCommitActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
  }
}
