/*
 * Butter Knife binding for the ticket details screen. The constructor stores the target and
 * assigns each of its thirteen view fields by finding the view id in source and casting it to the
 * expected widget type. The quoted field name is used in the error raised when a required view is
 * missing or has the wrong type. unbind reverses this by nulling each of those fields.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class CustomTicketDetailsActivity_ViewBinding<T extends CustomTicketDetailsActivity> implements Unbinder {
  /**
   * Non-null while bound. unbind clears it, which marks this binding as used up.
   */
  protected T target;

  public CustomTicketDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
    target.itemBuslineTvProgress = finder.findRequiredViewAsType(source, R.id.item_busline_tv_progress, "field 'itemBuslineTvProgress'", TextView.class);
    target.itemTvState = finder.findRequiredViewAsType(source, R.id.item_tv_state, "field 'itemTvState'", TextView.class);
    target.mItemBuslineTime = finder.findRequiredViewAsType(source, R.id.item_busline_time, "field 'mItemBuslineTime'", TextView.class);
    target.mItemTvTicketNum = finder.findRequiredViewAsType(source, R.id.item_tv_ticket_num, "field 'mItemTvTicketNum'", TextView.class);
    target.mItemBuslineStartStation = finder.findRequiredViewAsType(source, R.id.item_busline_start_station, "field 'mItemBuslineStartStation'", TextView.class);
    target.mItemBuslinePrice = finder.findRequiredViewAsType(source, R.id.item_busline_price, "field 'mItemBuslinePrice'", TextView.class);
    target.mItemBuslineEndStation = finder.findRequiredViewAsType(source, R.id.item_busline_end_station, "field 'mItemBuslineEndStation'", TextView.class);
    target.mItemBuslineDistanceAlltime = finder.findRequiredViewAsType(source, R.id.item_busline_distance_alltime, "field 'mItemBuslineDistanceAlltime'", TextView.class);
    target.mTakeDate = finder.findRequiredViewAsType(source, R.id.item_tv_ticket_takedate, "field 'mTakeDate'", TextView.class);
    target.mTicketCodeImg = finder.findRequiredViewAsType(source, R.id.ticket_code_img, "field 'mTicketCodeImg'", ImageView.class);
    target.mTicketCodeTv = finder.findRequiredViewAsType(source, R.id.ticket_code_tv, "field 'mTicketCodeTv'", TextView.class);
    target.mTicketLlFrash = finder.findRequiredViewAsType(source, R.id.ticket_ll_frash, "field 'mTicketLlFrash'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity holds no view references, so touching any bound view
    // after unbinding fails with a NullPointerException.
    target.title = null;
    target.itemBuslineTvProgress = null;
    target.itemTvState = null;
    target.mItemBuslineTime = null;
    target.mItemTvTicketNum = null;
    target.mItemBuslineStartStation = null;
    target.mItemBuslinePrice = null;
    target.mItemBuslineEndStation = null;
    target.mItemBuslineDistanceAlltime = null;
    target.mTakeDate = null;
    target.mTicketCodeImg = null;
    target.mTicketCodeTv = null;
    target.mTicketLlFrash = null;

    this.target = null;
  }
}
