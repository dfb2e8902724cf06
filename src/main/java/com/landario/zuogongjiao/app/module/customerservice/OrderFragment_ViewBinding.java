/*
 * Binds OrderFragment's view fields from the inflated root view and wires the trip_null panel's
 * clicks to the fragment's onClick. unbind() later clears those fields and the listener, and
 * OrderFragment's request callbacks detect the cleared fields through their null checks.
 */
package com.landario.zuogongjiao.app.module.customerservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.landario.zuogongjiao.app.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View viewTripNull;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.mOrderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mOrderList'", ListView.class);
    // trip_null serves as both a field and the click source for onClick, so the view is also kept
    // in viewTripNull to detach its listener in unbind().
    view = Utils.findRequiredView(source, R.id.trip_null, "field 'mTripNull' and method 'onClick'");
    target.mTripNull = Utils.castView(view, R.id.trip_null, "field 'mTripNull'", LinearLayout.class);
    viewTripNull = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // starts a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mNullIvIcon = Utils.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = Utils.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.test_list_view_frame, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind() throws; clearing target right after the check makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets OrderFragment's request callbacks see mTripNull == null
    // and skip UI updates after unbinding.
    target.mOrderList = null;
    target.mTripNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;
    target.ptrClassicFrameLayout = null;

    viewTripNull.setOnClickListener(null);
    viewTripNull = null;
  }
}
