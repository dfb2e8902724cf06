/*
 * ButterKnife entry point for PackBusMyOrderActivity; bind only builds a
 * PackBusMyOrderActivity_ViewBinding, which performs the lookups and the later unbinding.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PackBusMyOrderActivity_ViewBinder implements ViewBinder<PackBusMyOrderActivity> {
    @Override public Unbinder bind(Finder finder, PackBusMyOrderActivity target, Object source) {
        return new PackBusMyOrderActivity_ViewBinding<>(target, finder, source);
    }
}
