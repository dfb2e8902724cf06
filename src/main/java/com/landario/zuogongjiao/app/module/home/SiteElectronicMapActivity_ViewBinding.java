/*
 * Binds SiteElectronicMapActivity's cancel icon, map view and location icon from a root view.
 * Clicks on the two icons go to onViewClicked, each through its own listener. unbind reverses all
 * of this once.
 */
package com.landario.zuogongjiao.app.module.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.landario.zuogongjiao.app.R;

/**
 * Wires the annotated fields of SiteElectronicMapActivity and its onViewClicked handler (the
 * cancel and location icons) to the layout's views, and undoes that in unbind.
 */
public class SiteElectronicMapActivity_ViewBinding implements Unbinder {
  private SiteElectronicMapActivity target;

  private View ivCancelView;
  private View ivLocationView;

  public SiteElectronicMapActivity_ViewBinding(SiteElectronicMapActivity target) {
    // Passing the decor view lets an activity bind without naming a root; every lookup below then
    // searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SiteElectronicMapActivity_ViewBinding(final SiteElectronicMapActivity target, View source) {
    this.target = target;

    View view;
    // Finding the view once and then casting it yields both the field and the listener from a
    // single search. A missing id fails with a message that names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SiteElectronicMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before anything else, so the check above rejects any second call even if
    // clearing the remaining fields fails partway.
    this.target = null;

    target.ivCancel = null;
    target.mMapView = null;
    target.ivLocation = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
