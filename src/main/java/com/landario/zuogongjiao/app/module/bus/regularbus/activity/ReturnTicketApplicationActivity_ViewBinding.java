/*
 * Binds ReturnTicketApplicationActivity's title, submit, card number and phone views by id into
 * its fields. unbind clears them again so the activity no longer holds them.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.witget.RoundTextView;

public class ReturnTicketApplicationActivity_ViewBinding implements Unbinder {
    private ReturnTicketApplicationActivity target;

    public ReturnTicketApplicationActivity_ViewBinding(ReturnTicketApplicationActivity target) {
        // Without an explicit root, each id is looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnTicketApplicationActivity_ViewBinding(ReturnTicketApplicationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, using the
        // quoted field description in the message. A layout change therefore fails at bind time
        // instead of causing a later NullPointerException.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvTitle'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", RoundTextView.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    }

    @Override
    public void unbind() {
        ReturnTicketApplicationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubmit = null;
        target.tvCardNo = null;
        target.etPhone = null;
    }
}
