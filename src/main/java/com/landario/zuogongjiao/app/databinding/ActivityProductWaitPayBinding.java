/*
 * Declares the typed view fields and the activity variable for the layout
 * activity_product_wait_pay, plus static inflate and bind helpers. Each overload without a
 * component argument fetches DataBindingUtil's default component and delegates to the overload
 * that takes one. That overload hands the layout id to ViewDataBinding.
 * ActivityProductWaitPayBindingImpl supplies the resolved views through the protected constructor
 * and implements setActivity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.ProductWaitPayActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public abstract class ActivityProductWaitPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView ivShopName;

  @NonNull
  public final TextView ivShopType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llSavePrice;

  @NonNull
  public final LinearLayout llTimeCount;

  @NonNull
  public final LinearLayout llUserTip;

  @NonNull
  public final RecyclerView rv01;

  @NonNull
  public final RecyclerView rv02;

  @NonNull
  public final TextView tvBuyNum;

  /**
   * tvCancelOrder, tvCheckInfo and tvRemark are RoundTextView instances rather than plain
   * TextViews, so code that changes the layout types must keep these field types in step.
   */
  @NonNull
  public final RoundTextView tvCancelOrder;

  @NonNull
  public final RoundTextView tvCheckInfo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOriginPriceWithPoints;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final RoundTextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSavePrice;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopName1;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDetail;

  @NonNull
  public final TextView tvTotalTop;

  @NonNull
  public final TextView tvUserTip;

  @NonNull
  public final View viewTopRoot;

  @Bindable
  protected ProductWaitPayActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already resolved from the inflated layout and are only stored here.
   */
  protected ActivityProductWaitPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivOrder, TextView ivShopName, TextView ivShopType,
      LinearLayout llBottom, LinearLayout llCall, LinearLayout llSavePrice,
      LinearLayout llTimeCount, LinearLayout llUserTip, RecyclerView rv01, RecyclerView rv02,
      TextView tvBuyNum, RoundTextView tvCancelOrder, RoundTextView tvCheckInfo, TextView tvDistance,
      TextView tvMoney, TextView tvOriginPriceWithPoints, TextView tvPay, RoundTextView tvRemark,
      TextView tvRemarkLabel, TextView tvSavePrice, TextView tvShopAddress, TextView tvShopName,
      TextView tvShopName1, TextView tvStatus, TextView tvTimeCount, TextView tvTitle,
      TextView tvTotalDetail, TextView tvTotalTop, TextView tvUserTip, View viewTopRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivOrder = ivOrder;
    this.ivShopName = ivShopName;
    this.ivShopType = ivShopType;
    this.llBottom = llBottom;
    this.llCall = llCall;
    this.llSavePrice = llSavePrice;
    this.llTimeCount = llTimeCount;
    this.llUserTip = llUserTip;
    this.rv01 = rv01;
    this.rv02 = rv02;
    this.tvBuyNum = tvBuyNum;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckInfo = tvCheckInfo;
    this.tvDistance = tvDistance;
    this.tvMoney = tvMoney;
    this.tvOriginPriceWithPoints = tvOriginPriceWithPoints;
    this.tvPay = tvPay;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSavePrice = tvSavePrice;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvShopName1 = tvShopName1;
    this.tvStatus = tvStatus;
    this.tvTimeCount = tvTimeCount;
    this.tvTitle = tvTitle;
    this.tvTotalDetail = tvTotalDetail;
    this.tvTotalTop = tvTotalTop;
    this.tvUserTip = tvUserTip;
    this.viewTopRoot = viewTopRoot;
  }

  /**
   * The subclass decides whether storing the activity also schedules a rebind.
   */
  public abstract void setActivity(@Nullable ProductWaitPayActivity activity);

  @Nullable
  public ProductWaitPayActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityProductWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed as Object to ViewDataBinding, which inflates
    // R.layout.activity_product_wait_pay and returns the binding typed by the generic argument.
    return ViewDataBinding.<ActivityProductWaitPayBinding>inflateInternal(inflater, R.layout.activity_product_wait_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root.
    return ViewDataBinding.<ActivityProductWaitPayBinding>inflateInternal(inflater, R.layout.activity_product_wait_pay, null, false, component);
  }

  public static ActivityProductWaitPayBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductWaitPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup for this layout id returns a ViewDataBinding, which is cast to this type.
    return (ActivityProductWaitPayBinding)bind(component, view, R.layout.activity_product_wait_pay);
  }
}
