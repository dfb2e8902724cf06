/*
 * Wraps the home_near_station_head_view layout in a typed object holding two ImageViews, three
 * TextViews and one plain View, so callers reach them without looking them up by id. The
 * constructor receives each view already resolved and only stores it. Instances come from inflate
 * or bind, which pass R.layout.home_near_station_head_view to ViewDataBinding so that its
 * registered mapper builds the concrete subclass. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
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

@SuppressWarnings("deprecation")
public abstract class HomeNearStationHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final ImageView ivStation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNearStationTag;

  @NonNull
  public final TextView tvStationName;

  /**
   * Declared only as View, so callers get plain View methods from this field without a cast.
   */
  @NonNull
  public final View viewRoot;

  /**
   * A subclass must pass the views in this parameter order; swapping two views of the same type
   * would compile but leave the fields pointing at the wrong widgets.
   */
  protected HomeNearStationHeadViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView ivArr, @NonNull ImageView ivStation,
      @NonNull TextView tvDistance, @NonNull TextView tvNearStationTag,
      @NonNull TextView tvStationName, @NonNull View viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArr = ivArr;
    this.ivStation = ivStation;
    this.tvDistance = tvDistance;
    this.tvNearStationTag = tvNearStationTag;
    this.tvStationName = tvStationName;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static HomeNearStationHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNearStationHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here, so changing the layout id on this line changes what every
    // overload inflates.
    return ViewDataBinding.<HomeNearStationHeadViewBinding>inflateInternal(inflater, R.layout.home_near_station_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNearStationHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNearStationHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachment is off, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<HomeNearStationHeadViewBinding>inflateInternal(inflater, R.layout.home_near_station_head_view, null, false, component);
  }

  public static HomeNearStationHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNearStationHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Used on a view that already exists; the cast holds only when the binding mapped to this
    // layout id is a HomeNearStationHeadViewBinding.
    return (HomeNearStationHeadViewBinding)bind(component, view, R.layout.home_near_station_head_view);
  }
}
