/*
 * Connects RecommendationSchemeActivity's annotated view fields and its onClick method to views in
 * its layout, and undoes that in unbind. The one-argument constructor searches under the window's
 * decor view. The two-argument one looks up each id under source, casts it into the target's
 * field, and gives each clickable view a DebouncingOnClickListener that forwards to
 * target.onClick. The six View fields keep the clickable views so unbind can remove their
 * listeners after clearing the target's fields.
 */
package com.landario.zuogongjiao.app.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class RecommendationSchemeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RecommendationSchemeActivity target;

  private View myServiceBackView;
  private View ivLocationView;
  private View startLocationView;
  private View ivMapView;
  private View endLocationView;
  private View reverseBtnView;

  /**
   * Uses the decor view so every id in the activity's window can be found.
   */
  public RecommendationSchemeActivity_ViewBinding(RecommendationSchemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendationSchemeActivity_ViewBinding(final RecommendationSchemeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with a message naming the field and method, if the id is not in
    // source.
    view = Utils.findRequiredView(source, R.id.my_service_back, "field 'myServiceBack' and method 'onClick'");
    target.myServiceBack = Utils.castView(view, R.id.my_service_back, "field 'myServiceBack'", ImageView.class);
    myServiceBackView = view;
    // ButterKnife's debouncing listener drops a click that closely follows another, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTravelTvMylocation = Utils.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onClick'");
    target.startLocation = Utils.castView(view, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    startLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTravelTvTogo = Utils.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'mTravelTvTogo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onClick'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    ivMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onClick'");
    target.endLocation = Utils.castView(view, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    endLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click binding, so no View reference is kept for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.no_ll = Utils.findRequiredViewAsType(source, R.id.no_ll, "field 'no_ll'", LinearLayout.class);
    target.null_info = Utils.findRequiredViewAsType(source, R.id.null_info, "field 'null_info'", TextView.class);
    // reverse_btn binds only the click method, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.reverse_btn, "method 'onClick'");
    reverseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendationSchemeActivity target = this.target;
    // Calling unbind twice throws instead of failing on the already cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myServiceBack = null;
    target.mTravelTvMylocation = null;
    target.ivLocation = null;
    target.startLocation = null;
    target.mTravelTvTogo = null;
    target.ivMap = null;
    target.endLocation = null;
    target.mRecyclerView = null;
    target.no_ll = null;
    target.null_info = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which refer to
    // the target activity.
    myServiceBackView.setOnClickListener(null);
    myServiceBackView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    ivMapView.setOnClickListener(null);
    ivMapView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
    reverseBtnView.setOnClickListener(null);
    reverseBtnView = null;
  }
}
