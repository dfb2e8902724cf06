/*
 * Butter Knife binding for TravelBillActivity. The one-argument constructor searches the
 * activity's decor view, the two-argument one looks up the required title TextView in the given
 * view, and unbind clears that field.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class TravelBillActivity_ViewBinding implements Unbinder {
    private TravelBillActivity target;

    public TravelBillActivity_ViewBinding(TravelBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TravelBillActivity_ViewBinding(TravelBillActivity target, View source) {
        this.target = target;

        target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'",
                TextView.class);
    }

    @Override
    public void unbind() {
        TravelBillActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBusTitle = null;
    }
}
