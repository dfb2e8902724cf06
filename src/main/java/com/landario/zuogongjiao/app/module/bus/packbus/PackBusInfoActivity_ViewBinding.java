/*
 * Fills the view fields of a PackBusInfoActivity from its layout and later clears them. The
 * constructor looks up each view by resource id in the given source through the Finder, checks it
 * against the expected widget type and stores it on the target. unbind then nulls the same
 * eighteen fields and drops the target reference. The calls must come in that order, and unbind
 * works once: a second call finds no target and throws.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class PackBusInfoActivity_ViewBinding<T extends PackBusInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * findRequiredViewAsType throws rather than leaving a field null when an id is absent from
   * source or the view has another type; the description string names the field in that error.
   */
  public PackBusInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.travelReOne = finder.findRequiredViewAsType(source, R.id.travel_re_one, "field 'travelReOne'", RelativeLayout.class);
    target.travelReTwo = finder.findRequiredViewAsType(source, R.id.travel_re_two, "field 'travelReTwo'", RelativeLayout.class);
    target.startLocation = finder.findRequiredViewAsType(source, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    target.endLocation = finder.findRequiredViewAsType(source, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.travelTvTogo = finder.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'travelTvTogo'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.mSure = finder.findRequiredViewAsType(source, R.id.discover_order_tv_sure, "field 'mSure'", TextView.class);
    target.mPackbusInfoTvTime = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_time, "field 'mPackbusInfoTvTime'", TextView.class);
    target.mPackbusInfoTvType = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_type, "field 'mPackbusInfoTvType'", TextView.class);
    target.mPackbusInfoTvPassengernum = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_passengernum, "field 'mPackbusInfoTvPassengernum'", TextView.class);
    // The username, phone number and remark views are bound as EditText, unlike most of their
    // packbus_info neighbours, so turning any of them into a plain TextView in the layout fails
    // the type check here.
    target.mPackbusInfoTvUsername = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_username, "field 'mPackbusInfoTvUsername'", EditText.class);
    target.mPackbusInfoTvPhonenum = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_phonenum, "field 'mPackbusInfoTvPhonenum'", EditText.class);
    target.mPackbusInfoTvRemark = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_remark, "field 'mPackbusInfoTvRemark'", EditText.class);
    target.mPackbusInfoTvBacktime = finder.findRequiredViewAsType(source, R.id.packbus_info_tv_backtime, "field 'mPackbusInfoTvBacktime'", TextView.class);
    target.mPackbusInfoLlBack = finder.findRequiredViewAsType(source, R.id.packbus_info_ll_back, "field 'mPackbusInfoLlBack'", LinearLayout.class);
    target.mDiscoverOrderImgAgree = finder.findRequiredViewAsType(source, R.id.discover_order_img_agree, "field 'mDiscoverOrderImgAgree'", ImageView.class);
    target.mDiscoverOrderTvAgreement = finder.findRequiredViewAsType(source, R.id.discover_order_tv_agreement, "field 'mDiscoverOrderTvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line in this block.
    target.travelReOne = null;
    target.travelReTwo = null;
    target.startLocation = null;
    target.endLocation = null;
    target.mTravelTvMylocation = null;
    target.travelTvTogo = null;
    target.mTitle = null;
    target.mSure = null;
    target.mPackbusInfoTvTime = null;
    target.mPackbusInfoTvType = null;
    target.mPackbusInfoTvPassengernum = null;
    target.mPackbusInfoTvUsername = null;
    target.mPackbusInfoTvPhonenum = null;
    target.mPackbusInfoTvRemark = null;
    target.mPackbusInfoTvBacktime = null;
    target.mPackbusInfoLlBack = null;
    target.mDiscoverOrderImgAgree = null;
    target.mDiscoverOrderTvAgreement = null;

    // Cleared last, after all the fields, so a further unbind hits the check above.
    this.target = null;
  }
}
