/*
 * Holds typed references to the amend phone layout's views and the bound AmendPhoneNumActivity,
 * and offers static inflate and bind factories; the concrete subclass supplies setActivity and the
 * binding logic. The overloads without a component use DataBindingUtil's default component. Every
 * path ends in inflateInternal or bind with R.layout.activity_amend_phone.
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
 * Typed references to the views of R.layout.activity_amend_phone. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityAmendPhoneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPhoneNum;

  @NonNull
  public final android.widget.EditText etVerificationCode;

  /**
   * This is the binding of the included top bar layout, not a plain view.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvPhoneNum;

  @NonNull
  public final android.view.View viewNext;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.mine.activity.AmendPhoneNumActivity mActivity;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 1, for the observed top
   * binding.
   */
  protected ActivityAmendPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etPhoneNum, android.widget.EditText etVerificationCode, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top, android.widget.TextView tvCode, android.widget.TextView tvPhoneNum, android.view.View viewNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.top = top;
    this.tvCode = tvCode;
    this.tvPhoneNum = tvPhoneNum;
    this.viewNext = viewNext;
  }

  /**
   * Implemented by the subclass, which stores the activity, marks it dirty and requests a rebind.
   */
  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.mine.activity.AmendPhoneNumActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.mine.activity.AmendPhoneNumActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAmendPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmendPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAmendPhoneBinding>inflateInternal(inflater, R.layout.activity_amend_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAmendPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmendPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAmendPhoneBinding>inflateInternal(inflater, R.layout.activity_amend_phone, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ActivityAmendPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmendPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for the view against R.layout.activity_amend_phone and casts it to this
    // type.
    return (ActivityAmendPhoneBinding)bind(component, view, R.layout.activity_amend_phone);
  }
}
