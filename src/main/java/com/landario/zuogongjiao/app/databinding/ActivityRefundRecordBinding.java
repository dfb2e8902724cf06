/*
 * Holds typed references to the thirteen named views of the refund record layout, including a
 * RecyclerView, plus the RefundRecordActivity variable bound to it. The protected constructor
 * receives the views from a subclass, setActivity is left abstract, and getActivity returns
 * mActivity. The static inflate and bind overloads build or attach an instance for
 * R.layout.activity_refund_record, with the short forms passing DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.buycard.activity.RefundRecordActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;
import com.landario.zuogongjiao.app.widget.ToolbarView;

public abstract class ActivityRefundRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Only the view reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvAmount;

  /**
   * Typed as the app's RoundTextView, so its own methods are available without a cast.
   */
  @NonNull
  public final RoundTextView tvCardType;

  @NonNull
  public final TextView tvDeliveryMoney;

  @NonNull
  public final TextView tvDeliveryType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRechargePrice;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvStatusText;

  /**
   * Null until setActivity stores a value.
   */
  @Bindable
  protected RefundRecordActivity mActivity;

  /**
   * The parameters follow alphabetical field order. Several neighbours are TextViews, so a
   * subclass passing them out of order would compile yet bind the wrong views.
   */
  protected ActivityRefundRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivIcon, RecyclerView rv, ToolbarView toolbar, TextView tvAmount,
      RoundTextView tvCardType, TextView tvDeliveryMoney, TextView tvDeliveryType,
      TextView tvProductName, TextView tvProductPrice, TextView tvRechargePrice,
      TextView tvStatusName, TextView tvStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivIcon = ivIcon;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvCardType = tvCardType;
    this.tvDeliveryMoney = tvDeliveryMoney;
    this.tvDeliveryType = tvDeliveryType;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvRechargePrice = tvRechargePrice;
    this.tvStatusName = tvStatusName;
    this.tvStatusText = tvStatusText;
  }

  public abstract void setActivity(@Nullable RefundRecordActivity activity);

  @Nullable
  public RefundRecordActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundRecordBinding>inflateInternal(inflater, R.layout.activity_refund_record, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached.
   */
  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundRecordBinding>inflateInternal(inflater, R.layout.activity_refund_record, null, false, component);
  }

  /**
   * The view must be the root of an activity_refund_record layout; the result of the superclass
   * bind is cast to this type.
   */
  public static ActivityRefundRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundRecordBinding)bind(component, view, R.layout.activity_refund_record);
  }
}
