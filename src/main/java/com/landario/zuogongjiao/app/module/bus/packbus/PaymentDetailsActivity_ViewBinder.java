/*
 * Gives ButterKnife a binder for PaymentDetailsActivity that creates a
 * PaymentDetailsActivity_ViewBinding for the given target and view source.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentDetailsActivity_ViewBinder implements ViewBinder<PaymentDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, PaymentDetailsActivity target, Object source) {
        return new PaymentDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
