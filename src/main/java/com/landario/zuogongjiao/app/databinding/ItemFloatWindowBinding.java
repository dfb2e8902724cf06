/*
 * Wraps the item_float_window layout in a typed object with three AppCompatEditText inputs, an
 * ImageView and a RecyclerView. ItemFloatWindowBindingImpl is the concrete subclass: it resolves
 * these views by id and passes them to the protected constructor. Callers obtain an instance
 * through inflate or bind, which pass R.layout.item_float_window to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;

@SuppressWarnings("deprecation")
public abstract class ItemFloatWindowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etCityCode;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * No adapter or layout manager is set on this RecyclerView here; a RecyclerView shows no items
   * until callers set both.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The parameter order (etAddress, etCityCode, etSearch, ivBack, rv) must match the casts in
   * ItemFloatWindowBindingImpl, which index its bindings array in this same order.
   */
  protected ItemFloatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etCityCode,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivBack, @NonNull RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etCityCode = etCityCode;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rv = rv;
  }

  @NonNull
  public static ItemFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<ItemFloatWindowBinding>inflateInternal(inflater, R.layout.item_float_window, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachment off means the root view's layout_ attributes get no parent
    // LayoutParams.
    return ViewDataBinding.<ItemFloatWindowBinding>inflateInternal(inflater, R.layout.item_float_window, null, false, component);
  }

  public static ItemFloatWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFloatWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout-id mapping returning an ItemFloatWindowBinding for
    // item_float_window.
    return (ItemFloatWindowBinding)bind(component, view, R.layout.item_float_window);
  }
}
