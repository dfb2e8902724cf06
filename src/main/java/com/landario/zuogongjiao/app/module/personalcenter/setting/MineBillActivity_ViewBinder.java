/*
 * Gives ButterKnife the binder for MineBillActivity, which builds a MineBillActivity_ViewBinding
 * on the given source.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineBillActivity_ViewBinder implements ViewBinder<MineBillActivity> {
  @Override
  public Unbinder bind(Finder finder, MineBillActivity target, Object source) {
    return new MineBillActivity_ViewBinding<>(target, finder, source);
  }
}
