/*
 * Supplies ButterKnife's ViewBinder for PackBusApplyActivity; bind builds a
 * PackBusApplyActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 专车 -- 申请派车
 */
public final class PackBusApplyActivity_ViewBinder implements ViewBinder<PackBusApplyActivity> {
  @Override
  public Unbinder bind(Finder finder, PackBusApplyActivity target, Object source) {
    return new PackBusApplyActivity_ViewBinding<>(target, finder, source);
  }
}
