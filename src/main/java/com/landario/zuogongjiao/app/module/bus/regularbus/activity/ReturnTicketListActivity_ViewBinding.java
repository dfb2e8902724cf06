/*
 * Binds ReturnTicketListActivity's six view fields by id: title, submit button, record list,
 * count, amount and bottom bar. unbind sets all six back to null.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.witget.RoundTextView;

public class ReturnTicketListActivity_ViewBinding implements Unbinder {
    private ReturnTicketListActivity target;

    public ReturnTicketListActivity_ViewBinding(ReturnTicketListActivity target) {
        // Uses the window's decor view as the root, so ids are found anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnTicketListActivity_ViewBinding(ReturnTicketListActivity target, View source) {
        this.target = target;

        // A missing id or a mismatched view class throws at bind time, with the quoted field
        // description in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvTitle'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", RoundTextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReturnTicketListActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of clearing the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released even if the activity object itself is
        // still referenced.
        target.tvTitle = null;
        target.tvSubmit = null;
        target.rv = null;
        target.tvCount = null;
        target.tvAmount = null;
        target.llBottom = null;
    }
}
