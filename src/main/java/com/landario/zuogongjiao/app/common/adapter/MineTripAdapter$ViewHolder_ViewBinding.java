/*
 * Binds the thirteen views of a trip-schedule child row into a MineTripAdapter.ViewHolder and
 * clears them on unbind. Eight fields are looked up as TextViews with a type check, and five as
 * plain Views. Binding happens in the constructor, and unbind works once afterwards, releasing
 * both the fields and the holder reference.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class MineTripAdapter$ViewHolder_ViewBinding<T extends MineTripAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so the constructor throws at the first id missing from source, and
   * the fields assigned before that point stay set on target.
   */
  public MineTripAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTripChildTvRoutename = finder.findRequiredViewAsType(source, R.id.trip_child_tv_routename, "field 'mTripChildTvRoutename'", TextView.class);
    target.mTripChildTvCarbonEmission = finder.findRequiredViewAsType(source, R.id.trip_child_tv_carbon_emission, "field 'mTripChildTvCarbonEmission'", TextView.class);
    target.mTripChildTvEvaluateStatus = finder.findRequiredViewAsType(source, R.id.trip_child_tv_evaluate_status, "field 'mTripChildTvEvaluateStatus'", TextView.class);
    // These ids use findRequiredView, which checks only that the view is present, not its type,
    // matching the View-typed fields.
    target.mItemBuslineTop = finder.findRequiredView(source, R.id.item_busline_top, "field 'mItemBuslineTop'");
    target.mItemBuslineBottom = finder.findRequiredView(source, R.id.item_busline_bottom, "field 'mItemBuslineBottom'");
    target.mItemBuslineAll = finder.findRequiredView(source, R.id.item_busline_all, "field 'mItemBuslineAll'");
    target.mTripChildTvStart = finder.findRequiredViewAsType(source, R.id.trip_child_tv_start, "field 'mTripChildTvStart'", TextView.class);
    target.mTripChildTvEnd = finder.findRequiredViewAsType(source, R.id.trip_child_tv_end, "field 'mTripChildTvEnd'", TextView.class);
    target.mTripChildTvStarttimeVal = finder.findRequiredViewAsType(source, R.id.trip_child_tv_starttime_val, "field 'mTripChildTvStarttimeVal'", TextView.class);
    target.mTripChildTvTimeTotal = finder.findRequiredViewAsType(source, R.id.trip_child_tv_time_total, "field 'mTripChildTvTimeTotal'", TextView.class);
    target.mTripChildTvDistanceTotal = finder.findRequiredViewAsType(source, R.id.trip_child_tv_distance_total, "field 'mTripChildTvDistanceTotal'", TextView.class);
    target.mTripChildViewLast = finder.findRequiredView(source, R.id.trip_child_view_last, "field 'mTripChildViewLast'");
    target.mTripChildView = finder.findRequiredView(source, R.id.trip_child_view, "field 'mTripChildView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind is single-use: after the first call target is null, and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTripChildTvRoutename = null;
    target.mTripChildTvCarbonEmission = null;
    target.mTripChildTvEvaluateStatus = null;
    target.mItemBuslineTop = null;
    target.mItemBuslineBottom = null;
    target.mItemBuslineAll = null;
    target.mTripChildTvStart = null;
    target.mTripChildTvEnd = null;
    target.mTripChildTvStarttimeVal = null;
    target.mTripChildTvTimeTotal = null;
    target.mTripChildTvDistanceTotal = null;
    target.mTripChildViewLast = null;
    target.mTripChildView = null;

    // Dropping the reference releases the holder and marks this binding as already cleared.
    this.target = null;
  }
}
