/*
 * Binds the three views of the empty-result row holder by resource id through the Finder and
 * clears them in unbind. A missing id throws an exception naming the field.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class RecommendByStartAndEndPointAdapter$TravelNullViewHolder_ViewBinding<T extends RecommendByStartAndEndPointAdapter.TravelNullViewHolder> implements Unbinder {
  protected T target;

  public RecommendByStartAndEndPointAdapter$TravelNullViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTravelNullCarpool = finder.findRequiredViewAsType(source, R.id.travel_null_carpool, "field 'mTravelNullCarpool'", TextView.class);
    target.nullInfo = finder.findRequiredViewAsType(source, R.id.null_info, "field 'nullInfo'", TextView.class);
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null the binding is spent, so any repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTravelNullCarpool = null;
    target.nullInfo = null;
    target.item = null;

    this.target = null;
  }
}
