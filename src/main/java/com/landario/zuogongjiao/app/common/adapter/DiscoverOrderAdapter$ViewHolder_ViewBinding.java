/*
 * Looks up the six TextViews of a discover-order row in a source view and stores them in the
 * holder's fields, then clears them again on unbind. The constructor does the binding, and unbind
 * can run only once after it.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class DiscoverOrderAdapter$ViewHolder_ViewBinding<T extends DiscoverOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DiscoverOrderAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. If the id is absent or the view is not a TextView,
    // findRequiredViewAsType throws, and the quoted field name appears in the error.
    target.mOrderTvBookBusType = finder.findRequiredViewAsType(source, R.id.order_tv_bookBusType, "field 'mOrderTvBookBusType'", TextView.class);
    target.mOrderType = finder.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", TextView.class);
    target.mOrderTvSourceLocation = finder.findRequiredViewAsType(source, R.id.order_tv_sourceLocation, "field 'mOrderTvSourceLocation'", TextView.class);
    target.mOrderTvTargetLocation = finder.findRequiredViewAsType(source, R.id.order_tv_targetLocation, "field 'mOrderTvTargetLocation'", TextView.class);
    target.mOrderTvStartTime = finder.findRequiredViewAsType(source, R.id.order_tv_startTime, "field 'mOrderTvStartTime'", TextView.class);
    target.mOrderTvPassengerNum = finder.findRequiredViewAsType(source, R.id.order_tv_passengerNum, "field 'mOrderTvPassengerNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderTvBookBusType = null;
    target.mOrderType = null;
    target.mOrderTvSourceLocation = null;
    target.mOrderTvTargetLocation = null;
    target.mOrderTvStartTime = null;
    target.mOrderTvPassengerNum = null;

    this.target = null;
  }
}
