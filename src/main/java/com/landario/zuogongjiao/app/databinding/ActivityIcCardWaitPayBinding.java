/*
 * Declares typed handles to twenty-one views of the card-order payment layout, including a custom
 * AddressView, three image views, a bottom LinearLayout and sixteen text labels. It declares no
 * bindable variable, so it has no setter or getter, and the views are driven only through these
 * fields. Each field is assigned once from constructor arguments that the concrete subclass casts
 * out of its bindings array. The static inflate and bind methods produce instances. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which
 * inflate or wrap activity_ic_card_wait_pay.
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
 * Typed references to the views of R.layout.activity_ic_card_wait_pay. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityIcCardWaitPayBinding extends ViewDataBinding {
  /**
   * Typed as the app's own AddressView, so the layout must use that class for this id or the
   * subclass cast fails during construction.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.ui.buycard.widget.AddressView addressView;

  @NonNull
  public final android.widget.ImageView iv;

  @NonNull
  public final android.widget.ImageView ivCodeCopy;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.TextView tv01;

  @NonNull
  public final android.widget.TextView tv02;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvCardType;

  @NonNull
  public final android.widget.TextView tvCheck;

  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final android.widget.TextView tvDeliveryMoney;

  @NonNull
  public final android.widget.TextView tvDeliveryType;

  @NonNull
  public final android.widget.TextView tvOrderNo;

  @NonNull
  public final android.widget.TextView tvOrderTime;

  @NonNull
  public final android.widget.TextView tvPay;

  @NonNull
  public final android.widget.TextView tvProductName;

  @NonNull
  public final android.widget.TextView tvProductPrice;

  @NonNull
  public final android.widget.TextView tvRechargeMoney;

  @NonNull
  public final android.widget.TextView tvStateName;

  @NonNull
  public final android.widget.TextView tvTotal;

  /**
   * Sixteen arguments are TextView and three are ImageView, so swapping two of the same type still
   * compiles but points a field at the wrong widget; callers must keep the declared order.
   */
  protected ActivityIcCardWaitPayBinding(Object _bindingComponent, View _root, int _localFieldCount, com.landario.zuogongjiao.app.ui.buycard.widget.AddressView addressView, android.widget.ImageView iv, android.widget.ImageView ivCodeCopy, android.widget.ImageView ivIcon, android.widget.LinearLayout llBottom, android.widget.TextView tv01, android.widget.TextView tv02, android.widget.TextView tvCancel, android.widget.TextView tvCardType, android.widget.TextView tvCheck, android.widget.TextView tvCountDown, android.widget.TextView tvDeliveryMoney, android.widget.TextView tvDeliveryType, android.widget.TextView tvOrderNo, android.widget.TextView tvOrderTime, android.widget.TextView tvPay, android.widget.TextView tvProductName, android.widget.TextView tvProductPrice, android.widget.TextView tvRechargeMoney, android.widget.TextView tvStateName, android.widget.TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.iv = iv;
    this.ivCodeCopy = ivCodeCopy;
    this.ivIcon = ivIcon;
    this.llBottom = llBottom;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvCancel = tvCancel;
    this.tvCardType = tvCardType;
    this.tvCheck = tvCheck;
    this.tvCountDown = tvCountDown;
    this.tvDeliveryMoney = tvDeliveryMoney;
    this.tvDeliveryType = tvDeliveryType;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPay = tvPay;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvStateName = tvStateName;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActivityIcCardWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged; attachToRoot true adds the new tree to
    // root right away.
    return ViewDataBinding.<ActivityIcCardWaitPayBinding>inflateInternal(inflater, R.layout.activity_ic_card_wait_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIcCardWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view stays detached until the caller adds it, for example
    // through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityIcCardWaitPayBinding>inflateInternal(inflater, R.layout.activity_ic_card_wait_pay, null, false, component);
  }

  public static ActivityIcCardWaitPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIcCardWaitPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view inflated from this layout elsewhere; the cast narrows the returned binding
    // to this type.
    return (ActivityIcCardWaitPayBinding)bind(component, view, R.layout.activity_ic_card_wait_pay);
  }
}
