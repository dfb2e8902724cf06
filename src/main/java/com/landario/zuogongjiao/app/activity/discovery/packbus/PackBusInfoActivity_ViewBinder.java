/*
 * ButterKnife entry point for PackBusInfoActivity: bind only creates a
 * PackBusInfoActivity_ViewBinding, which does the lookups and the later clearing.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PackBusInfoActivity_ViewBinder implements ViewBinder<PackBusInfoActivity> {
    @Override public Unbinder bind(Finder finder, PackBusInfoActivity target, Object source) {
        return new PackBusInfoActivity_ViewBinding<>(target, finder, source);
    }
}
