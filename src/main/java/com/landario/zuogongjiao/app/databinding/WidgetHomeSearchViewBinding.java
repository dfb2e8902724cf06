/*
 * Holds typed references to the views of widget_home_search_view: the scan, search and up icons,
 * the city label and the search area. The static inflate and bind calls pass this layout's id to
 * ViewDataBinding. The concrete binding built there supplies the located views to the protected
 * constructor, which keeps each in a final field for callers to use instead of findViewById.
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

public abstract class WidgetHomeSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final View viewSearch;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the views arrive in the
   * same alphabetical order as the fields.
   */
  protected WidgetHomeSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScan, ImageView ivSearch, ImageView ivUp, TextView tvSelectCity,
      View viewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivUp = ivUp;
    this.tvSelectCity = tvSelectCity;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public static WidgetHomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetHomeSearchViewBinding>inflateInternal(inflater, R.layout.widget_home_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetHomeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied and the view starts
    // unattached.
    return ViewDataBinding.<WidgetHomeSearchViewBinding>inflateInternal(inflater, R.layout.widget_home_search_view, null, false, component);
  }

  public static WidgetHomeSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHomeSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from widget_home_search_view; the binding built for that id is
    // cast to this type.
    return (WidgetHomeSearchViewBinding)bind(component, view, R.layout.widget_home_search_view);
  }
}
