/*
 * Lets ButterKnife bind a FindFragment by building a FindFragment_ViewBinding from the target,
 * finder and source and returning it as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindFragment_ViewBinder implements ViewBinder<FindFragment> {
  @Override
  public Unbinder bind(Finder finder, FindFragment target, Object source) {
    return new FindFragment_ViewBinding<>(target, finder, source);
  }
}
