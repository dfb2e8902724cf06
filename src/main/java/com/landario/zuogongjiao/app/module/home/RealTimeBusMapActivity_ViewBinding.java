/*
 * Looks up five views under a root view and sends clicks on the four clickable ones to
 * onViewClicked through one shared listener; the map view only gets a field. The activity-only
 * constructor uses the window's decor view as that root. unbind nulls the target first, then the
 * five fields, then detaches the four listeners.
 */
package com.landario.zuogongjiao.app.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.landario.zuogongjiao.app.R;

/**
 * Wires the annotated fields of RealTimeBusMapActivity and its onViewClicked handler (cancel,
 * location, refresh and the ride button) to the layout's views, and undoes that in unbind.
 */
public class RealTimeBusMapActivity_ViewBinding implements Unbinder {
  private RealTimeBusMapActivity target;

  private View ivCancelView;
  private View ivLocationView;
  private View ivRefreshView;
  private View suggestionTvCommitView;

  public RealTimeBusMapActivity_ViewBinding(RealTimeBusMapActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content can be
    // reached from it. The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RealTimeBusMapActivity_ViewBinding(final RealTimeBusMapActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance serves all four views. This works because it keeps no per-view state
    // and forwards whichever view was clicked.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(click);
    // The map view gets only a field and no listener, so there is no View reference for it for
    // unbind to detach.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.suggestion_tv_commit, "field 'suggestionTvCommit' and method 'onViewClicked'");
    target.suggestionTvCommit = Utils.castView(view, R.id.suggestion_tv_commit, "field 'suggestionTvCommit'", TextView.class);
    suggestionTvCommitView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    RealTimeBusMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field writes means a second unbind still fails with the
    // 'already cleared' message, even if a later step here throws.
    this.target = null;

    target.ivCancel = null;
    target.ivLocation = null;
    target.ivRefresh = null;
    target.mMapView = null;
    target.suggestionTvCommit = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    suggestionTvCommitView.setOnClickListener(null);
    suggestionTvCommitView = null;
  }
}
