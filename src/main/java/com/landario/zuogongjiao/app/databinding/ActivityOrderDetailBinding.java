/*
 * Declares the view handles for the order detail layout and a bindable OrderDetailActivity
 * reference, and leaves setActivity to a subclass. Each view arrives through the constructor,
 * already resolved by the subclass, and is kept in a public final field so callers reach views
 * without lookups. The static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_order_detail. They use either the caller's
 * component or DataBindingUtil's default one.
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

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.bus.activity.OrderDetailActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCodeCopy;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckTime;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llReturnTicketNo;

  @NonNull
  public final LinearLayout llReturnTicketTime;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final TextView tvCheckTime;

  /**
   * tvCode, tvRouteStatus and tvStatus are typed as the app's RoundTextView, so the subclass must
   * cast those slots to that type.
   */
  @NonNull
  public final RoundTextView tvCode;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDownStationName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvReturnTicketNo;

  @NonNull
  public final TextView tvReturnTicketTime;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final RoundTextView tvRouteStatus;

  @NonNull
  public final TextView tvSavePrice;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * tvStartTime1 is a separate view from tvStartTime, and the subclass fills the two from
   * different slots.
   */
  @NonNull
  public final TextView tvStartTime1;

  @NonNull
  public final RoundTextView tvStatus;

  @NonNull
  public final TextView tvTicketInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUpStationName;

  @NonNull
  public final TextView tvVehicleNo;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewTopRoot;

  /**
   * Read by getActivity and written by the subclass's setActivity. It is null until that is
   * called.
   */
  @Bindable
  protected OrderDetailActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks;
   * ActivityOrderDetailBindingImpl passes 0. Each view argument is stored as given, so it must
   * match the layout.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCodeCopy, LinearLayout llBottom, LinearLayout llCheckTime,
      LinearLayout llDiscount, LinearLayout llOrder, LinearLayout llOther,
      LinearLayout llReturnTicketNo, LinearLayout llReturnTicketTime, LinearLayout llTicket,
      TextView tvCheckTime, RoundTextView tvCode, TextView tvCreateDate, TextView tvDirection,
      TextView tvDiscount, TextView tvDiscountLabel, TextView tvDiscountPrice,
      TextView tvDownStationName, TextView tvNum, TextView tvOrderInfo, TextView tvOrderNo,
      TextView tvOriginPrice, TextView tvOther, TextView tvPayMethod, TextView tvReturnTicketNo,
      TextView tvReturnTicketTime, TextView tvRouteName, RoundTextView tvRouteStatus,
      TextView tvSavePrice, TextView tvStartDate, TextView tvStartTime, TextView tvStartTime1,
      RoundTextView tvStatus, TextView tvTicketInfo, TextView tvTitle, TextView tvTotalPrice,
      TextView tvUpStationName, TextView tvVehicleNo, View viewTopRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCodeCopy = ivCodeCopy;
    this.llBottom = llBottom;
    this.llCheckTime = llCheckTime;
    this.llDiscount = llDiscount;
    this.llOrder = llOrder;
    this.llOther = llOther;
    this.llReturnTicketNo = llReturnTicketNo;
    this.llReturnTicketTime = llReturnTicketTime;
    this.llTicket = llTicket;
    this.tvCheckTime = tvCheckTime;
    this.tvCode = tvCode;
    this.tvCreateDate = tvCreateDate;
    this.tvDirection = tvDirection;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDownStationName = tvDownStationName;
    this.tvNum = tvNum;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderNo = tvOrderNo;
    this.tvOriginPrice = tvOriginPrice;
    this.tvOther = tvOther;
    this.tvPayMethod = tvPayMethod;
    this.tvReturnTicketNo = tvReturnTicketNo;
    this.tvReturnTicketTime = tvReturnTicketTime;
    this.tvRouteName = tvRouteName;
    this.tvRouteStatus = tvRouteStatus;
    this.tvSavePrice = tvSavePrice;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvStartTime1 = tvStartTime1;
    this.tvStatus = tvStatus;
    this.tvTicketInfo = tvTicketInfo;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUpStationName = tvUpStationName;
    this.tvVehicleNo = tvVehicleNo;
    this.viewTopRoot = viewTopRoot;
  }

  /**
   * Implemented by the subclass, which decides whether setting the activity also queues a rebind.
   */
  public abstract void setActivity(@Nullable OrderDetailActivity activity);

  @Nullable
  public OrderDetailActivity getActivity() {
    // May return null when no activity has been set.
    return mActivity;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_order_detail through ViewDataBinding.inflateInternal, which
    // creates the binding for that layout.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_order_detail, since
    // ViewDataBinding.bind looks up the binding for that layout id.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
