/*
 * Looks up the list, the bottom text and the title in the given source and stores them in
 * PackBusMyOrderActivity's fields; unbind nulls the same three fields and then the target. A
 * missing id or a wrong view class makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class PackBusMyOrderActivity_ViewBinding<T extends PackBusMyOrderActivity> implements Unbinder {
  protected T target;

  public PackBusMyOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDiscoverOrderList = finder.findRequiredViewAsType(source, R.id.discover_order_list, "field 'mDiscoverOrderList'", ListView.class);
    target.mDiscoverOrderTvNeed = finder.findRequiredViewAsType(source, R.id.discover_order_tv_need, "field 'mDiscoverOrderTvNeed'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mDiscoverOrderList = null;
    target.mDiscoverOrderTvNeed = null;
    target.mTitle = null;

    this.target = null;
  }
}
