/*
 * Hands ButterKnife a binding object for DestinationSearchActivity; the Unbinder it returns
 * removes the bound views and click listeners.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DestinationSearchActivity_ViewBinder implements ViewBinder<DestinationSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, DestinationSearchActivity target, Object source) {
    return new DestinationSearchActivity_ViewBinding<>(target, finder, source);
  }
}
