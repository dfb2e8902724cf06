/*
 * Binds and releases the on-screen views behind one order row's holder. The constructor looks up
 * each view by its resource id inside the row's root view and stores it in the matching holder
 * field. unbind clears those fields again. Construction must come first: unbind reads the stored
 * target, and a second unbind finds it cleared and throws. The two lists of fields mirror each
 * other, so a field added to the holder needs a lookup here and a matching null assignment in
 * unbind.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder{
  /**
   * Holder being filled. It is set once by the constructor and set to null by the first unbind,
   * which also serves as the guard against unbinding twice.
   */
  private OrderAdapter.ViewHolder target;

  /**
   * `source` is the inflated row root that each id is searched under. Every lookup is required: a
   * missing id or a view of another class makes the utility throw IllegalStateException. That
   * error message names the field taken from the quoted text, so a layout change that drops or
   * retypes one of these ids fails here, when the row is built.
   */
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mOrderRoutename = Utils.findRequiredViewAsType(source, R.id.order_routename, "field 'mOrderRoutename'", TextView.class);
    target.mOrderExisting = Utils.findRequiredViewAsType(source, R.id.order_existing, "field 'mOrderExisting'", TextView.class);
    target.mOrderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'mOrderTotal'", TextView.class);
    target.mOrderStartStation = Utils.findRequiredViewAsType(source, R.id.order_start_station, "field 'mOrderStartStation'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
    target.mOrderEndStation = Utils.findRequiredViewAsType(source, R.id.order_end_station, "field 'mOrderEndStation'", TextView.class);
    target.mOrderDistanceAlltime = Utils.findRequiredViewAsType(source, R.id.order_distance_alltime, "field 'mOrderDistanceAlltime'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'mOrderOne'", TextView.class);
    target.mOrderTwo = Utils.findRequiredViewAsType(source, R.id.order_two, "field 'mOrderTwo'", TextView.class);
    target.mOrderMore = Utils.findRequiredViewAsType(source, R.id.order_more, "field 'mOrderMore'", TextView.class);
    target.mOrderCountdown = Utils.findRequiredViewAsType(source, R.id.order_countdown, "field 'mOrderCountdown'", TextView.class);
    target.mOrderDifference = Utils.findRequiredViewAsType(source, R.id.order_difference, "field 'mOrderDifference'", TextView.class);
    // The next two are read as LinearLayout, so the views with these ids in the row layout must be
    // LinearLayouts or a subclass of it.
    target.mOrderPeople = Utils.findRequiredViewAsType(source, R.id.order_people, "field 'mOrderPeople'", LinearLayout.class);
    target.mOrderInvitedJoin = Utils.findRequiredViewAsType(source, R.id.order_invited_join, "field 'mOrderInvitedJoin'", LinearLayout.class);
    // Read as ImageView; the adapter loads the tour image into this view.
    target.mOrderSwimaroundIcon = Utils.findRequiredViewAsType(source, R.id.order_swimaround_icon, "field 'mOrderSwimaroundIcon'", ImageView.class);
    target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mOrderTitle'", TextView.class);
    target.mOrderCurrentPrice = Utils.findRequiredViewAsType(source, R.id.order_currentPrice, "field 'mOrderCurrentPrice'", TextView.class);
    target.mOrderOriginalPrice = Utils.findRequiredViewAsType(source, R.id.order_originalPrice, "field 'mOrderOriginalPrice'", TextView.class);
    target.mOrderTicketNum = Utils.findRequiredViewAsType(source, R.id.order_ticketNum, "field 'mOrderTicketNum'", TextView.class);
    // Read as RelativeLayout. The adapter shows this container for tour orders and hides it for
    // every other order type.
    target.mOrderSwimaround = Utils.findRequiredViewAsType(source, R.id.order_swimaround, "field 'mOrderSwimaround'", RelativeLayout.class);
    target.mOrderCustomOrCarpool = Utils.findRequiredViewAsType(source, R.id.order_custom_or_carpool, "field 'mOrderCustomOrCarpool'", LinearLayout.class);
  }

  /**
   * Nulls every view field so the holder stops referencing the row's views. The fields are listed
   * in the same order as in the constructor.
   */
  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Reading the target into a local first lets the method detect a second call, which throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderType = null;
    target.mOrderStatus = null;
    target.mOrderRoutename = null;
    target.mOrderExisting = null;
    target.mOrderTotal = null;
    target.mOrderStartStation = null;
    target.mOrderPrice = null;
    target.mOrderEndStation = null;
    target.mOrderDistanceAlltime = null;
    target.mOrderTime = null;
    target.mOrderOne = null;
    target.mOrderTwo = null;
    target.mOrderMore = null;
    target.mOrderCountdown = null;
    target.mOrderDifference = null;
    target.mOrderPeople = null;
    target.mOrderInvitedJoin = null;
    target.mOrderSwimaroundIcon = null;
    target.mOrderTitle = null;
    target.mOrderCurrentPrice = null;
    target.mOrderOriginalPrice = null;
    target.mOrderTicketNum = null;
    target.mOrderSwimaround = null;
    target.mOrderCustomOrCarpool = null;
  }
}
