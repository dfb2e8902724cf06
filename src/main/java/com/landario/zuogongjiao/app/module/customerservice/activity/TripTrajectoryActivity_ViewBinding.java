/*
 * Fills a TripTrajectoryActivity's view fields from a Butter Knife Finder and source, and sends
 * clicks on the trajectory_ll view to the activity's onClick. The constructor does every lookup at
 * once, and each uses a findRequired call, so a missing id or a wrong view class fails binding
 * during construction. unbind reverses this: it nulls each field it set, removes the click
 * listener and clears target, so a second unbind call throws.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.landario.zuogongjiao.app.R;

public class TripTrajectoryActivity_ViewBinding<T extends TripTrajectoryActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view, since the activity has no field
   * for it.
   */
  private View trajectoryLlView;

  public TripTrajectoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTrajectoryIvArrow = finder.findRequiredViewAsType(source, R.id.trajectory_iv_arrow, "field 'mTrajectoryIvArrow'", ImageView.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.mTrajectoryTvStart = finder.findRequiredViewAsType(source, R.id.trajectory_tv_start, "field 'mTrajectoryTvStart'", TextView.class);
    target.mTrajectoryTvEnd = finder.findRequiredViewAsType(source, R.id.trajectory_tv_end, "field 'mTrajectoryTvEnd'", TextView.class);
    target.mTrajectoryTvDistance = finder.findRequiredViewAsType(source, R.id.trajectory_tv_distance, "field 'mTrajectoryTvDistance'", TextView.class);
    target.mTrajectoryTvTime = finder.findRequiredViewAsType(source, R.id.trajectory_tv_time, "field 'mTrajectoryTvTime'", TextView.class);
    target.mTrajectoryTvStationNum = finder.findRequiredViewAsType(source, R.id.trajectory_tv_station_num, "field 'mTrajectoryTvStationNum'", TextView.class);
    target.mTrajectoryLlInfo = finder.findRequiredViewAsType(source, R.id.trajectory_ll_info, "field 'mTrajectoryLlInfo'", LinearLayout.class);
    target.mTrajectoryRadioGroup = finder.findRequiredViewAsType(source, R.id.trajectory_radio_group, "field 'mTrajectoryRadioGroup'", RadioGroup.class);
    // Looked up as a plain View with no class check, unlike the typed lookups around it.
    target.mIndicatorView = finder.findRequiredView(source, R.id.indicatorView, "field 'mIndicatorView'");
    target.mTrajectoryViewpager = finder.findRequiredViewAsType(source, R.id.trajectory_viewpager, "field 'mTrajectoryViewpager'", ViewPager.class);
    target.mTrajectoryLlEvaluate = finder.findRequiredViewAsType(source, R.id.trajectory_ll_evaluate, "field 'mTrajectoryLlEvaluate'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.trajectory_ll, "method 'onClick'");
    trajectoryLlView = view;
    // DebouncingOnClickListener filters rapid repeat taps and hands the rest to doClick, which
    // passes the clicked view to the activity's onClick.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTrajectoryIvArrow = null;
    target.mMapView = null;
    target.mTitle = null;
    target.mTrajectoryTvStart = null;
    target.mTrajectoryTvEnd = null;
    target.mTrajectoryTvDistance = null;
    target.mTrajectoryTvTime = null;
    target.mTrajectoryTvStationNum = null;
    target.mTrajectoryLlInfo = null;
    target.mTrajectoryRadioGroup = null;
    target.mIndicatorView = null;
    target.mTrajectoryViewpager = null;
    target.mTrajectoryLlEvaluate = null;

    // Clearing the listener drops the anonymous class's reference to target, so this view no
    // longer keeps the activity reachable.
    trajectoryLlView.setOnClickListener(null);
    trajectoryLlView = null;

    this.target = null;
  }
}
