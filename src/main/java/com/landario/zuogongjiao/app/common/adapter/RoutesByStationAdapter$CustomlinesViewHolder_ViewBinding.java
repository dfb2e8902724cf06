/*
 * Fills each view field of a CustomlinesViewHolder from the source view by id, covering the
 * ticket, time, stop-count and start and end point views, and clears every one on unbind. The
 * holder is held in target between the two calls; a null target marks the binding as already
 * cleared.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class RoutesByStationAdapter$CustomlinesViewHolder_ViewBinding<T extends RoutesByStationAdapter.CustomlinesViewHolder> implements Unbinder {
  protected T target;

  /**
   * Required-view lookups fail at once, naming the quoted field, when the inflated layout lacks
   * one of these ids, so no field is left null after construction.
   */
  public RoutesByStationAdapter$CustomlinesViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTravelTvTicketPrice = finder.findRequiredViewAsType(source, R.id.travel_tv_ticket_price, "field 'mTravelTvTicketPrice'", TextView.class);
    // The buy-ticket area is cast to RelativeLayout; a layout that declares this id as another
    // view type fails the lookup instead of binding.
    target.mTravelReBuyTicket = finder.findRequiredViewAsType(source, R.id.travel_re_buy_ticket, "field 'mTravelReBuyTicket'", RelativeLayout.class);
    // The divider line and the selection marker are taken as plain View, so any view type under
    // these ids is accepted.
    target.mTravelLine = finder.findRequiredView(source, R.id.travel_line, "field 'mTravelLine'");
    target.mTravelTvTime = finder.findRequiredViewAsType(source, R.id.travel_tv_time, "field 'mTravelTvTime'", TextView.class);
    target.mTravelTvTimeUnit = finder.findRequiredViewAsType(source, R.id.travel_tv_time_unit, "field 'mTravelTvTimeUnit'", TextView.class);
    target.mTravelTvSitenum = finder.findRequiredViewAsType(source, R.id.travel_tv_sitenum, "field 'mTravelTvSitenum'", TextView.class);
    target.mTravelLlRealinfo = finder.findRequiredViewAsType(source, R.id.travel_ll_realinfo, "field 'mTravelLlRealinfo'", LinearLayout.class);
    target.mTravelIvBusIcon = finder.findRequiredViewAsType(source, R.id.travel_iv_bus_icon, "field 'mTravelIvBusIcon'", ImageView.class);
    target.mTravelTvRoutename = finder.findRequiredViewAsType(source, R.id.travel_tv_routename, "field 'mTravelTvRoutename'", TextView.class);
    target.mCustomlineDistance = finder.findRequiredViewAsType(source, R.id.customline_distance, "field 'mCustomlineDistance'", TextView.class);
    target.mCustomlineStartPoint = finder.findRequiredViewAsType(source, R.id.customline_start_point, "field 'mCustomlineStartPoint'", TextView.class);
    target.mCustomlineEndPoint = finder.findRequiredViewAsType(source, R.id.customline_end_point, "field 'mCustomlineEndPoint'", TextView.class);
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.mTravelItemSelect = finder.findRequiredView(source, R.id.travel_item_select, "field 'mTravelItemSelect'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeat calls throw, since the target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTravelTvTicketPrice = null;
    target.mTravelReBuyTicket = null;
    target.mTravelLine = null;
    target.mTravelTvTime = null;
    target.mTravelTvTimeUnit = null;
    target.mTravelTvSitenum = null;
    target.mTravelLlRealinfo = null;
    target.mTravelIvBusIcon = null;
    target.mTravelTvRoutename = null;
    target.mCustomlineDistance = null;
    target.mCustomlineStartPoint = null;
    target.mCustomlineEndPoint = null;
    target.item = null;
    target.mTravelItemSelect = null;

    // Releasing the holder reference makes the check above reject any later unbind.
    this.target = null;
  }
}
