/*
 * Connects WalkDistanceActivtity to its layout through a Finder, which decides how source is
 * searched. The wheel view goes into mWalkDistanceWv, and taps on the cancel and confirm views go
 * to the activity's onClick, which tells them apart by id. unbind reverses this once and throws if
 * called again.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;

public class WalkDistanceActivtity_ViewBinding<T extends WalkDistanceActivtity> implements Unbinder {
  protected T target;

  private View view_walk_distance_tv_cancle;

  private View view_walk_distance_tv_sure;

  /**
   * The type parameter lets any subclass of WalkDistanceActivtity use this binding; source must be
   * an object that finder knows how to search.
   */
  public WalkDistanceActivtity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mWalkDistanceWv = finder.findRequiredViewAsType(source, R.id.walk_distance_wv, "field 'mWalkDistanceWv'", WheelView.class);
    view = finder.findRequiredView(source, R.id.walk_distance_tv_cancle, "method 'onClick'");
    view_walk_distance_tv_cancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.walk_distance_tv_sure, "method 'onClick'");
    view_walk_distance_tv_sure = view;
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
    target.mWalkDistanceWv = null;
    // Both listeners capture target, so they are cleared before the view references are dropped.
    view_walk_distance_tv_cancle.setOnClickListener(null);
    view_walk_distance_tv_cancle = null;
    view_walk_distance_tv_sure.setOnClickListener(null);
    view_walk_distance_tv_sure = null;
    this.target = null;
  }
}
