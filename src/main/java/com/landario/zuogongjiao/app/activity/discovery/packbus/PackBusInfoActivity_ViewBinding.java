/*
 * Sets each @BindView field of PackBusInfoActivity from the given source and clears them again on
 * unbind. The constructor does every lookup at once, and unbind undoes them once; a second unbind
 * finds target null and throws.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class PackBusInfoActivity_ViewBinding<T extends PackBusInfoActivity> implements Unbinder {
  protected T target;

  public PackBusInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // named class, so the layout must contain all nine of these views.
    target.travelReOne = finder.findRequiredViewAsType(source, R.id.travel_re_one, "field 'travelReOne'", RelativeLayout.class);
    target.travelReTwo = finder.findRequiredViewAsType(source, R.id.travel_re_two, "field 'travelReTwo'", RelativeLayout.class);
    target.startLocation = finder.findRequiredViewAsType(source, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    target.endLocation = finder.findRequiredViewAsType(source, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    target.reverseBtn = finder.findRequiredViewAsType(source, R.id.reverse_btn, "field 'reverseBtn'", LinearLayout.class);
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.travelTvTogo = finder.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'travelTvTogo'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.mSure = finder.findRequiredViewAsType(source, R.id.discover_order_tv_sure, "field 'mSure'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.travelReOne = null;
    target.travelReTwo = null;
    target.startLocation = null;
    target.endLocation = null;
    target.reverseBtn = null;
    target.mTravelTvMylocation = null;
    target.travelTvTogo = null;
    target.mTitle = null;
    target.mSure = null;

    // Dropping the target reference is what makes a repeated unbind throw instead of running
    // twice.
    this.target = null;
  }
}
