/*
 * Butter Knife binder for the ticket details screen. bind hands the target, finder and raw source
 * unchanged to CustomTicketDetailsActivity_ViewBinding, which looks up every view itself.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomTicketDetailsActivity_ViewBinder implements ViewBinder<com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketDetailsActivity target, Object source) {
            return new CustomTicketDetailsActivity_ViewBinding<>(target, finder, source);
        }
}
