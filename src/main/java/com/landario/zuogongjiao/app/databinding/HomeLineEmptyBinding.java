/*
 * Wraps the home_line_empty layout in a typed object that exposes its one TextView, tvTip. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.home_line_empty, and
 * every bind overload ends in ViewDataBinding.bind with that same layout id. The shorter overloads
 * only add DataBindingUtil.getDefaultComponent() as the component.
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

@SuppressWarnings("deprecation")
public abstract class HomeLineEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTip;

  /**
   * The base class records the root view and the number of observable local fields first; this
   * constructor then only stores the view it was handed.
   */
  protected HomeLineEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
  }

  @NonNull
  public static HomeLineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a non-null root and false,
    // root only supplies layout parameters.
    return ViewDataBinding.<HomeLineEmptyBinding>inflateInternal(inflater, R.layout.home_line_empty, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLineEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means no parent LayoutParams are built, so the layout root's layout_
    // attributes are not applied.
    return ViewDataBinding.<HomeLineEmptyBinding>inflateInternal(inflater, R.layout.home_line_empty, null, false, component);
  }

  public static HomeLineEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLineEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for home_line_empty being a HomeLineEmptyBinding
    // subclass.
    return (HomeLineEmptyBinding)bind(component, view, R.layout.home_line_empty);
  }
}
