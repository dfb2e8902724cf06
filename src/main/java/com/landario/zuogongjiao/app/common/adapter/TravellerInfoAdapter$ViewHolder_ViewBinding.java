/*
 * Binds a TravellerInfoAdapter.ViewHolder to its row views. The constructor looks up each of the
 * seven views by ID in source and stores it in the matching holder field, and unbind later clears
 * those fields. findRequiredViewAsType fails when a view is missing or has a different type, and
 * it uses the quoted field name in its message. The binding keeps its reference to the holder
 * until unbind.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class TravellerInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravellerInfoAdapter.ViewHolder target;

  public TravellerInfoAdapter$ViewHolder_ViewBinding(TravellerInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTravellerInfoDelete = Utils.findRequiredViewAsType(source, R.id.traveller_info_delete, "field 'mTravellerInfoDelete'", TextView.class);
    target.mTravellerInfoCheck = Utils.findRequiredViewAsType(source, R.id.traveller_info_check, "field 'mTravellerInfoCheck'", ImageView.class);
    target.mTravellerInfoName = Utils.findRequiredViewAsType(source, R.id.traveller_info_name, "field 'mTravellerInfoName'", TextView.class);
    target.mTravellerInfoCurrent = Utils.findRequiredViewAsType(source, R.id.traveller_info_current, "field 'mTravellerInfoCurrent'", TextView.class);
    target.mTravellerInfoCardno = Utils.findRequiredViewAsType(source, R.id.traveller_info_cardno, "field 'mTravellerInfoCardno'", TextView.class);
    target.mTravellerInfoPhoneNum = Utils.findRequiredViewAsType(source, R.id.traveller_info_phone_num, "field 'mTravellerInfoPhoneNum'", TextView.class);
    target.mTravellerInfoItem = Utils.findRequiredViewAsType(source, R.id.traveller_info_item, "field 'mTravellerInfoItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TravellerInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once for
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder.
    this.target = null;

    target.mTravellerInfoDelete = null;
    target.mTravellerInfoCheck = null;
    target.mTravellerInfoName = null;
    target.mTravellerInfoCurrent = null;
    target.mTravellerInfoCardno = null;
    target.mTravellerInfoPhoneNum = null;
    target.mTravellerInfoItem = null;
  }
}
