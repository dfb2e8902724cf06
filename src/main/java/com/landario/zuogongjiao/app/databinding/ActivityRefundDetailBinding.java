/*
 * Holds typed references to the views of the refund detail layout, plus the RefundDetailActivity
 * variable bound to it. The static inflate and bind methods create or attach an instance for that
 * layout by delegating to ViewDataBinding and DataBindingUtil. setActivity is left to a concrete
 * subclass, and getActivity returns whatever was last stored in mActivity.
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
import com.landario.zuogongjiao.app.ui.buycard.activity.RefundDetailActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;
import com.landario.zuogongjiao.app.widget.ToolbarView;

public abstract class ActivityRefundDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final RoundTextView tvCardType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Null until setActivity stores a value; getActivity returns it as is.
   */
  @Bindable
  protected RefundDetailActivity mActivity;

  /**
   * Stores each view reference once, and because the fields are final the views stay fixed for the
   * binding's life. _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ToolbarView toolbar, RoundTextView tvCardType, TextView tvProductName,
      RoundTextView tvSubmit, TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.toolbar = toolbar;
    this.tvCardType = tvCardType;
    this.tvProductName = tvProductName;
    this.tvSubmit = tvSubmit;
    this.tvTotalMoney = tvTotalMoney;
  }

  public abstract void setActivity(@Nullable RefundDetailActivity activity);

  @Nullable
  public RefundDetailActivity getActivity() {
    return mActivity;
  }

  /**
   * Passes DataBindingUtil's default component. With attachToRoot false, the root only supplies
   * layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundDetailBinding>inflateInternal(inflater, R.layout.activity_refund_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundDetailBinding>inflateInternal(inflater, R.layout.activity_refund_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_refund_detail layout; the result of the
   * superclass bind is cast to this type.
   */
  public static ActivityRefundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundDetailBinding)bind(component, view, R.layout.activity_refund_detail);
  }
}
