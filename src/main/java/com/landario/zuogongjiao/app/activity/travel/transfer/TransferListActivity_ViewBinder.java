/*
 * Lets ButterKnife bind a TransferListActivity by creating a TransferListActivity_ViewBinding for
 * the given target, finder and source.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** @noinspection ALL*/
public final class TransferListActivity_ViewBinder implements ViewBinder<TransferListActivity> {
  @Override
  public Unbinder bind(
      final Finder finder, final TransferListActivity target, Object source) {
    return new TransferListActivity_ViewBinding<>(target, finder, source);
  }
}
