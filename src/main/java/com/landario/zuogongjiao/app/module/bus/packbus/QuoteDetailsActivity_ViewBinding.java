/*
 * Connects QuoteDetailsActivity to its layout. The constructor looks up every bound view, casts it
 * and stores it into the activity's fields, and it routes clicks on map_btn and back_btn to the
 * activity's onClick. unbind reverses this by clearing the fields and the two click listeners, and
 * it may be called only once per binding.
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

public class QuoteDetailsActivity_ViewBinding<T extends QuoteDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners from these two buttons.
   */
  private View mapBtnView;

  private View backBtnView;

  public QuoteDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout and uses the description string
    // in its message; the AsType variants also check the view's class.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    // map_btn is looked up once and used both for the mRight field and the click binding, which is
    // why the description names both.
    view = finder.findRequiredView(source, R.id.map_btn, "field 'mRight' and method 'onClick'");
    target.mRight = finder.castView(view, R.id.map_btn, "field 'mRight'", ImageView.class);
    mapBtnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPaymentTvOrderNo = finder.findRequiredViewAsType(source, R.id.payment_tv_orderNo, "field 'mPaymentTvOrderNo'", TextView.class);
    target.mPaymentTvStatus = finder.findRequiredViewAsType(source, R.id.payment_tv_status, "field 'mPaymentTvStatus'", TextView.class);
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
    target.mPaymentLlNo = finder.findRequiredViewAsType(source, R.id.payment_ll_no, "field 'mPaymentLlNo'", LinearLayout.class);
    target.mPaymentLlBeen = finder.findRequiredViewAsType(source, R.id.payment_ll_been, "field 'mPaymentLlBeen'", LinearLayout.class);
    target.mPaymentTvBeenOrderNo = finder.findRequiredViewAsType(source, R.id.payment_tv_been_orderNo, "field 'mPaymentTvBeenOrderNo'", TextView.class);
    target.mPaymentTvBeenMethod = finder.findRequiredViewAsType(source, R.id.payment_tv_been_method, "field 'mPaymentTvBeenMethod'", TextView.class);
    target.mPaymentTvBeenPlaceTime = finder.findRequiredViewAsType(source, R.id.payment_tv_been_place_time, "field 'mPaymentTvBeenPlaceTime'", TextView.class);
    target.mPaymentTvBeenPrise = finder.findRequiredViewAsType(source, R.id.payment_tv_been_prise, "field 'mPaymentTvBeenPrise'", TextView.class);
    // back_btn has no field, only the click method, so it is held just in backBtnView.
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
    // A second unbind throws here instead of going on to clear fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views, and removing the listeners
    // below drops the views' references back to the activity.
    target.mTitle = null;
    target.mRight = null;
    target.mPaymentTvOrderNo = null;
    target.mPaymentTvStatus = null;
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
    target.mPaymentLlNo = null;
    target.mPaymentLlBeen = null;
    target.mPaymentTvBeenOrderNo = null;
    target.mPaymentTvBeenMethod = null;
    target.mPaymentTvBeenPlaceTime = null;
    target.mPaymentTvBeenPrise = null;

    mapBtnView.setOnClickListener(null);
    mapBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
