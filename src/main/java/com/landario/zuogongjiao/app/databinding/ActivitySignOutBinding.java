/*
 * Holds typed references to the views of the sign-out layout: a back image, three further images,
 * a state image and two text views. It creates them either by inflating the layout or by wrapping
 * an already inflated tree. The shortcut inflate and bind forms fill in the library's default
 * component and defer to their deprecated counterparts, so every creation path ends in
 * inflateInternal or in the base class bind.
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
 * Typed references to the views of R.layout.activity_sign_out. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivitySignOutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivOne;

  @NonNull
  public final android.widget.ImageView ivState;

  @NonNull
  public final android.widget.ImageView ivThree;

  @NonNull
  public final android.widget.ImageView ivTwo;

  @NonNull
  public final android.widget.TextView tvLocation;

  @NonNull
  public final android.widget.TextView tvTip;

  /**
   * The subclass passes the views in the order it found them by id; swapping two arguments of the
   * same type would still compile but would wire the wrong view to a field.
   */
  protected ActivitySignOutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivOne, android.widget.ImageView ivState, android.widget.ImageView ivThree, android.widget.ImageView ivTwo, android.widget.TextView tvLocation, android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivOne = ivOne;
    this.ivState = ivState;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.tvLocation = tvLocation;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivitySignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root right away; when it is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivitySignOutBinding>inflateInternal(inflater, R.layout.activity_sign_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignOutBinding>inflateInternal(inflater, R.layout.activity_sign_out, null, false, component);
  }

  public static ActivitySignOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding class that matches this view tree.
    return (ActivitySignOutBinding)bind(component, view, R.layout.activity_sign_out);
  }
}
