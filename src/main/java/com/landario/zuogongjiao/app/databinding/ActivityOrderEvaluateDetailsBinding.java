/*
 * Abstract holder for the order evaluation details screen: eight typed view references plus a
 * bindable OrderEvaluateDetailsActivity. Its static factories inflate
 * R.layout.activity_order_evaluate_details, or bind an existing view, through ViewDataBinding and
 * return the concrete subclass.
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
 * Typed references to the views of R.layout.activity_order_evaluate_details. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityOrderEvaluateDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.ImageView ivOrder;

  @NonNull
  public final android.widget.TextView ivShopName;

  @NonNull
  public final android.widget.TextView ivShopType;

  @NonNull
  public final com.landario.zuogongjiao.app.widget.OrderRatingBarOne orb;

  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding root;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTime;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateDetailsActivity mActivity;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 1,
   * for the included root binding.
   */
  protected ActivityOrderEvaluateDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivHead, android.widget.ImageView ivOrder, android.widget.TextView ivShopName, android.widget.TextView ivShopType, com.landario.zuogongjiao.app.widget.OrderRatingBarOne orb, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding root, android.widget.TextView tvContent, android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivOrder = ivOrder;
    this.ivShopName = ivShopName;
    this.ivShopType = ivShopType;
    this.orb = orb;
    this.root = root;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind. Null is accepted.
   */
  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateDetailsActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateDetailsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityOrderEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to the given parent. With false the parent only
    // supplies layout parameters, and it may be null.
    return ViewDataBinding.<ActivityOrderEvaluateDetailsBinding>inflateInternal(inflater, R.layout.activity_order_evaluate_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the inflated root receives no parent layout
    // parameters.
    return ViewDataBinding.<ActivityOrderEvaluateDetailsBinding>inflateInternal(inflater, R.layout.activity_order_evaluate_details, null, false, component);
  }

  public static ActivityOrderEvaluateDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderEvaluateDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from activity_order_evaluate_details.
    return (ActivityOrderEvaluateDetailsBinding)bind(component, view, R.layout.activity_order_evaluate_details);
  }
}
