/*
 * Fills and clears the four view fields of PackBusMyOrderActivity. The constructor resolves each
 * id in source to the expected widget type and stores it on the target. unbind nulls the same four
 * fields and then the target, and it throws if it is called again.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class PackBusMyOrderActivity_ViewBinding<T extends PackBusMyOrderActivity> implements Unbinder {
  protected T target;

  public PackBusMyOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If any of these ids is missing from the layout, the lookup throws, so once binding returns
    // the activity holds no null view field.
    target.mDiscoverOrderList = finder.findRequiredViewAsType(source, R.id.discover_order_list, "field 'mDiscoverOrderList'", ListView.class);
    target.mDiscoverOrderTvNeed = finder.findRequiredViewAsType(source, R.id.discover_order_tv_need, "field 'mDiscoverOrderTvNeed'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.mDiscoverOrderNolist = finder.findRequiredViewAsType(source, R.id.discover_order_nolist, "field 'mDiscoverOrderNolist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDiscoverOrderList = null;
    target.mDiscoverOrderTvNeed = null;
    target.mTitle = null;
    target.mDiscoverOrderNolist = null;

    this.target = null;
  }
}
