/*
 * Lets Butter Knife bind a ComprehensivewEvaluateFragment by creating a
 * ComprehensivewEvaluateFragment_ViewBinding, which looks up the fragment's views and wires its
 * send button.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComprehensivewEvaluateFragment_ViewBinder implements ViewBinder<ComprehensivewEvaluateFragment> {
  @Override public Unbinder bind(Finder finder, ComprehensivewEvaluateFragment target, Object source) {
    return new ComprehensivewEvaluateFragment_ViewBinding<>(target, finder, source);
  }
}
