/*
 * Typed access to the back icon, title text and top root view of base_top_layout. It declares no
 * variables, so it has no setters and only stores the three views handed to its constructor. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which creates the
 * concrete binding; overloads without a component argument forward with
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

public abstract class BaseTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTopRoot;

  /**
   * Views arrive already resolved from the layout and are kept in final fields.
   */
  protected BaseTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, View viewTopRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewTopRoot = viewTopRoot;
  }

  @NonNull
  public static BaseTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseTopLayoutBinding>inflateInternal(inflater, R.layout.base_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment gives a detached view.
    return ViewDataBinding.<BaseTopLayoutBinding>inflateInternal(inflater, R.layout.base_top_layout, null, false, component);
  }

  /**
   * Wraps an existing base_top_layout view instead of inflating a new one.
   */
  public static BaseTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseTopLayoutBinding)bind(component, view, R.layout.base_top_layout);
  }
}
