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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity;

/**
 * Typed view holder for activity_login. It has one final field per view with an id, plus the
 * bindable activity variable. Every field is set once in the constructor and is non-null
 * afterwards.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * A ConstraintLayout Group. Its visibility is applied to every view it references on the next
   * layout pass. A visibility set directly on one of those views can therefore be overridden by
   * the group.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupCode;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivOpenPwd;

  @NonNull
  public final ImageView ivPhoneClose;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLoginTip;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvHelloBus;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMessageLogin;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvService;

  /**
   * Plain View fields with no widget behaviour. Only properties such as visibility or background
   * apply to them.
   */
  @NonNull
  public final View viewCheck;

  @NonNull
  public final View viewLine;

  @Bindable
  protected LoginActivity mActivity;

  /**
   * Views arrive in alphabetical order of their ids, and the subclass passes them by position.
   * Many share a type, so a swapped argument still compiles but binds the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etPassword, EditText etPhone, EditText etVerificationCode,
      Group groupCode, Group groupPassword, ImageView ivBack, ImageView ivCode,
      ImageView ivLoginBg, ImageView ivOpenPwd, ImageView ivPhoneClose, ImageView ivQq,
      ImageView ivWechat, TextView tvAgree, TextView tvCode, TextView tvCodeLoginTip,
      TextView tvForgetPassword, TextView tvHello, TextView tvHelloBus, TextView tvLogin,
      TextView tvMessageLogin, TextView tvOtherLogin, TextView tvPrivacyAgreement,
      TextView tvPwdLogin, TextView tvRegister, TextView tvService, View viewCheck, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.groupCode = groupCode;
    this.groupPassword = groupPassword;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.ivLoginBg = ivLoginBg;
    this.ivOpenPwd = ivOpenPwd;
    this.ivPhoneClose = ivPhoneClose;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.tvAgree = tvAgree;
    this.tvCode = tvCode;
    this.tvCodeLoginTip = tvCodeLoginTip;
    this.tvForgetPassword = tvForgetPassword;
    this.tvHello = tvHello;
    this.tvHelloBus = tvHelloBus;
    this.tvLogin = tvLogin;
    this.tvMessageLogin = tvMessageLogin;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvPwdLogin = tvPwdLogin;
    this.tvRegister = tvRegister;
    this.tvService = tvService;
    this.viewCheck = viewCheck;
    this.viewLine = viewLine;
  }

  /**
   * Implementations decide whether storing the activity schedules a rebind. Passing null clears
   * it.
   */
  public abstract void setActivity(@Nullable LoginActivity activity);

  /**
   * Null until setActivity has been called.
   */
  @Nullable
  public LoginActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. With true, the inflated tree is
   * added to it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if root element 
   * of your layout already has a binding. DataBindingComponent will be casted internally. 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead. Custom 
   * component should now be set via {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root gets no parent-derived layout parameters until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if root element 
   * of your layout already has a binding. DataBindingComponent will be casted internally. 
   * @deprecated use {@link #inflate(LayoutInflater)} instead. Custom 
   * component should now be set via {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an activity_login layout that was already inflated. The returned
   * binding is cast to this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if root element 
   * of your layout already has a binding. DataBindingComponent will be casted internally. 
   * @deprecated use {@link #bind(View)} instead. Custom component should now be set 
   * via {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding's layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
