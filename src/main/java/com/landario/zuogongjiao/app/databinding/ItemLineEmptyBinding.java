/*
 * Wraps the item_line_empty layout in a typed object exposing its one TextView, tvTip. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.item_line_empty, and
 * every bind overload reaches ViewDataBinding.bind with that id. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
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
public abstract class ItemLineEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTip;

  /**
   * The base constructor records the root and the observable field count; this constructor then
   * stores only the already-resolved TextView.
   */
  protected ItemLineEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
  }

  @NonNull
  public static ItemLineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false with a non-null root only uses root
    // for layout parameters.
    return ViewDataBinding.<ItemLineEmptyBinding>inflateInternal(inflater, R.layout.item_line_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLineEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no parent LayoutParams are created, so the layout root's layout_
    // attributes are not applied.
    return ViewDataBinding.<ItemLineEmptyBinding>inflateInternal(inflater, R.layout.item_line_empty, null, false, component);
  }

  public static ItemLineEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLineEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_line_empty mapping to an ItemLineEmptyBinding subclass.
    return (ItemLineEmptyBinding)bind(component, view, R.layout.item_line_empty);
  }
}
