/*
 * Exposes the select_city_bottom_tip_view layout as a binding with a single TextView, tvBottom.
 * Instances come from inflating the layout or from binding a view that already exists. Each
 * overload without a component fetches DataBindingUtil's default component and forwards to its
 * deprecated counterpart. That counterpart calls ViewDataBinding.inflateInternal or bind with the
 * layout id.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public abstract class SelectCityBottomTipViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBottom;

  /**
   * A subclass calls this with the view found for tvBottom; the local observable field count goes
   * straight to ViewDataBinding.
   */
  protected SelectCityBottomTipViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBottom = tvBottom;
  }

  @NonNull
  public static SelectCityBottomTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCityBottomTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so the caller decides whether the inflated
    // views join root.
    return ViewDataBinding.<SelectCityBottomTipViewBinding>inflateInternal(inflater, R.layout.select_city_bottom_tip_view, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCityBottomTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCityBottomTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving it to the caller to place the
    // returned root view.
    return ViewDataBinding.<SelectCityBottomTipViewBinding>inflateInternal(inflater, R.layout.select_city_bottom_tip_view, null, false, component);
  }

  public static SelectCityBottomTipViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCityBottomTipViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of bind for the select_city_bottom_tip_view layout id to this type.
    return (SelectCityBottomTipViewBinding)bind(component, view, R.layout.select_city_bottom_tip_view);
  }
}
