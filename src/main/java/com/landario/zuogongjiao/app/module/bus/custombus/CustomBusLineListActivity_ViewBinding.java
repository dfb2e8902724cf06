/*
 * Fills eight view fields of CustomBusLineListActivity when constructed and sets them all back to
 * null in unbind. Each binding can be unbound once, because unbind clears the target reference
 * that it checks first.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class CustomBusLineListActivity_ViewBinding<T extends CustomBusLineListActivity> implements Unbinder {
  protected T target;

  public CustomBusLineListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the id in source and casts the view to the given type; if the view is
    // missing, ButterKnife throws, and the quoted field name appears in its message.
    target.mCustomMylocation = finder.findRequiredViewAsType(source, R.id.custom_mylocation, "field 'mCustomMylocation'", TextView.class);
    target.mCustomTolocation = finder.findRequiredViewAsType(source, R.id.custom_tolocation, "field 'mCustomTolocation'", TextView.class);
    target.mCustomLocation = finder.findRequiredViewAsType(source, R.id.custom_location, "field 'mCustomLocation'", LinearLayout.class);
    target.mCustomList = finder.findRequiredViewAsType(source, R.id.custom_list, "field 'mCustomList'", ListView.class);
    target.mCustomTvInit = finder.findRequiredViewAsType(source, R.id.custom_tv_init, "field 'mCustomTvInit'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
    target.mMapBtn = finder.findRequiredViewAsType(source, R.id.map_btn, "field 'mMapBtn'", ImageView.class);
    target.mCustomLlNobusstation = finder.findRequiredViewAsType(source, R.id.custom_ll_nobusstation, "field 'mCustomLlNobusstation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCustomMylocation = null;
    target.mCustomTolocation = null;
    target.mCustomLocation = null;
    target.mCustomList = null;
    target.mCustomTvInit = null;
    target.title = null;
    target.mMapBtn = null;
    target.mCustomLlNobusstation = null;

    // Dropping the reference stops this binding from keeping the activity alive and marks the
    // binding as used up.
    this.target = null;
  }
}
