/*
 * Fills each view field of a BaseRouteViewHolder by looking up its id in the source view, and
 * clears all of them again on unbind. The holder is kept in target between the two calls, and
 * setting target to null is what marks the binding as spent.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class RoutesByStationAdapter$BaseRouteViewHolder_ViewBinding<T extends RoutesByStationAdapter.BaseRouteViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required-view call, so a layout lacking any of these ids fails here rather
   * than leaving a field null; the quoted field name is the text used in that failure.
   */
  public RoutesByStationAdapter$BaseRouteViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTravelIvListReversing = finder.findRequiredViewAsType(source, R.id.travel_iv_list_reversing, "field 'mTravelIvListReversing'", ImageView.class);
    // The line and selection markers are kept as plain View, so they are looked up without a type
    // cast.
    target.mTravelLine = finder.findRequiredView(source, R.id.travel_line, "field 'mTravelLine'");
    target.mTravelTvTime = finder.findRequiredViewAsType(source, R.id.travel_tv_time, "field 'mTravelTvTime'", TextView.class);
    target.mTravelTvTimeUnit = finder.findRequiredViewAsType(source, R.id.travel_tv_time_unit, "field 'mTravelTvTimeUnit'", TextView.class);
    target.mTravelTvSitenum = finder.findRequiredViewAsType(source, R.id.travel_tv_sitenum, "field 'mTravelTvSitenum'", TextView.class);
    target.mTravelLlRealinfo = finder.findRequiredViewAsType(source, R.id.travel_ll_realinfo, "field 'mTravelLlRealinfo'", LinearLayout.class);
    target.mTravelIvBusIcon = finder.findRequiredViewAsType(source, R.id.travel_iv_bus_icon, "field 'mTravelIvBusIcon'", ImageView.class);
    target.mTravelTvRoutename = finder.findRequiredViewAsType(source, R.id.travel_tv_routename, "field 'mTravelTvRoutename'", TextView.class);
    target.mTravelTvTowhere = finder.findRequiredViewAsType(source, R.id.travel_tv_towhere, "field 'mTravelTvTowhere'", TextView.class);
    target.mTravelTvCurrentsite = finder.findRequiredViewAsType(source, R.id.travel_tv_currentsite, "field 'mTravelTvCurrentsite'", TextView.class);
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.mTravelItemSelect = finder.findRequiredView(source, R.id.travel_item_select, "field 'mTravelItemSelect'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after target was cleared, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTravelIvListReversing = null;
    target.mTravelLine = null;
    target.mTravelTvTime = null;
    target.mTravelTvTimeUnit = null;
    target.mTravelTvSitenum = null;
    target.mTravelLlRealinfo = null;
    target.mTravelIvBusIcon = null;
    target.mTravelTvRoutename = null;
    target.mTravelTvTowhere = null;
    target.mTravelTvCurrentsite = null;
    target.item = null;
    target.mTravelItemSelect = null;

    // Dropping the holder reference last lets the null check above catch repeat calls.
    this.target = null;
  }
}
