/*
 * Holds typed handles to the four views of the forgot-password layout that have ids, plus one
 * bindable screen variable. It also offers static factories that either inflate that layout or
 * wrap a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The concrete
 * subclass holds the setter body and the rebinding, so callers get a binding here and then call
 * setActivity.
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
 * Typed references to the views of R.layout.activity_forget_password. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etVerificationCode;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.view.View viewNext;

  /**
   * Null until setActivity stores a screen; getActivity returns it, and the subclass's rebind pass
   * reads it.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.password.ForgetPasswordActivity mActivity;

  /**
   * The view arguments land in fields by position, so a subclass must pass them in exactly this
   * order; the Impl passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etPhone, android.widget.EditText etVerificationCode, android.widget.TextView tvCode, android.view.View viewNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.tvCode = tvCode;
    this.viewNext = viewNext;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.password.ForgetPasswordActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.password.ForgetPasswordActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is attached nowhere, so the
    // caller must add binding.getRoot() to a window or parent itself.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the general binding that comes back is cast to this
    // type.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
