/*
 * Holds typed references to the views of the activity_wait_pay layout together with one bindable
 * WaitPayActivity variable, so callers reach each widget through a final field instead of looking
 * it up by id. The static inflate and bind methods hand the layout id to ViewDataBinding, which
 * builds the concrete binding and fills these fields through the protected constructor. Every
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so both paths end in the same library call. The activity
 * reference is written only through the abstract setActivity, which a subclass implements.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.bus.activity.WaitPayActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;

/**
 * 待支付页面
 */
public abstract class ActivityWaitPayBinding extends ViewDataBinding {
  /**
   * Fields from here down are set once in the constructor and never reassigned; each points at a
   * view of the inflated layout, so changing a view's type or id in the layout requires changing
   * the matching field and constructor parameter.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCodeCopy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLable;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountPrice1;

  @NonNull
  public final TextView tvEndStationName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final RoundTextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final RoundTextView tvRouteStatus;

  @NonNull
  public final TextView tvStartStationName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTime1;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final View viewTopRoot;

  /**
   * Backing field for the activity variable; it stays null until setActivity is called, and
   * getActivity returns whatever was last stored.
   */
  @Bindable
  protected WaitPayActivity mActivity;

  /**
   * Receives each view already resolved from the layout and stores it; the parameter order must
   * match the order the subclass passes its casts in, since two views of the same type in swapped
   * positions would compile but land in the wrong fields.
   */
  protected ActivityWaitPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ImageView ivBack, ImageView ivCodeCopy, ImageView ivIcon,
      LinearLayout llBottom, LinearLayout llCheck, LinearLayout llDiscount, LinearLayout llNotice,
      TextView tv01, TextView tv02, RoundTextView tvCancel, TextView tvCountDown,
      TextView tvCreateDate, TextView tvDate, TextView tvDirection, TextView tvDiscount,
      TextView tvDiscountLable, TextView tvDiscountPrice, TextView tvDiscountPrice1,
      TextView tvEndStationName, TextView tvNotice, TextView tvOrderNo, RoundTextView tvPay,
      TextView tvPrice, TextView tvRouteName, RoundTextView tvRouteStatus,
      TextView tvStartStationName, TextView tvStartTime, TextView tvStartTime1,
      TextView tvStateName, TextView tvTicketCount, TextView tvTotalPrice, TextView tvVehicleNo,
      View viewTopRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ivBack = ivBack;
    this.ivCodeCopy = ivCodeCopy;
    this.ivIcon = ivIcon;
    this.llBottom = llBottom;
    this.llCheck = llCheck;
    this.llDiscount = llDiscount;
    this.llNotice = llNotice;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvCancel = tvCancel;
    this.tvCountDown = tvCountDown;
    this.tvCreateDate = tvCreateDate;
    this.tvDate = tvDate;
    this.tvDirection = tvDirection;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLable = tvDiscountLable;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountPrice1 = tvDiscountPrice1;
    this.tvEndStationName = tvEndStationName;
    this.tvNotice = tvNotice;
    this.tvOrderNo = tvOrderNo;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvRouteName = tvRouteName;
    this.tvRouteStatus = tvRouteStatus;
    this.tvStartStationName = tvStartStationName;
    this.tvStartTime = tvStartTime;
    this.tvStartTime1 = tvStartTime1;
    this.tvStateName = tvStateName;
    this.tvTicketCount = tvTicketCount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVehicleNo = tvVehicleNo;
    this.viewTopRoot = viewTopRoot;
  }

  /**
   * Implemented by the subclass, where passing null simply clears the stored activity.
   */
  public abstract void setActivity(@Nullable WaitPayActivity activity);

  @Nullable
  public WaitPayActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot true the inflated view is also added to root; with false root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_wait_pay is what ties this binding to its layout; inflateInternal
    // inflates that layout and returns the binding created for it.
    return ViewDataBinding.<ActivityWaitPayBinding>inflateInternal(inflater, R.layout.activity_wait_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ActivityWaitPayBinding>inflateInternal(inflater, R.layout.activity_wait_pay, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_wait_pay, rather than inflating a new
   * one.
   */
  public static ActivityWaitPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWaitPayBinding)bind(component, view, R.layout.activity_wait_pay);
  }
}
