/*
 * Declares the binding for the pay type selection layout. It holds a Switch, the binding of the
 * included top layout and a bindable SelectPayTypeActivity, which the concrete subclass sets
 * through setActivity. The static inflate overloads inflate activity_select_pay_type through
 * inflateInternal, and bind attaches to a view already inflated from it. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

/**
 * Typed references to the views of R.layout.activity_select_pay_type. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivitySelectPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Switch swMessage;

  /**
   * This is the nested binding of the included top layout, not a plain view, so that layout's own
   * views are reached through it.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top;

  /**
   * getActivity returns this; it stays null until the subclass's setActivity stores a value.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.code.activity.SelectPayTypeActivity mActivity;

  /**
   * The subclass passes the Switch before the top binding, matching this parameter order.
   */
  protected ActivitySelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Switch swMessage, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swMessage = swMessage;
    this.top = top;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.code.activity.SelectPayTypeActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.code.activity.SelectPayTypeActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPayTypeBinding>inflateInternal(inflater, R.layout.activity_select_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPayTypeBinding>inflateInternal(inflater, R.layout.activity_select_pay_type, null, false, component);
  }

  public static ActivitySelectPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, which is expected to have been inflated from
    // activity_select_pay_type.
    return (ActivitySelectPayTypeBinding)bind(component, view, R.layout.activity_select_pay_type);
  }
}
