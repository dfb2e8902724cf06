/*
 * Exposes the HomeBottomTabView and the FrameLayout of R.layout.activity_main as typed fields, and
 * provides static entry points that inflate that layout or attach to an existing inflation. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in the base bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

/**
 * Typed references to the views of R.layout.activity_main. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final com.landario.zuogongjiao.app.widget.home.HomeBottomTabView bottomView;

  @NonNull
  public final android.widget.FrameLayout containerView;

  /**
   * The subclass supplies bottomView and containerView from bindings slots 1 and 2.
   * _localFieldCount goes straight to the base class.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.landario.zuogongjiao.app.widget.home.HomeBottomTabView bottomView, android.widget.FrameLayout containerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.containerView = containerView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a component installed with
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached. The caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_main, so view should be the root of an inflation of
    // that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
