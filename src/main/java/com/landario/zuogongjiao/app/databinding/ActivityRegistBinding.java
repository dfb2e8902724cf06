/*
 * Declares the typed views of the registration layout and its RegisterActivity variable, plus
 * static inflate and bind factories tied to R.layout.activity_regist. A concrete subclass
 * implements setActivity and the binding pass. The factories differ only in whether a parent is
 * given and which binding component is used. The non-deprecated ones pass DataBindingUtil's
 * default component.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.register.RegisterActivity;

public abstract class ActivityRegistBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivPhoneClose;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvHelloBus;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final View viewCheck;

  /**
   * Bindable, so a change can be announced to property observers. Only subclasses write it,
   * through setActivity.
   */
  @Bindable
  protected RegisterActivity mActivity;

  /**
   * Values are stored in parameter order. A reordered parameter list would put views under the
   * wrong names even when the types match, for example among the four EditTexts from etPassword to
   * etVerificationCode.
   */
  protected ActivityRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etPassword, EditText etPasswordConfirm, EditText etPhone,
      EditText etVerificationCode, ImageView ivBack, ImageView ivLoginBg, ImageView ivPhoneClose,
      TextView tvAgree, TextView tvCode, TextView tvHello, TextView tvHelloBus, TextView tvLogin,
      TextView tvPrivacyAgreement, TextView tvService, TextView tvToLogin, View viewCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.ivLoginBg = ivLoginBg;
    this.ivPhoneClose = ivPhoneClose;
    this.tvAgree = tvAgree;
    this.tvCode = tvCode;
    this.tvHello = tvHello;
    this.tvHelloBus = tvHelloBus;
    this.tvLogin = tvLogin;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvService = tvService;
    this.tvToLogin = tvToLogin;
    this.viewCheck = viewCheck;
  }

  /**
   * The concrete binding decides whether setting the activity marks bits dirty and schedules a
   * rebind.
   */
  public abstract void setActivity(@Nullable RegisterActivity activity);

  /**
   * Null until setActivity has been called with a non-null activity.
   */
  @Nullable
  public RegisterActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component: binding adapters registered through DataBindingUtil apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRegistBinding>inflateInternal(inflater, R.layout.activity_regist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is created detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistBinding>inflateInternal(inflater, R.layout.activity_regist, null, false, component);
  }

  public static ActivityRegistBinding bind(@NonNull View view) {
    // For a view already inflated from activity_regist, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding for the layout id, and the cast narrows it, so the
    // view must come from activity_regist.
    return (ActivityRegistBinding)bind(component, view, R.layout.activity_regist);
  }
}
