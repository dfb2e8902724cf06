/*
 * Finds EvaluateFragment's views by id through the Finder, stores them in its fields and routes
 * clicks on the more row to its onClick. unbind reverses all of this.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.CustomExpandableListView;

public class EvaluateFragment_ViewBinding<T extends EvaluateFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can remove the click listener even after the target's field has been
   * cleared.
   */
  private View mineTripMoreView;

  public EvaluateFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mTripList = finder.findRequiredViewAsType(source, R.id.trip_list, "field 'mTripList'", CustomExpandableListView.class);
    target.mTripNull = finder.findRequiredViewAsType(source, R.id.trip_null, "field 'mTripNull'", LinearLayout.class);
    target.mNullIvIcon = finder.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = finder.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
    View view;
    // One view serves both the field and the click method, so it is found once and then cast.
    view = finder.findRequiredView(source, R.id.mine_trip_more, "field 'mMineTripMore' and method 'onClick'");
    target.mMineTripMore = finder.castView(view, R.id.mine_trip_more, "field 'mMineTripMore'", RelativeLayout.class);
    mineTripMoreView = view;
    // Rapid repeat clicks are ignored before the click reaches the fragment's onClick.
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
    // The target is null after the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTripList = null;
    target.mTripNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;
    target.mMineTripMore = null;

    // Removing the listener drops the listener's reference to the fragment.
    mineTripMoreView.setOnClickListener(null);
    mineTripMoreView = null;

    this.target = null;
  }
}
