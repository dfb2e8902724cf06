/*
 * Fills the seven @BindView fields of CustomBusLineListActivity by looking up each id in source,
 * and clears them again in unbind. All lookups happen at once in the constructor. Each one throws
 * if the id is absent or the view has a different class, and the error message names the field.
 */
package com.landario.zuogongjiao.app.activity.discovery.custom;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class CustomBusLineListActivity_ViewBinding<T extends CustomBusLineListActivity> implements Unbinder {
  /**
   * unbind clears this reference, and a null target means the binding was already released, so a
   * second unbind throws IllegalStateException.
   */
  protected T target;

  public CustomBusLineListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description string is used only in the error message when the view is missing or has the
    // wrong type.
    target.mCustomMylocation = finder.findRequiredViewAsType(source, R.id.custom_mylocation, "field 'mCustomMylocation'", TextView.class);
    target.mCustomTolocation = finder.findRequiredViewAsType(source, R.id.custom_tolocation, "field 'mCustomTolocation'", TextView.class);
    target.mCustomLocation = finder.findRequiredViewAsType(source, R.id.custom_location, "field 'mCustomLocation'", LinearLayout.class);
    target.mCustomList = finder.findRequiredViewAsType(source, R.id.custom_list, "field 'mCustomList'", ListView.class);
    target.mCustomTvInit = finder.findRequiredViewAsType(source, R.id.custom_tv_init, "field 'mCustomTvInit'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
    target.mMapBtn = finder.findRequiredViewAsType(source, R.id.map_btn, "field 'mMapBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCustomMylocation = null;
    target.mCustomTolocation = null;
    target.mCustomLocation = null;
    target.mCustomList = null;
    target.mCustomTvInit = null;
    target.title = null;
    target.mMapBtn = null;

    this.target = null;
  }
}
