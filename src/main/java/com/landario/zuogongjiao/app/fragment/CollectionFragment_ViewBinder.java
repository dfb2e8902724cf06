/*
 * Gives ButterKnife the binding for CollectionFragment by constructing a
 * CollectionFragment_ViewBinding from the target, finder and source.
 */
package com.landario.zuogongjiao.app.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionFragment_ViewBinder implements ViewBinder<CollectionFragment> {
  @Override public Unbinder bind(Finder finder, CollectionFragment target, Object source) {
    return new CollectionFragment_ViewBinding<>(target, finder, source);
  }
}
