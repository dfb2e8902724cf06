/*
 * Exposes the phone-binding screen's views as final fields set once by the constructor: an
 * agreement checkbox, phone and verification-code inputs, several text views and four plain View
 * references. Static inflate and bind methods send the activity_bind_phone layout id through
 * ViewDataBinding, so the concrete subclass for that layout is built. The screen's activity lives
 * in the @Bindable mActivity, which is written through the abstract setActivity and read back by
 * getActivity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.login.activity.BindPhoneActivity;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewPhoneLeft;

  @NonNull
  public final View viewTopRoot;

  @Bindable
  protected BindPhoneActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the eleven views
   * arrive in the same order as the fields above.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etPhone, EditText etVerificationCode, TextView tvAgree,
      TextView tvCode, TextView tvPrivacyAgreement, TextView tvService, View viewLineBottom,
      View viewNext, View viewPhoneLeft, View viewTopRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.tvAgree = tvAgree;
    this.tvCode = tvCode;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvService = tvService;
    this.viewLineBottom = viewLineBottom;
    this.viewNext = viewNext;
    this.viewPhoneLeft = viewPhoneLeft;
    this.viewTopRoot = viewTopRoot;
  }

  /**
   * Left abstract so the subclass decides whether setting the activity marks any views for
   * rebinding.
   */
  public abstract void setActivity(@Nullable BindPhoneActivity activity);

  @Nullable
  public BindPhoneActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot true the new tree is added to root at once; with false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, so the caller must place getRoot() into a view
   * hierarchy.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_bind_phone, using the default binding
   * component.
   */
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is built, so the view must come from
    // activity_bind_phone for the cast to hold.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
