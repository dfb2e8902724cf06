/*
 * Wires PaySuccessActivity to its layout. It looks up the home icon, the order-detail text and the
 * title text into the activity's fields. It also attaches debouncing click listeners that call the
 * activity's onClick, one for the order-detail text and one for the title bar map area. The map
 * area gets a listener but no field, so only this class holds a reference to it. unbind nulls the
 * three fields, removes both listeners and throws if called twice.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Held so unbind can remove the listener. The matching field on the activity is cleared
   * separately.
   */
  private View mOrderDetailView;

  private View mTitleMapView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mMapBtn = Utils.findRequiredViewAsType(source, R.id.map_btn, "field 'mMapBtn'", ImageView.class);
    // Looked up once as a View so one instance both fills mPaySuccessOrderDetail and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.pay_success_order_detail, "field 'mPaySuccessOrderDetail' and method 'onClick'");
    target.mPaySuccessOrderDetail = Utils.castView(view, R.id.pay_success_order_detail, "field 'mPaySuccessOrderDetail'", TextView.class);
    mOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    // Only the click is bound for this id. The activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_title_map, "method 'onClick'");
    mTitleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapBtn = null;
    target.mPaySuccessOrderDetail = null;
    target.mTvBusTitle = null;

    // Removing the listeners keeps later clicks from reaching an activity whose bound fields are
    // now null.
    mOrderDetailView.setOnClickListener(null);
    mOrderDetailView = null;
    mTitleMapView.setOnClickListener(null);
    mTitleMapView = null;
  }
}
