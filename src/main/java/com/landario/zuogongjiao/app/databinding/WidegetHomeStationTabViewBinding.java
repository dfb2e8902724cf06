/*
 * Exposes the wideget_home_station_tab_view layout as a binding holding seven views: one
 * ImageView, three TextViews and three plain Views. Instances come from inflating the layout or
 * from binding a view that already exists. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to its deprecated counterpart. That counterpart
 * calls ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public abstract class WidegetHomeStationTabViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInverting;

  @NonNull
  public final TextView tvHomeLine;

  @NonNull
  public final TextView tvHomeNearStation;

  @NonNull
  public final TextView tvInverting;

  @NonNull
  public final View viewInverting;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewStation;

  /**
   * A subclass passes the seven views in the order of the parameter list, and each is stored in
   * the field of the same name. Swapping two arguments of the same type, such as two TextViews,
   * would compile but attach the fields to the wrong views.
   */
  protected WidegetHomeStationTabViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInverting, TextView tvHomeLine, TextView tvHomeNearStation,
      TextView tvInverting, View viewInverting, View viewLine, View viewStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInverting = ivInverting;
    this.tvHomeLine = tvHomeLine;
    this.tvHomeNearStation = tvHomeNearStation;
    this.tvInverting = tvInverting;
    this.viewInverting = viewInverting;
    this.viewLine = viewLine;
    this.viewStation = viewStation;
  }

  @NonNull
  public static WidegetHomeStationTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidegetHomeStationTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so with attachToRoot true the inflated tab
    // view is added to root.
    return ViewDataBinding.<WidegetHomeStationTabViewBinding>inflateInternal(inflater, R.layout.wideget_home_station_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidegetHomeStationTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidegetHomeStationTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<WidegetHomeStationTabViewBinding>inflateInternal(inflater, R.layout.wideget_home_station_tab_view, null, false, component);
  }

  public static WidegetHomeStationTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidegetHomeStationTabViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of bind for the wideget_home_station_tab_view layout id to this type.
    return (WidegetHomeStationTabViewBinding)bind(component, view, R.layout.wideget_home_station_tab_view);
  }
}
