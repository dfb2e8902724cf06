/*
 * Declares the binding for the set-password layout. It holds two EditText fields, a View and a
 * bindable SetPasswordActivity, which the concrete subclass stores through setActivity. The static
 * inflate overloads inflate activity_set_password through inflateInternal, and bind attaches to a
 * view already inflated from it. The overloads without a component argument use DataBindingUtil's
 * default component.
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
 * Typed references to the views of R.layout.activity_set_password. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPassword;

  @NonNull
  public final android.widget.EditText etPasswordConfirm;

  @NonNull
  public final android.view.View viewNext;

  /**
   * Read by getActivity and by the subclass's executeBindings, which wires a click listener to it.
   * It is null until set.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.password.SetPasswordActivity mActivity;

  /**
   * The subclass passes etPassword, etPasswordConfirm and viewNext in this order, matching its
   * binding slots 1 to 3.
   */
  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etPassword, android.widget.EditText etPasswordConfirm, android.view.View viewNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.viewNext = viewNext;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.password.SetPasswordActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.password.SetPasswordActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is inflated with no parent layout parameters.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for a view already inflated from activity_set_password.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
