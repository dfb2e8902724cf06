/*
 * Implements the ButterKnife ViewBinder for MineWalletActivity by passing target, finder and
 * source unchanged to the generic MineWalletActivity_ViewBinding and returning it as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineWalletActivity_ViewBinder implements ViewBinder<MineWalletActivity> {
  @Override public Unbinder bind(Finder finder, MineWalletActivity target, Object source) {
    return new MineWalletActivity_ViewBinding<>(target, finder, source);
  }
}
