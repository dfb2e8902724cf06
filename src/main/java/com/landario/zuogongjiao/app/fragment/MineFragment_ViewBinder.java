/*
 * Entry point that builds a MineFragment_ViewBinding, which wires the fragment's fields and clicks
 * from the given source.
 */
package com.landario.zuogongjiao.app.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFragment_ViewBinder implements ViewBinder<MineFragment> {
  @Override public Unbinder bind(Finder finder, MineFragment target, Object source) {
    return new MineFragment_ViewBinding<>(target, finder, source);
  }
}
