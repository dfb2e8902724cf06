/*
 * Creates the view binding for an EvaluateActivity and returns it as the Unbinder that later
 * releases its bound views and click listeners.
 */
package com.landario.zuogongjiao.app.module.evaluate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateActivity_ViewBinder implements ViewBinder<EvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, EvaluateActivity target, Object source) {
    return new EvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
