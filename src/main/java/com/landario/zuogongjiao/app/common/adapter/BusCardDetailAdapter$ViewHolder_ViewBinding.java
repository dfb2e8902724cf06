/*
 * Binds the five views of one bus card detail row into its ViewHolder fields using Butter Knife's
 * required-view lookups, and clears those fields again on unbind. The constructor fills every
 * field, and unbind nulls them and the held target.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class BusCardDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusCardDetailAdapter.ViewHolder target;

  /**
   * Each lookup fails with an error naming the field if the id is missing from the row or has
   * another view type.
   */
  public BusCardDetailAdapter$ViewHolder_ViewBinding(BusCardDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDetailItemTitle = Utils.findRequiredViewAsType(source, R.id.detail_item_title, "field 'mDetailItemTitle'", TextView.class);
    target.mDetailItemTime = Utils.findRequiredViewAsType(source, R.id.detail_item_time, "field 'mDetailItemTime'", TextView.class);
    target.mDetailItemTopupMoney = Utils.findRequiredViewAsType(source, R.id.detail_item_topup_money, "field 'mDetailItemTopupMoney'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusCardDetailAdapter.ViewHolder target = this.target;
    // The target is nulled first, so a second unbind call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailItemTitle = null;
    target.mDetailItemTime = null;
    target.mDetailItemTopupMoney = null;
    target.mStatusTv = null;
    target.mItemLayout = null;
  }
}
