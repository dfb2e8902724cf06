/*
 * Creates the binding that fills an EvaluateFragment's view fields from the source, and returns it
 * as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateFragment_ViewBinder implements ViewBinder<EvaluateFragment> {
  @Override public Unbinder bind(Finder finder, EvaluateFragment target, Object source) {
    return new EvaluateFragment_ViewBinding<>(target, finder, source);
  }
}
