/*
 * Connects OrderActivity's five annotated view fields to the views with matching ids and clears
 * them in unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails at bind time if an id is missing or its view has a different type.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.tv_bus_title = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tv_bus_title'", TextView.class);
    target.mOrderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mOrderList'", ListView.class);
    target.mTripNull = Utils.findRequiredViewAsType(source, R.id.trip_null, "field 'mTripNull'", LinearLayout.class);
    target.mNullIvIcon = Utils.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = Utils.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Unbinding works once. target is nulled first, so a second call throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bus_title = null;
    target.mOrderList = null;
    target.mTripNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;
  }
}
