/*
 * Declares typed references to the views of the green-ride layout and a bindable activity
 * variable, along with static factories that either inflate that layout or attach to an already
 * inflated view. Each inflate or bind overload that takes no component forwards to its
 * component-taking form with the default data binding component. That form then passes the layout
 * resource to ViewDataBinding, which builds the concrete binding. The constructor only stores the
 * view references the subclass supplies, and the subclass decides what setActivity does.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.green.activity.GreenRideActivity;
import com.landario.zuogongjiao.app.widget.CustomScaleBarView;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public abstract class ActivityGreenRideBinding extends ViewDataBinding {
  @NonNull
  public final CustomScaleBarView customScaleBarView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout llBottomRoot;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RoundTextView tvRecords;

  @NonNull
  public final RoundTextView tvStart;

  @NonNull
  public final TextView tvTodayTotalMeter;

  @NonNull
  public final ImageView viewBack;

  /**
   * Holds the activity variable declared in the layout. It is written through setActivity and is
   * null until that call.
   */
  @Bindable
  protected GreenRideActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The subclass passes
   * 0.
   */
  protected ActivityGreenRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomScaleBarView customScaleBarView, ImageView iv, ConstraintLayout llBottomRoot,
      MapView mapView, RoundTextView tvRecords, RoundTextView tvStart, TextView tvTodayTotalMeter,
      ImageView viewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customScaleBarView = customScaleBarView;
    this.iv = iv;
    this.llBottomRoot = llBottomRoot;
    this.mapView = mapView;
    this.tvRecords = tvRecords;
    this.tvStart = tvStart;
    this.tvTodayTotalMeter = tvTodayTotalMeter;
    this.viewBack = viewBack;
  }

  /**
   * The subclass decides whether storing the activity also schedules a rebind.
   */
  public abstract void setActivity(@Nullable GreenRideActivity activity);

  @Nullable
  public GreenRideActivity getActivity() {
    // Returns the activity last stored, or null if none has been set.
    return mActivity;
  }

  @NonNull
  public static ActivityGreenRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root. With a null root there is no
    // parent whose layout params can be applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreenRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGreenRideBinding>inflateInternal(inflater, R.layout.activity_green_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGreenRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreenRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityGreenRideBinding>inflateInternal(inflater, R.layout.activity_green_ride, null, false, component);
  }

  @NonNull
  public static ActivityGreenRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreenRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_green_ride layout, because the cast depends on the
    // binding that was created for that layout.
    return (ActivityGreenRideBinding)bind(component, view, R.layout.activity_green_ride);
  }
}
