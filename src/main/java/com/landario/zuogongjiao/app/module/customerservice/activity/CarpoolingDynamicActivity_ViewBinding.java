/*
 * Wires a CarpoolingDynamicActivity to its layout. The constructor finds each required view by id,
 * stores it in an activity field, and attaches a debounced click handler to the rl_title_map view
 * that forwards to the activity's onClick. unbind nulls those fields, detaches the handler and
 * drops the target, and a second unbind throws. The constructor must complete before unbind,
 * because unbind dereferences the saved title map view.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.MyListView;

public class CarpoolingDynamicActivity_ViewBinding<T extends CarpoolingDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for this
   * view.
   */
  private View titleMapView;

  public CarpoolingDynamicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mOrderDetailsOrderStateIcon1 = finder.findRequiredViewAsType(source, R.id.order_details_order_state_icon_1, "field 'mOrderDetailsOrderStateIcon1'", ImageView.class);
    target.mOrderDetailsOrderStateTv1 = finder.findRequiredViewAsType(source, R.id.order_details_order_state_tv_1, "field 'mOrderDetailsOrderStateTv1'", TextView.class);
    target.mOrderDetailsCarpoolTimeLength = finder.findRequiredViewAsType(source, R.id.order_details_carpool_time_length, "field 'mOrderDetailsCarpoolTimeLength'", TextView.class);
    target.mOrderDetailsCarpoolNum = finder.findRequiredViewAsType(source, R.id.order_details_carpool_num, "field 'mOrderDetailsCarpoolNum'", TextView.class);
    target.mOrderDetailsProgressTime = finder.findRequiredViewAsType(source, R.id.order_details_progress_time, "field 'mOrderDetailsProgressTime'", TextView.class);
    target.mOrderDetailsProgressEarlyTime = finder.findRequiredViewAsType(source, R.id.order_details_progress_early_time, "field 'mOrderDetailsProgressEarlyTime'", TextView.class);
    target.mOrderDetailsProgressPrice = finder.findRequiredViewAsType(source, R.id.order_details_progress_price, "field 'mOrderDetailsProgressPrice'", TextView.class);
    target.mOrderDetailsProgressPeople = finder.findRequiredViewAsType(source, R.id.order_details_progress_people, "field 'mOrderDetailsProgressPeople'", TextView.class);
    target.mOrderDetailsProgressPoorPrice = finder.findRequiredViewAsType(source, R.id.order_details_progress_poor_price, "field 'mOrderDetailsProgressPoorPrice'", TextView.class);
    target.mOrderDetailsExpect = finder.findRequiredViewAsType(source, R.id.order_details_expect, "field 'mOrderDetailsExpect'", TextView.class);
    target.mMapBtn = finder.findRequiredViewAsType(source, R.id.map_btn, "field 'mMapBtn'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    // dynamic_list is typed as the app's MyListView, so the layout must declare that class (or a
    // subclass) at this id, or the type check throws.
    target.mDynamicList = finder.findRequiredViewAsType(source, R.id.dynamic_list, "field 'mDynamicList'", MyListView.class);
    // Plain findRequiredView is enough here because only a click method is bound, not a field. The
    // description text names onClick for the error message.
    View view = finder.findRequiredView(source, R.id.rl_title_map, "method 'onClick'");
    titleMapView = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks until the re-enable it posts to
    // the main thread has run, then calls doClick. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which lets onClick branch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderDetailsOrderStateIcon1 = null;
    target.mOrderDetailsOrderStateTv1 = null;
    target.mOrderDetailsCarpoolTimeLength = null;
    target.mOrderDetailsCarpoolNum = null;
    target.mOrderDetailsProgressTime = null;
    target.mOrderDetailsProgressEarlyTime = null;
    target.mOrderDetailsProgressPrice = null;
    target.mOrderDetailsProgressPeople = null;
    target.mOrderDetailsProgressPoorPrice = null;
    target.mOrderDetailsExpect = null;
    target.mMapBtn = null;
    target.mTitle = null;
    target.mDynamicList = null;

    // The listener reaches the activity through its captured target. It is detached before the
    // view reference is dropped, so the view no longer keeps the activity reachable.
    titleMapView.setOnClickListener(null);
    titleMapView = null;

    this.target = null;
  }
}
