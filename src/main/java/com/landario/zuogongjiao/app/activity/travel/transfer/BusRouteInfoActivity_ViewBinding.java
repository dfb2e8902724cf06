/*
 * Assigns the map_btn and tv_bus_title views to the activity's fields, and clears them again on
 * unbind.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class BusRouteInfoActivity_ViewBinding<T extends BusRouteInfoActivity> implements Unbinder {
  protected T target;

  public BusRouteInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookup fails when the layout lacks this id or the view is not an ImageView.
    target.mapBtn = finder.findRequiredViewAsType(source, R.id.map_btn, "field 'mapBtn'", ImageView.class);
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapBtn = null;
    target.tvBusTitle = null;

    this.target = null;
  }
}
