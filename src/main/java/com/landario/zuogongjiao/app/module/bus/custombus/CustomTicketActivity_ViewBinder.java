/*
 * Butter Knife binder for the ticket screen. bind creates a CustomTicketActivity_ViewBinding,
 * passing the source itself for Finder.VIEW and otherwise the activity window's decor view as the
 * root.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomTicketActivity_ViewBinder implements ViewBinder<com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketActivity> {
    @Override
    public Unbinder bind(Finder finder, com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketActivity target, Object source) {
            return new CustomTicketActivity_ViewBinding(target, finder == Finder.VIEW ? (android.view.View) source : ((android.app.Activity) source).getWindow().getDecorView());
        }
}
