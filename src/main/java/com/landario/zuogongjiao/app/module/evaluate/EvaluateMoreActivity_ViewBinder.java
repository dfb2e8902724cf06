/*
 * Creates the binding object that fills EvaluateMoreActivity's view fields from a source and
 * returns it as the Unbinder that later clears them.
 */
package com.landario.zuogongjiao.app.module.evaluate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateMoreActivity_ViewBinder implements ViewBinder<EvaluateMoreActivity> {
  @Override public Unbinder bind(Finder finder, EvaluateMoreActivity target, Object source) {
    return new EvaluateMoreActivity_ViewBinding<>(target, finder, source);
  }
}
