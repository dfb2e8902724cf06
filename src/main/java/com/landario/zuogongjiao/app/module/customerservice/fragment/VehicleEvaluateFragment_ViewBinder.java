/*
 * Gives ButterKnife its binding for VehicleEvaluateFragment by passing the fragment, the finder
 * and the source to VehicleEvaluateFragment_ViewBinding, which looks up and assigns the fragment's
 * views.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Simple ViewBinder which applies default binding pattern to
 * {@link VehicleEvaluateFragment}.
 */
public final class VehicleEvaluateFragment_ViewBinder implements
    ViewBinder<VehicleEvaluateFragment> {

  @Override public Unbinder bind(Finder finder, VehicleEvaluateFragment target, Object source) {
    return new VehicleEvaluateFragment_ViewBinding<>(target, finder, source);
  }
}
