/*
 * Abstract holder for the refund application detail screen: sixteen typed views and a bindable
 * RefundApplyDetailsActivity. Its static factories inflate R.layout.activity_refund_apply_detail,
 * or bind an existing view, through ViewDataBinding and return the concrete subclass for that
 * layout. All view references are set by the constructor; the activity is supplied later through
 * the abstract setActivity.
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
 * Typed references to the views of R.layout.activity_refund_apply_detail. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityRefundApplyDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivApplying;

  @NonNull
  public final android.widget.ImageView ivApplyingSuccess;

  @NonNull
  public final android.widget.ImageView ivRefundDetails;

  @NonNull
  public final android.widget.ImageView ivSubmit;

  @NonNull
  public final android.widget.TextView tvApplying;

  @NonNull
  public final android.widget.TextView tvApplyingSuccess;

  @NonNull
  public final android.widget.TextView tvApplyingSuccessTime;

  @NonNull
  public final android.widget.TextView tvApplyingTime;

  @NonNull
  public final android.widget.TextView tvBusCodeNum;

  @NonNull
  public final android.widget.TextView tvPhoneNum;

  @NonNull
  public final android.widget.TextView tvState;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @NonNull
  public final android.widget.TextView tvSubmitTime;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.view.View viewLineOne;

  @NonNull
  public final android.view.View viewLineTwo;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.code.activity.RefundApplyDetailsActivity mActivity;

  /**
   * The parameters arrive in field order, and a subclass must cast each one from its mapped slot.
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass watches.
   */
  protected ActivityRefundApplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivApplying, android.widget.ImageView ivApplyingSuccess, android.widget.ImageView ivRefundDetails, android.widget.ImageView ivSubmit, android.widget.TextView tvApplying, android.widget.TextView tvApplyingSuccess, android.widget.TextView tvApplyingSuccessTime, android.widget.TextView tvApplyingTime, android.widget.TextView tvBusCodeNum, android.widget.TextView tvPhoneNum, android.widget.TextView tvState, android.widget.TextView tvSubmit, android.widget.TextView tvSubmitTime, android.widget.TextView tvTip, android.view.View viewLineOne, android.view.View viewLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApplying = ivApplying;
    this.ivApplyingSuccess = ivApplyingSuccess;
    this.ivRefundDetails = ivRefundDetails;
    this.ivSubmit = ivSubmit;
    this.tvApplying = tvApplying;
    this.tvApplyingSuccess = tvApplyingSuccess;
    this.tvApplyingSuccessTime = tvApplyingSuccessTime;
    this.tvApplyingTime = tvApplyingTime;
    this.tvBusCodeNum = tvBusCodeNum;
    this.tvPhoneNum = tvPhoneNum;
    this.tvState = tvState;
    this.tvSubmit = tvSubmit;
    this.tvSubmitTime = tvSubmitTime;
    this.tvTip = tvTip;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  /**
   * Implementations are expected to store the activity and schedule a rebind. Null is allowed.
   */
  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.code.activity.RefundApplyDetailsActivity activity);

  /**
   * Returns null until setActivity has run.
   */
  @Nullable
  public com.landario.zuogongjiao.app.ui.code.activity.RefundApplyDetailsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRefundApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to the parent; with false the parent only provides
    // layout parameters.
    return ViewDataBinding.<ActivityRefundApplyDetailBinding>inflateInternal(inflater, R.layout.activity_refund_apply_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root receives no parent layout parameters.
    return ViewDataBinding.<ActivityRefundApplyDetailBinding>inflateInternal(inflater, R.layout.activity_refund_apply_detail, null, false, component);
  }

  public static ActivityRefundApplyDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundApplyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_refund_apply_detail.
    return (ActivityRefundApplyDetailBinding)bind(component, view, R.layout.activity_refund_apply_detail);
  }
}
