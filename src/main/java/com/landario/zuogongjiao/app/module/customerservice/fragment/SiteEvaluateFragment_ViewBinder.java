/*
 * Builds the SiteEvaluateFragment_ViewBinding that looks up the fragment's views and wires its
 * send click.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteEvaluateFragment_ViewBinder implements ViewBinder<SiteEvaluateFragment> {
  @Override public Unbinder bind(Finder finder, SiteEvaluateFragment target, Object source) {
    return new SiteEvaluateFragment_ViewBinding<>(target, finder, source);
  }
}
