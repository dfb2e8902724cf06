/*
 * Gives ButterKnife the binding for LineDetailsFragment by constructing a
 * LineDetailsFragment_ViewBinding from the target, finder and source.
 */
package com.landario.zuogongjiao.app.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LineDetailsFragment_ViewBinder implements ViewBinder<LineDetailsFragment> {
  @Override public Unbinder bind(Finder finder, LineDetailsFragment target, Object source) {
    return new LineDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
