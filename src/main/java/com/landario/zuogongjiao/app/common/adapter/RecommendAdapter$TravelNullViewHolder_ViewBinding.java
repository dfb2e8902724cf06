/*
 * Fills the two view fields of a RecommendAdapter.TravelNullViewHolder from source in the
 * constructor, which throws if either id is missing or has the wrong class. unbind nulls both
 * fields and may run only once.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class RecommendAdapter$TravelNullViewHolder_ViewBinding<T extends RecommendAdapter.TravelNullViewHolder> implements Unbinder {
  protected T target;

  public RecommendAdapter$TravelNullViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTravelNullCarpool = finder.findRequiredViewAsType(source, R.id.travel_null_carpool, "field 'mTravelNullCarpool'", TextView.class);
    target.item = finder.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Reached only on the first unbind, since a second call finds target null and throws.
    target.mTravelNullCarpool = null;
    target.item = null;

    this.target = null;
  }
}
