/*
 * Connects ButterKnife to CustomerServiceFragment: bind passes target, finder and source to a
 * CustomerServiceFragment_ViewBinding and returns it as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerServiceFragment_ViewBinder implements ViewBinder<CustomerServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerServiceFragment target, Object source) {
    return new CustomerServiceFragment_ViewBinding<>(target, finder, source);
  }
}
