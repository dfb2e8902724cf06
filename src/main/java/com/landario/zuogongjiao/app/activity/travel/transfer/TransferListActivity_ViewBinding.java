/*
 * Fills the seven @BindView fields of a TransferListActivity from a view source and clears them
 * again. The constructor looks up each id through the Finder and casts it to the field's type;
 * unbind nulls the same fields and drops the target, so a second unbind throws.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class TransferListActivity_ViewBinding<T extends TransferListActivity> implements Unbinder {
  protected T target;

  public TransferListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, naming the
    // quoted field in its message, so a layout without any of these views stops binding here.
    target.mTvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
    target.mMapBtn = finder.findRequiredViewAsType(source, R.id.map_btn, "field 'mMapBtn'", ImageView.class);
    target.mTransferList = finder.findRequiredViewAsType(source, R.id.transfer_list, "field 'mTransferList'", ListView.class);
    target.mTransferMylocation = finder.findRequiredViewAsType(source, R.id.transfer_mylocation, "field 'mTransferMylocation'", TextView.class);
    target.mTransferTolocation = finder.findRequiredViewAsType(source, R.id.transfer_tolocation, "field 'mTransferTolocation'", TextView.class);
    target.mTransferNo = finder.findRequiredViewAsType(source, R.id.transfer_no, "field 'mTransferNo'", LinearLayout.class);
    target.mTransferLocation = finder.findRequiredViewAsType(source, R.id.transfer_location, "field 'mTransferLocation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBusTitle = null;
    target.mMapBtn = null;
    target.mTransferList = null;
    target.mTransferMylocation = null;
    target.mTransferTolocation = null;
    target.mTransferNo = null;
    target.mTransferLocation = null;

    this.target = null;
  }
}
