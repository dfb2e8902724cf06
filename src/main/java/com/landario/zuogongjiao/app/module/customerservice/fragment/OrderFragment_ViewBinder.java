/*
 * Gives ButterKnife a factory that builds an OrderFragment_ViewBinding for a fragment and its view
 * source.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {
  @Override public Unbinder bind(Finder finder, OrderFragment target, Object source) {
    return new OrderFragment_ViewBinding<>(target, finder, source);
  }
}
