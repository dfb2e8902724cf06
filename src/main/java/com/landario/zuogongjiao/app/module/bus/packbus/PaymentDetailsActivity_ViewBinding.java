/*
 * Connects PaymentDetailsActivity's view fields and click handler to the views of its layout. The
 * constructor looks up each id in the source through the Finder, stores the views in the target's
 * fields, and wires map_btn, tv_pay and back_btn to the target's onClick. unbind reverses this by
 * clearing the fields and listeners, and it can run only once.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class PaymentDetailsActivity_ViewBinding<T extends PaymentDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View mapBtnView;

  private View tvPayView;

  private View backBtnView;

  public PaymentDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no such id, so every
    // listed view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.map_btn, "field 'mapBtn' and method 'onClick'");
    target.mapBtn = finder.castView(view, R.id.map_btn, "field 'mapBtn'", ImageView.class);
    mapBtnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread. It then passes the view to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so a view of the wrong class fails
    // here rather than later in the activity.
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    target.mType = finder.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.mStartLocation = finder.findRequiredViewAsType(source, R.id.start_location, "field 'mStartLocation'", LinearLayout.class);
    target.mTravelTvTogo = finder.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'mTravelTvTogo'", TextView.class);
    target.mEndLocation = finder.findRequiredViewAsType(source, R.id.end_location, "field 'mEndLocation'", LinearLayout.class);
    target.mPackbusInfoTvTime = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_time, "field 'mPackbusInfoTvTime'", TextView.class);
    target.mPackbusInfoTvType = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_type, "field 'mPackbusInfoTvType'", TextView.class);
    target.mPackbusInfoTvBacktime = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_backtime, "field 'mPackbusInfoTvBacktime'", TextView.class);
    target.mPackbusInfoLlBack = finder.findRequiredViewAsType(source, R.id.packbus_info_ll_back, "field 'mPackbusInfoLlBack'", LinearLayout.class);
    target.mPackbusInfoTvPassengernum = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_passengernum, "field 'mPackbusInfoTvPassengernum'", TextView.class);
    target.mPackbusInfoTvUsername = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_username, "field 'mPackbusInfoTvUsername'", TextView.class);
    target.mPackbusInfoTvPhonenum = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_phonenum, "field 'mPackbusInfoTvPhonenum'", TextView.class);
    target.mPackbusInfoTvRemark = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_remark, "field 'mPackbusInfoTvRemark'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPaymentTvOrderNo = finder.findRequiredViewAsType(source, R.id.payment_tv_orderNo, "field 'mPaymentTvOrderNo'", TextView.class);
    target.mPaymentTvMoney = finder.findRequiredViewAsType(source, R.id.payment_tv_money, "field 'mPaymentTvMoney'", TextView.class);
    target.mPaymentTvTime = finder.findRequiredViewAsType(source, R.id.payment_tv_time, "field 'mPaymentTvTime'", TextView.class);
    // back_btn only needs a listener, since the activity has no field for it.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapBtn = null;
    target.tvBusTitle = null;
    target.mType = null;
    target.mTravelTvMylocation = null;
    target.mStartLocation = null;
    target.mTravelTvTogo = null;
    target.mEndLocation = null;
    target.mPackbusInfoTvTime = null;
    target.mPackbusInfoTvType = null;
    target.mPackbusInfoTvBacktime = null;
    target.mPackbusInfoLlBack = null;
    target.mPackbusInfoTvPassengernum = null;
    target.mPackbusInfoTvUsername = null;
    target.mPackbusInfoTvPhonenum = null;
    target.mPackbusInfoTvRemark = null;
    target.mTvPay = null;
    target.mPaymentTvOrderNo = null;
    target.mPaymentTvMoney = null;
    target.mPaymentTvTime = null;

    // Removing the listeners stops clicks from reaching the activity after unbind, and dropping
    // the stored references lets the views be released.
    mapBtnView.setOnClickListener(null);
    mapBtnView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
