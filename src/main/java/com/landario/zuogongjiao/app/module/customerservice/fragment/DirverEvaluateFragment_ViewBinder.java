/*
 * Returns a new DirverEvaluateFragment_ViewBinding that finds the fragment's views and wires its
 * send handler.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirverEvaluateFragment_ViewBinder implements ViewBinder<DirverEvaluateFragment> {
  @Override
  public Unbinder bind(Finder finder, DirverEvaluateFragment target, Object source) {
    return new DirverEvaluateFragment_ViewBinding<>(target, finder, source);
  }
}
