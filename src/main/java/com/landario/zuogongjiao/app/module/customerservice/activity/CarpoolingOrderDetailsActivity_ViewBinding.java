/*
 * Wires a CarpoolingOrderDetailsActivity to its layout. The constructor looks up 44 required views
 * by id and stores each in an activity field. One of them, order_details_sure, is also given a
 * debounced click handler that calls the activity's onClick. unbind nulls the same 44 fields,
 * detaches that handler through a privately kept reference and then clears target, so a second
 * call throws IllegalStateException. Construction must succeed before unbind is used, since unbind
 * dereferences the saved sure view.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

/**
 * Generic over T so a subclass of the activity can be bound through the same fields.
 */
public class CarpoolingOrderDetailsActivity_ViewBinding<T extends CarpoolingOrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The sure view is also reachable through mOrderDetailsSure, but unbind nulls that field before
   * removing the listener. This private copy is what unbind uses to detach the handler.
   */
  private View orderDetailsSureView;

  /**
   * Every lookup is required and runs in source order, so when several ids are missing, the first
   * one in this sequence is the one reported. The views already assigned stay set on the activity.
   */
  public CarpoolingOrderDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mOrderDetailsOrderNo = finder.findRequiredViewAsType(source, R.id.order_details_order_no, "field 'mOrderDetailsOrderNo'", TextView.class);
    target.mOrderDetailsPaytype = finder.findRequiredViewAsType(source, R.id.order_details_paytype, "field 'mOrderDetailsPaytype'", TextView.class);
    target.mOrderDetailsOrderTime = finder.findRequiredViewAsType(source, R.id.order_details_order_time, "field 'mOrderDetailsOrderTime'", TextView.class);
    target.mOrderDetailsPeopleNum = finder.findRequiredViewAsType(source, R.id.order_details_people_num, "field 'mOrderDetailsPeopleNum'", TextView.class);
    target.mOrderDetailsAmount = finder.findRequiredViewAsType(source, R.id.order_details_amount, "field 'mOrderDetailsAmount'", TextView.class);
    // The four numbered state icons and, further down, the four matching state text views come
    // from ids ending _1 to _4. All eight must exist in the layout.
    target.mOrderDetailsOrderStateIcon1 = finder.findRequiredViewAsType(source, R.id.order_details_order_state_icon_1, "field 'mOrderDetailsOrderStateIcon1'", ImageView.class);
    target.mOrderDetailsOrderStateIcon2 = finder.findRequiredViewAsType(source, R.id.order_details_order_state_icon_2, "field 'mOrderDetailsOrderStateIcon2'", ImageView.class);
    target.mOrderDetailsOrderStateIcon3 = finder.findRequiredViewAsType(source, R.id.order_details_order_state_icon_3, "field 'mOrderDetailsOrderStateIcon3'", ImageView.class);
    target.mOrderDetailsOrderStateIcon4 = finder.findRequiredViewAsType(source, R.id.order_details_order_state_icon_4, "field 'mOrderDetailsOrderStateIcon4'", ImageView.class);
    // The over and in carpool state containers are both required LinearLayouts, so the layout must
    // hold each of them at the same time.
    target.mOrderDetailsOverCarpoolState = finder.findRequiredViewAsType(source, R.id.order_details_over_carpool_state, "field 'mOrderDetailsOverCarpoolState'", LinearLayout.class);
    target.mOrderDetailsInCarpoolState = finder.findRequiredViewAsType(source, R.id.order_details_in_carpool_state, "field 'mOrderDetailsInCarpoolState'", LinearLayout.class);
    target.mOrderDetailsOrderStateTv1 = finder.findRequiredViewAsType(source, R.id.order_details_order_state_tv_1, "field 'mOrderDetailsOrderStateTv1'", TextView.class);
    target.mOrderDetailsOrderStateTv2 = finder.findRequiredViewAsType(source, R.id.order_details_order_state_tv_2, "field 'mOrderDetailsOrderStateTv2'", TextView.class);
    target.mOrderDetailsOrderStateTv3 = finder.findRequiredViewAsType(source, R.id.order_details_order_state_tv_3, "field 'mOrderDetailsOrderStateTv3'", TextView.class);
    target.mOrderDetailsOrderStateTv4 = finder.findRequiredViewAsType(source, R.id.order_details_order_state_tv_4, "field 'mOrderDetailsOrderStateTv4'", TextView.class);
    target.mOrderDetailsTaketime = finder.findRequiredViewAsType(source, R.id.order_details_taketime, "field 'mOrderDetailsTaketime'", TextView.class);
    target.mOrderDetailsStartStation = finder.findRequiredViewAsType(source, R.id.order_details_start_station, "field 'mOrderDetailsStartStation'", TextView.class);
    target.mOrderDetailsEndStation = finder.findRequiredViewAsType(source, R.id.order_details_end_station, "field 'mOrderDetailsEndStation'", TextView.class);
    // Result-suffixed ids are separate from their unsuffixed counterparts; for example,
    // order_details_progress_time and order_details_progress_time_result are distinct views, and
    // both must exist.
    target.mOrderDetailsProgressTimeResult = finder.findRequiredViewAsType(source, R.id.order_details_progress_time_result, "field 'mOrderDetailsProgressTimeResult'", TextView.class);
    target.mOrderDetailsProgressPriceResult = finder.findRequiredViewAsType(source, R.id.order_details_progress_price_result, "field 'mOrderDetailsProgressPriceResult'", TextView.class);
    target.mOrderDetailsCarpoolTimeLength = finder.findRequiredViewAsType(source, R.id.order_details_carpool_time_length, "field 'mOrderDetailsCarpoolTimeLength'", TextView.class);
    target.mOrderDetailsCarpoolNum = finder.findRequiredViewAsType(source, R.id.order_details_carpool_num, "field 'mOrderDetailsCarpoolNum'", TextView.class);
    target.mOrderDetailsProgressTime = finder.findRequiredViewAsType(source, R.id.order_details_progress_time, "field 'mOrderDetailsProgressTime'", TextView.class);
    target.mOrderDetailsProgressPrice = finder.findRequiredViewAsType(source, R.id.order_details_progress_price, "field 'mOrderDetailsProgressPrice'", TextView.class);
    target.mOrderDetailsProgressPeople = finder.findRequiredViewAsType(source, R.id.order_details_progress_people, "field 'mOrderDetailsProgressPeople'", TextView.class);
    target.mOrderDetailsProgressEarlyTime = finder.findRequiredViewAsType(source, R.id.order_details_progress_early_time, "field 'mOrderDetailsProgressEarlyTime'", TextView.class);
    target.mOrderDetailsProgressPoorPrice = finder.findRequiredViewAsType(source, R.id.order_details_progress_poor_price, "field 'mOrderDetailsProgressPoorPrice'", TextView.class);
    target.mOrderDetailsProgressPoorPeople = finder.findRequiredViewAsType(source, R.id.order_details_progress_poor_people, "field 'mOrderDetailsProgressPoorPeople'", TextView.class);
    target.mOrderDetailsExpect = finder.findRequiredViewAsType(source, R.id.order_details_expect, "field 'mOrderDetailsExpect'", TextView.class);
    // Looked up once as a plain View because it is used twice: cast into the field and given the
    // listener. The description names both the field and onClick, so a missing id reports both
    // bindings.
    View view = finder.findRequiredView(source, R.id.order_details_sure, "field 'mOrderDetailsSure' and method 'onClick'");
    // castView throws IllegalStateException, with the field text, if the view at this id is not a
    // TextView. In that case no listener is attached.
    target.mOrderDetailsSure = finder.castView(view, R.id.order_details_sure, "field 'mOrderDetailsSure'", TextView.class);
    orderDetailsSureView = view;
    // The debouncing listener ignores repeat taps until its posted re-enable has run on the main
    // thread, then calls doClick. It captures target, which ties the view to the activity until
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onClick branch on its id.
        target.onClick(p0);
      }
    });
    // The three numbered line images are typed ImageView, so the layout must declare ImageView or
    // a subclass at each of these ids.
    target.mOrderDetailsLine1 = finder.findRequiredViewAsType(source, R.id.order_details_line_1, "field 'mOrderDetailsLine1'", ImageView.class);
    target.mOrderDetailsLine2 = finder.findRequiredViewAsType(source, R.id.order_details_line_2, "field 'mOrderDetailsLine2'", ImageView.class);
    target.mOrderDetailsLine3 = finder.findRequiredViewAsType(source, R.id.order_details_line_3, "field 'mOrderDetailsLine3'", ImageView.class);
    target.mOrderDetailsStartStationResult = finder.findRequiredViewAsType(source, R.id.order_details_start_station_result, "field 'mOrderDetailsStartStationResult'", TextView.class);
    target.mOrderDetailsEndStationResult = finder.findRequiredViewAsType(source, R.id.order_details_end_station_result, "field 'mOrderDetailsEndStationResult'", TextView.class);
    target.mOrderDetailsDistanceResult = finder.findRequiredViewAsType(source, R.id.order_details_distance_result, "field 'mOrderDetailsDistanceResult'", TextView.class);
    target.mOrderDetailsTimeResult = finder.findRequiredViewAsType(source, R.id.order_details_time_result, "field 'mOrderDetailsTimeResult'", TextView.class);
    target.mOrderDetailsTaketimeResult = finder.findRequiredViewAsType(source, R.id.order_details_taketime_result, "field 'mOrderDetailsTaketimeResult'", TextView.class);
    target.mOrderDetailsAboardBusPointResult = finder.findRequiredViewAsType(source, R.id.order_details_aboard_bus_point_result, "field 'mOrderDetailsAboardBusPointResult'", TextView.class);
    target.mOrderDetailsDebusPointResult = finder.findRequiredViewAsType(source, R.id.order_details_debus_point_result, "field 'mOrderDetailsDebusPointResult'", TextView.class);
    target.mOrderDetailsProgressEarlyTimeResult = finder.findRequiredViewAsType(source, R.id.order_details_progress_early_time_result, "field 'mOrderDetailsProgressEarlyTimeResult'", TextView.class);
    target.mOrderDetailsProgressPriceFillResult = finder.findRequiredViewAsType(source, R.id.order_details_progress_price_fill_result, "field 'mOrderDetailsProgressPriceFillResult'", TextView.class);
    target.mOrderDetailsStatueResult = finder.findRequiredViewAsType(source, R.id.order_details_statue_result, "field 'mOrderDetailsStatueResult'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity outlive its view hierarchy without holding those
    // views.
    target.mTvBusTitle = null;
    target.mOrderDetailsOrderNo = null;
    target.mOrderDetailsPaytype = null;
    target.mOrderDetailsOrderTime = null;
    target.mOrderDetailsPeopleNum = null;
    target.mOrderDetailsAmount = null;
    target.mOrderDetailsOrderStateIcon1 = null;
    target.mOrderDetailsOrderStateIcon2 = null;
    target.mOrderDetailsOrderStateIcon3 = null;
    target.mOrderDetailsOrderStateIcon4 = null;
    target.mOrderDetailsOverCarpoolState = null;
    target.mOrderDetailsInCarpoolState = null;
    target.mOrderDetailsOrderStateTv1 = null;
    target.mOrderDetailsOrderStateTv2 = null;
    target.mOrderDetailsOrderStateTv3 = null;
    target.mOrderDetailsOrderStateTv4 = null;
    target.mOrderDetailsTaketime = null;
    target.mOrderDetailsStartStation = null;
    target.mOrderDetailsEndStation = null;
    target.mOrderDetailsProgressTimeResult = null;
    target.mOrderDetailsProgressPriceResult = null;
    target.mOrderDetailsCarpoolTimeLength = null;
    target.mOrderDetailsCarpoolNum = null;
    target.mOrderDetailsProgressTime = null;
    target.mOrderDetailsProgressPrice = null;
    target.mOrderDetailsProgressPeople = null;
    target.mOrderDetailsProgressEarlyTime = null;
    target.mOrderDetailsProgressPoorPrice = null;
    target.mOrderDetailsProgressPoorPeople = null;
    target.mOrderDetailsExpect = null;
    // Nulling this field does not detach the click handler. The view keeps the listener, and
    // through it the activity, until the listener is removed below.
    target.mOrderDetailsSure = null;
    target.mOrderDetailsLine1 = null;
    target.mOrderDetailsLine2 = null;
    target.mOrderDetailsLine3 = null;
    target.mOrderDetailsStartStationResult = null;
    target.mOrderDetailsEndStationResult = null;
    target.mOrderDetailsDistanceResult = null;
    target.mOrderDetailsTimeResult = null;
    target.mOrderDetailsTaketimeResult = null;
    target.mOrderDetailsAboardBusPointResult = null;
    target.mOrderDetailsDebusPointResult = null;
    target.mOrderDetailsProgressEarlyTimeResult = null;
    target.mOrderDetailsProgressPriceFillResult = null;
    target.mOrderDetailsStatueResult = null;

    // Detaches the listener through the private reference, because the field copy was already
    // nulled above. Without this step the view would keep the activity reachable.
    orderDetailsSureView.setOnClickListener(null);
    orderDetailsSureView = null;

    // Cleared last; this arms the already-cleared check for any later call.
    this.target = null;
  }
}
