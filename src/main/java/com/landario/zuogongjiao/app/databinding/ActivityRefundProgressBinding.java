/*
 * Holds typed references to the 34 named views of the refund progress layout, plus the
 * ShopRefundProgressActivity variable bound to it. A concrete subclass supplies the views through
 * the protected constructor and implements setActivity, while getActivity reads mActivity back.
 * The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an already inflated root. In each pair, the short form passes DataBindingUtil's
 * default component to the deprecated long form.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.ShopRefundProgressActivity;

public abstract class ActivityRefundProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivApplying;

  @NonNull
  public final ImageView ivApplyingSuccess;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivRefundDetails;

  /**
   * Declared as a TextView even though it shares the iv prefix of the image fields, so code must
   * treat it as text.
   */
  @NonNull
  public final TextView ivShopName;

  /**
   * Also a TextView; the same holds as for ivShopName.
   */
  @NonNull
  public final TextView ivShopType;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final TextView tvApplying;

  @NonNull
  public final TextView tvApplyingSuccess;

  @NonNull
  public final TextView tvApplyingSuccessTime;

  @NonNull
  public final TextView tvApplyingTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyRefund;

  @NonNull
  public final TextView tvMoneyRoot;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumContent;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumRoot;

  @NonNull
  public final TextView tvRefundStyle;

  @NonNull
  public final TextView tvRefundStyleRoot;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * This field and the view fields below it are typed only as View, so only generic View
   * operations such as visibility apply without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineFour;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineThree;

  @NonNull
  public final View viewLineTwo;

  @NonNull
  public final View viewTopRoot;

  /**
   * Null until a subclass's setActivity stores a value.
   */
  @Bindable
  protected ShopRefundProgressActivity mActivity;

  /**
   * The parameters follow the alphabetical order of the field names, not the layout order. A
   * subclass must pass each view in exactly this position: neighbouring parameters share a type,
   * so a swap would compile but wire the wrong view.
   */
  protected ActivityRefundProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivApplying, ImageView ivApplyingSuccess, ImageView ivBack,
      ImageView ivGreen, ImageView ivOrder, ImageView ivRefundDetails, TextView ivShopName,
      TextView ivShopType, ImageView ivSubmit, TextView tvApplying, TextView tvApplyingSuccess,
      TextView tvApplyingSuccessTime, TextView tvApplyingTime, TextView tvMoney,
      TextView tvMoneyRefund, TextView tvMoneyRoot, TextView tvNum, TextView tvNumContent,
      TextView tvOrderNum, TextView tvOrderNumRoot, TextView tvRefundStyle,
      TextView tvRefundStyleRoot, TextView tvState, TextView tvSubmit, TextView tvSubmitTime,
      TextView tvTip, TextView tvTitle, TextView tvTotalMoney, View viewLine, View viewLineFour,
      View viewLineOne, View viewLineThree, View viewLineTwo, View viewTopRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApplying = ivApplying;
    this.ivApplyingSuccess = ivApplyingSuccess;
    this.ivBack = ivBack;
    this.ivGreen = ivGreen;
    this.ivOrder = ivOrder;
    this.ivRefundDetails = ivRefundDetails;
    this.ivShopName = ivShopName;
    this.ivShopType = ivShopType;
    this.ivSubmit = ivSubmit;
    this.tvApplying = tvApplying;
    this.tvApplyingSuccess = tvApplyingSuccess;
    this.tvApplyingSuccessTime = tvApplyingSuccessTime;
    this.tvApplyingTime = tvApplyingTime;
    this.tvMoney = tvMoney;
    this.tvMoneyRefund = tvMoneyRefund;
    this.tvMoneyRoot = tvMoneyRoot;
    this.tvNum = tvNum;
    this.tvNumContent = tvNumContent;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumRoot = tvOrderNumRoot;
    this.tvRefundStyle = tvRefundStyle;
    this.tvRefundStyleRoot = tvRefundStyleRoot;
    this.tvState = tvState;
    this.tvSubmit = tvSubmit;
    this.tvSubmitTime = tvSubmitTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTotalMoney = tvTotalMoney;
    this.viewLine = viewLine;
    this.viewLineFour = viewLineFour;
    this.viewLineOne = viewLineOne;
    this.viewLineThree = viewLineThree;
    this.viewLineTwo = viewLineTwo;
    this.viewTopRoot = viewTopRoot;
  }

  /**
   * Implemented by the subclass, which decides whether storing the activity triggers a rebind.
   */
  public abstract void setActivity(@Nullable ShopRefundProgressActivity activity);

  @Nullable
  public ShopRefundProgressActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the inflated view is
   * not added to it.
   */
  @NonNull
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_refund_progress and returns the binding typed by
   * the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundProgressBinding>inflateInternal(inflater, R.layout.activity_refund_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form, with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundProgressBinding>inflateInternal(inflater, R.layout.activity_refund_progress, null, false, component);
  }

  /**
   * The view must be the root of an activity_refund_progress layout, because bind looks the
   * binding up by that layout id and the result is cast to this type.
   */
  public static ActivityRefundProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundProgressBinding)bind(component, view, R.layout.activity_refund_progress);
  }
}
