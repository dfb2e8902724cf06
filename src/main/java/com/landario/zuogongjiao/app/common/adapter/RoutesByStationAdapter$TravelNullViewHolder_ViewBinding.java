/*
 * Looks up the carpool text and the row container of a TravelNullViewHolder by id, casting each to
 * its view type, and nulls both on unbind; a second unbind throws because target is cleared after
 * the first.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class RoutesByStationAdapter$TravelNullViewHolder_ViewBinding<T extends RoutesByStationAdapter.TravelNullViewHolder> implements Unbinder {
  protected T target;

  public RoutesByStationAdapter$TravelNullViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTravelNullCarpool = finder.findRequiredViewAsType(source, R.id.travel_null_carpool, "field 'mTravelNullCarpool'", TextView.class);
    // Both lookups are required, so a missing id fails construction.
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTravelNullCarpool = null;
    target.item = null;

    this.target = null;
  }
}
