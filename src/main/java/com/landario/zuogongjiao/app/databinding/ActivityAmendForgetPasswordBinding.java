/*
 * Declares the view references and the activity variable for the forgot-password verification
 * layout, along with static factories that inflate or bind it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal using R.layout.activity_amend_forget_password, and each bind
 * overload in ViewDataBinding.bind with that id. The versions without a component argument use
 * DataBindingUtil's default component. A subclass supplies the mapped views and the setActivity
 * behavior.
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
import com.landario.zuogongjiao.app.ui.password.AmendForgetPasswordActivity;

/**
 * Several members are typed as plain View, such as tvTip, viewNext and viewTitle, so callers get
 * only View methods on them without a cast.
 */
public abstract class ActivityAmendForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final View tvTip;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewPhoneLeft;

  @NonNull
  public final View viewTitle;

  /**
   * Remains null until setActivity runs in the subclass, so getActivity may return null.
   */
  @Bindable
  protected AmendForgetPasswordActivity mActivity;

  /**
   * All nine views are passed already cast, and the final fields keep them fixed for the binding's
   * life.
   */
  protected ActivityAmendForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etVerificationCode, ImageView ivTip, TextView tvCode,
      TextView tvPhoneNum, View tvTip, View viewLineBottom, View viewNext, View viewPhoneLeft,
      View viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVerificationCode = etVerificationCode;
    this.ivTip = ivTip;
    this.tvCode = tvCode;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTip = tvTip;
    this.viewLineBottom = viewLineBottom;
    this.viewNext = viewNext;
    this.viewPhoneLeft = viewPhoneLeft;
    this.viewTitle = viewTitle;
  }

  /**
   * The subclass decides whether storing the activity marks the binding dirty and rebinds.
   */
  public abstract void setActivity(@Nullable AmendForgetPasswordActivity Activity);

  @Nullable
  public AmendForgetPasswordActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAmendForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the inflation path stays in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmendForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot then has nothing to attach to.
    return ViewDataBinding.<ActivityAmendForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_amend_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAmendForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmendForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view receives no parent layout
    // parameters and stays detached.
    return ViewDataBinding.<ActivityAmendForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_amend_forget_password, null, false, component);
  }

  public static ActivityAmendForgetPasswordBinding bind(@NonNull View view) {
    // Uses the default component, so both bind overloads share the same lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmendForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view belonging to the forgot-password layout.
    return (ActivityAmendForgetPasswordBinding)bind(component, view, R.layout.activity_amend_forget_password);
  }
}
