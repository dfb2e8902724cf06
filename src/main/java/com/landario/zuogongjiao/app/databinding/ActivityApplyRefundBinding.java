/*
 * Holds typed references to the views of the refund-application layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory pair
 * routes through ViewDataBinding.inflateInternal or bind with the same layout id, so callers get a
 * concrete subclass that fills these final fields once, in its constructor. The bound activity is
 * kept in mActivity, and setActivity is left abstract so the subclass can decide which views to
 * mark for refreshing.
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
import com.landario.zuogongjiao.app.ui.shop.activity.ApplyRefundActivity;

public abstract class ActivityApplyRefundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView ivShopName;

  @NonNull
  public final TextView ivShopType;

  /**
   * This is the binding of an included layout rather than a plain view; the subclass registers it
   * as a contained binding so that its bindings run together with this one.
   */
  @NonNull
  public final BaseTopLayoutBinding root;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyRoot;

  @NonNull
  public final TextView tvPayDetail;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvStyleRoot;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewLineOne;

  @Bindable
  protected ApplyRefundActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches; the
   * views are assigned once here and never change afterwards.
   */
  protected ActivityApplyRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOrder, TextView ivShopName, TextView ivShopType, BaseTopLayoutBinding root,
      TextView tvMoney, TextView tvMoneyRoot, TextView tvPayDetail, TextView tvRefundMoney,
      TextView tvStyle, TextView tvStyleRoot, TextView tvSubmit, TextView tvTotalMoney,
      View viewBottom, View viewHome, View viewLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrder = ivOrder;
    this.ivShopName = ivShopName;
    this.ivShopType = ivShopType;
    this.root = root;
    this.tvMoney = tvMoney;
    this.tvMoneyRoot = tvMoneyRoot;
    this.tvPayDetail = tvPayDetail;
    this.tvRefundMoney = tvRefundMoney;
    this.tvStyle = tvStyle;
    this.tvStyleRoot = tvStyleRoot;
    this.tvSubmit = tvSubmit;
    this.tvTotalMoney = tvTotalMoney;
    this.viewBottom = viewBottom;
    this.viewHome = viewHome;
    this.viewLineOne = viewLineOne;
  }

  public abstract void setActivity(@Nullable ApplyRefundActivity activity);

  @Nullable
  public ApplyRefundActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot true the inflated tree is added to root at once; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyRefundBinding>inflateInternal(inflater, R.layout.activity_apply_refund, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyRefundBinding>inflateInternal(inflater, R.layout.activity_apply_refund, null, false, component);
  }

  public static ActivityApplyRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is built, so the view must come from
    // activity_apply_refund for this cast to hold.
    return (ActivityApplyRefundBinding)bind(component, view, R.layout.activity_apply_refund);
  }
}
