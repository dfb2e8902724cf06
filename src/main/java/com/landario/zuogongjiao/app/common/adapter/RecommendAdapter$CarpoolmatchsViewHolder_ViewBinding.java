/*
 * Fills each @BindView field of a RecommendAdapter.CarpoolmatchsViewHolder with the view found
 * under the matching id, and clears them again on unbind. All lookups happen in the constructor,
 * so binding either completes or throws at the first missing or wrongly typed view. The ids
 * overlap the base-route holder's, but mTravelReBuyTicket and the three carpool views replace the
 * reverse button, destination and current-site views. unbind may run once.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class RecommendAdapter$CarpoolmatchsViewHolder_ViewBinding<T extends RecommendAdapter.CarpoolmatchsViewHolder> implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public RecommendAdapter$CarpoolmatchsViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Each required lookup throws when source lacks the id, with the quoted text naming the field.
    // The AsType form also checks the view's class.
    target.mTravelReBuyTicket = finder.findRequiredViewAsType(source, R.id.travel_re_buy_ticket, "field 'mTravelReBuyTicket'", RelativeLayout.class);
    // mTravelLine and mTravelItemSelect stay plain View, so no class check is made for them.
    target.mTravelLine = finder.findRequiredView(source, R.id.travel_line, "field 'mTravelLine'");
    target.mTravelTvTime = finder.findRequiredViewAsType(source, R.id.travel_tv_time, "field 'mTravelTvTime'", TextView.class);
    target.mTravelTvTimeUnit = finder.findRequiredViewAsType(source, R.id.travel_tv_time_unit, "field 'mTravelTvTimeUnit'", TextView.class);
    target.mTravelTvSitenum = finder.findRequiredViewAsType(source, R.id.travel_tv_sitenum, "field 'mTravelTvSitenum'", TextView.class);
    target.mTravelLlRealinfo = finder.findRequiredViewAsType(source, R.id.travel_ll_realinfo, "field 'mTravelLlRealinfo'", LinearLayout.class);
    target.mTravelIvBusIcon = finder.findRequiredViewAsType(source, R.id.travel_iv_bus_icon, "field 'mTravelIvBusIcon'", ImageView.class);
    target.mTravelTvRoutename = finder.findRequiredViewAsType(source, R.id.travel_tv_routename, "field 'mTravelTvRoutename'", TextView.class);
    target.mCarpoolDistance = finder.findRequiredViewAsType(source, R.id.carpool_distance, "field 'mCarpoolDistance'", TextView.class);
    target.mCarpoolStartPoint = finder.findRequiredViewAsType(source, R.id.carpool_start_point, "field 'mCarpoolStartPoint'", TextView.class);
    target.mCarpoolEndPoint = finder.findRequiredViewAsType(source, R.id.carpool_end_point, "field 'mCarpoolEndPoint'", TextView.class);
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.mTravelItemSelect = finder.findRequiredView(source, R.id.travel_item_select, "field 'mTravelItemSelect'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases every view reference set in the constructor, so the holder no longer points at the
    // views once unbound.
    target.mTravelReBuyTicket = null;
    target.mTravelLine = null;
    target.mTravelTvTime = null;
    target.mTravelTvTimeUnit = null;
    target.mTravelTvSitenum = null;
    target.mTravelLlRealinfo = null;
    target.mTravelIvBusIcon = null;
    target.mTravelTvRoutename = null;
    target.mCarpoolDistance = null;
    target.mCarpoolStartPoint = null;
    target.mCarpoolEndPoint = null;
    target.item = null;
    target.mTravelItemSelect = null;

    this.target = null;
  }
}
