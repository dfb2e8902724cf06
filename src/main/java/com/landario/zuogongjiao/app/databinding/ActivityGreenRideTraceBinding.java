/*
 * Declares typed references to the views of the green-ride trace layout, including its map, list
 * and bottom panel, plus a bindable activity variable. The static inflate and bind factories
 * resolve to ViewDataBinding with the activity_green_ride_trace resource. Overloads without a
 * component fill in DataBindingUtil's default component. The constructor stores the views supplied
 * by the subclass and leaves setActivity abstract.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.green.activity.GreenRideTraceActivity;
import com.landario.zuogongjiao.app.widget.CustomScaleBarView;

public abstract class ActivityGreenRideTraceBinding extends ViewDataBinding {
  @NonNull
  public final CustomScaleBarView customScaleBarView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llBottomRoot;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final ImageView viewBack;

  /**
   * Holds the layout's activity variable. It stays null until setActivity is called.
   */
  @Bindable
  protected GreenRideTraceActivity mActivity;

  /**
   * The subclass passes 0 as _localFieldCount because it watches no observable fields.
   */
  protected ActivityGreenRideTraceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomScaleBarView customScaleBarView, LinearLayout llBottom,
      ConstraintLayout llBottomRoot, MapView mapView, RecyclerView rv, TextView tvCurrentDay,
      ImageView viewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customScaleBarView = customScaleBarView;
    this.llBottom = llBottom;
    this.llBottomRoot = llBottomRoot;
    this.mapView = mapView;
    this.rv = rv;
    this.tvCurrentDay = tvCurrentDay;
    this.viewBack = viewBack;
  }

  /**
   * The implementing class determines whether a change of activity leads to a rebind.
   */
  public abstract void setActivity(@Nullable GreenRideTraceActivity activity);

  @Nullable
  public GreenRideTraceActivity getActivity() {
    // Returns the most recently stored activity, which may be null.
    return mActivity;
  }

  @NonNull
  public static ActivityGreenRideTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreenRideTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGreenRideTraceBinding>inflateInternal(inflater, R.layout.activity_green_ride_trace, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGreenRideTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreenRideTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned binding's root is detached.
    return ViewDataBinding.<ActivityGreenRideTraceBinding>inflateInternal(inflater, R.layout.activity_green_ride_trace, null, false, component);
  }

  @NonNull
  public static ActivityGreenRideTraceBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_green_ride_trace.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreenRideTraceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of activity_green_ride_trace.
    return (ActivityGreenRideTraceBinding)bind(component, view, R.layout.activity_green_ride_trace);
  }
}
