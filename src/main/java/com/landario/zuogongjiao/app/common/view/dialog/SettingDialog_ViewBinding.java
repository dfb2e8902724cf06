/*
 * ButterKnife binding for SettingDialog: it fills the dialog's two TextView fields from its window
 * and clears them again on unbind.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class SettingDialog_ViewBinding implements Unbinder {
    private SettingDialog target;

    public SettingDialog_ViewBinding(SettingDialog target) {
        // Binding against the decor view means setContentView must already have run, or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public SettingDialog_ViewBinding(SettingDialog target, View source) {
        this.target = target;

        target.cancelLogout = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelLogout'", TextView.class);
        target.commitLogout = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commitLogout'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingDialog target = this.target;
        // A second unbind fails fast, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelLogout = null;
        target.commitLogout = null;
    }
}
