/*
 * Lets ButterKnife bind a BuscardUserFragment by passing the target, finder and source to a new
 * BuscardUserFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuscardUserFragment_ViewBinder implements ViewBinder<BuscardUserFragment> {
  @Override
  public Unbinder bind(Finder finder, BuscardUserFragment target, Object source) {
    return new BuscardUserFragment_ViewBinding<>(target, finder, source);
  }
}
