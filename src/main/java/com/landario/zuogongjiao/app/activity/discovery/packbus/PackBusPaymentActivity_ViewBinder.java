/*
 * ButterKnife entry point for PackBusPaymentActivity; bind only creates the
 * PackBusPaymentActivity_ViewBinding that does the lookups and the unbinding.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PackBusPaymentActivity_ViewBinder implements ViewBinder<PackBusPaymentActivity> {
    @Override public Unbinder bind(Finder finder, PackBusPaymentActivity target, Object source) {
        return new PackBusPaymentActivity_ViewBinding<>(target, finder, source);
    }
}
