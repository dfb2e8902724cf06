/*
 * Creates BuscardFragment's view binding, passing the finder and source through so views resolve
 * against the fragment's root.
 */
package com.landario.zuogongjiao.app.module.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuscardFragment_ViewBinder implements ViewBinder<BuscardFragment> {
  @Override public Unbinder bind(Finder finder, BuscardFragment target, Object source) {
    return new BuscardFragment_ViewBinding<>(target, finder, source);
  }
}
