/*
 * Declares the typed references for the change-password layout, its activity variable, and static
 * factories that create or attach the binding. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_amend_password, and all bind overloads in
 * ViewDataBinding.bind with the same id. Overloads without a component argument use
 * DataBindingUtil's default component. A subclass maps the inflated views into these fields and
 * implements setActivity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity;

/**
 * Unlike the other fields, top holds the binding of an included layout rather than a view, so its
 * own views are reached through it.
 */
public abstract class ActivityAmendPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etPasswordOld;

  @NonNull
  public final ImageView ivOpenConfirmPwd;

  @NonNull
  public final ImageView ivOpenNewPwd;

  @NonNull
  public final ImageView ivOpenPwd;

  @NonNull
  public final ImageView ivTip;

  /**
   * Typed as BaseTopLayoutBinding, so callers go through this nested binding to reach the included
   * header's views.
   */
  @NonNull
  public final BaseTopLayoutBinding top;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetPassword;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvTip;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewNext;

  /**
   * Null until the subclass's setActivity stores a value, so getActivity can return null.
   */
  @Bindable
  protected AmendPasswordActivity mActivity;

  /**
   * Thirteen references arrive already cast from the subclass, and the final fields keep them
   * fixed after construction.
   */
  protected ActivityAmendPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPassword, EditText etPasswordConfirm, EditText etPasswordOld,
      ImageView ivOpenConfirmPwd, ImageView ivOpenNewPwd, ImageView ivOpenPwd, ImageView ivTip,
      BaseTopLayoutBinding top, TextView tvForgetPassword, TextView tvGetPassword, View tvTip,
      View viewLineBottom, View viewNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPasswordOld = etPasswordOld;
    this.ivOpenConfirmPwd = ivOpenConfirmPwd;
    this.ivOpenNewPwd = ivOpenNewPwd;
    this.ivOpenPwd = ivOpenPwd;
    this.ivTip = ivTip;
    this.top = top;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetPassword = tvGetPassword;
    this.tvTip = tvTip;
    this.viewLineBottom = viewLineBottom;
    this.viewNext = viewNext;
  }

  /**
   * The subclass decides whether storing the activity marks the binding dirty.
   */
  public abstract void setActivity(@Nullable AmendPasswordActivity Activity);

  @Nullable
  public AmendPasswordActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAmendPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, keeping one inflation
    // path per shape.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmendPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is passed through unchanged to inflateInternal.
    return ViewDataBinding.<ActivityAmendPasswordBinding>inflateInternal(inflater, R.layout.activity_amend_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAmendPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmendPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the inflated root is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivityAmendPasswordBinding>inflateInternal(inflater, R.layout.activity_amend_password, null, false, component);
  }

  public static ActivityAmendPasswordBinding bind(@NonNull View view) {
    // Uses the default component, so both bind overloads take the same route.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmendPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for the view comes from the change-password layout.
    return (ActivityAmendPasswordBinding)bind(component, view, R.layout.activity_amend_password);
  }
}
