/*
 * Exposes the back image and the location text of the sign-out tip layout as typed fields. It
 * builds that object by inflating the layout or by wrapping an existing tree. Each convenience
 * overload resolves to inflateInternal or to the base class bind, supplying the library's default
 * component when none is given.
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
 * Typed references to the views of R.layout.activity_sign_out_tip. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivitySignOutTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvLocation;

  /**
   * The subclass supplies the back image and then the location text, after locating both by id.
   */
  protected ActivitySignOutTipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static ActivitySignOutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignOutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The boolean decides whether the new tree is added to root at once or only sized against it.
    return ViewDataBinding.<ActivitySignOutTipBinding>inflateInternal(inflater, R.layout.activity_sign_out_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignOutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignOutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container, and the caller
    // must add it wherever it is needed.
    return ViewDataBinding.<ActivitySignOutTipBinding>inflateInternal(inflater, R.layout.activity_sign_out_tip, null, false, component);
  }

  public static ActivitySignOutTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignOutTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignOutTipBinding)bind(component, view, R.layout.activity_sign_out_tip);
  }
}
