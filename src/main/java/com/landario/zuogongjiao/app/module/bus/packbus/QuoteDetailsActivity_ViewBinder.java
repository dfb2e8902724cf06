/*
 * Hands ButterKnife a new QuoteDetailsActivity_ViewBinding for each bind call; that object does
 * the view lookups and click wiring.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuoteDetailsActivity_ViewBinder implements ViewBinder<QuoteDetailsActivity> {
  @Override
  public Unbinder bind(final Finder finder, final QuoteDetailsActivity target, Object source) {
    return new QuoteDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
