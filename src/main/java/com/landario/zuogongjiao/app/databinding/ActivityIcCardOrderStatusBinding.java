/*
 * Exposes typed, final references to the thirty-two identified views of the
 * activity_ic_card_order_status layout, together with one bindable ICCardOrderStatusActivity
 * variable. Instances come from the inflate or bind factories, which all pass this layout's
 * resource id to the data binding library and use the default component unless one is supplied. A
 * concrete subclass locates the views, feeds them to the constructor and implements setActivity,
 * and callers reach each view through the public fields.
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
import com.landario.zuogongjiao.app.ui.buycard.activity.ICCardOrderStatusActivity;
import com.landario.zuogongjiao.app.ui.buycard.widget.AddressView;
import com.landario.zuogongjiao.app.widget.RoundTextView;
import com.landario.zuogongjiao.app.widget.ToolbarView;

public abstract class ActivityIcCardOrderStatusBinding extends ViewDataBinding {
  /**
   * Typed as the app's AddressView rather than a plain View, so callers can use its own methods
   * without a cast.
   */
  @NonNull
  public final AddressView addressView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCodeCopy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckReject;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llIcCardNo;

  @NonNull
  public final LinearLayout llPayMethod;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayed;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llWaitCheck;

  @NonNull
  public final LinearLayout llWaitReceive;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * tvCancel, tvCardType and tvPay are RoundTextView while the other tv fields are plain TextView.
   * Changing one of these to another widget type means changing the matching cast in the subclass
   * too.
   */
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvCardType;

  @NonNull
  public final TextView tvDeliveryMoney;

  @NonNull
  public final TextView tvDeliveryType;

  @NonNull
  public final TextView tvICardNo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final RoundTextView tvPay;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRechargeMoney;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Holds the activity given to setActivity; it is protected so the subclass can assign it, and it
   * stays null until a caller does.
   */
  @Bindable
  protected ICCardOrderStatusActivity mActivity;

  /**
   * Parameters arrive in alphabetical field order and each is stored once into a final field.
   * _localFieldCount tells the parent how many observable fields to track.
   */
  protected ActivityIcCardOrderStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddressView addressView, ImageView iv, ImageView ivCodeCopy,
      ImageView ivIcon, LinearLayout llBottom, LinearLayout llCheckReject, LinearLayout llFinish,
      LinearLayout llIcCardNo, LinearLayout llPayMethod, LinearLayout llPayTime, LinearLayout llPayed,
      LinearLayout llReturn, LinearLayout llSend, LinearLayout llWaitCheck,
      LinearLayout llWaitReceive, ToolbarView toolbar, RoundTextView tvCancel,
      RoundTextView tvCardType, TextView tvDeliveryMoney, TextView tvDeliveryType,
      TextView tvICardNo, TextView tvOrderNo, TextView tvOrderTime, RoundTextView tvPay,
      TextView tvPayTime, TextView tvPayType, TextView tvProductName, TextView tvProductPrice,
      TextView tvRechargeMoney, TextView tvStatusName, TextView tvStatusText,
      TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.iv = iv;
    this.ivCodeCopy = ivCodeCopy;
    this.ivIcon = ivIcon;
    this.llBottom = llBottom;
    this.llCheckReject = llCheckReject;
    this.llFinish = llFinish;
    this.llIcCardNo = llIcCardNo;
    this.llPayMethod = llPayMethod;
    this.llPayTime = llPayTime;
    this.llPayed = llPayed;
    this.llReturn = llReturn;
    this.llSend = llSend;
    this.llWaitCheck = llWaitCheck;
    this.llWaitReceive = llWaitReceive;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCardType = tvCardType;
    this.tvDeliveryMoney = tvDeliveryMoney;
    this.tvDeliveryType = tvDeliveryType;
    this.tvICardNo = tvICardNo;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPay = tvPay;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvStatusName = tvStatusName;
    this.tvStatusText = tvStatusText;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Declared here so that code holding this abstract type can set the variable without knowing the
   * concrete class.
   */
  public abstract void setActivity(@Nullable ICCardOrderStatusActivity activity);

  /**
   * Returns whatever was last stored, or null if nothing has been assigned.
   */
  @Nullable
  public ICCardOrderStatusActivity getActivity() {
    return mActivity;
  }

  /**
   * Convenience form that supplies the default component. Passing a parent with false gives
   * correct layout parameters without adding the view to that parent.
   */
  @NonNull
  public static ActivityIcCardOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument component form, and both call
   * inflateInternal with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static ActivityIcCardOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIcCardOrderStatusBinding>inflateInternal(inflater, R.layout.activity_ic_card_order_status, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, through the default component.
   */
  @NonNull
  public static ActivityIcCardOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIcCardOrderStatusBinding>inflateInternal(inflater, R.layout.activity_ic_card_order_status, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityIcCardOrderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the library can pick the binding type for it; the cast narrows the
   * ViewDataBinding result to this class.
   */
  @Deprecated
  public static ActivityIcCardOrderStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityIcCardOrderStatusBinding)bind(component, view, R.layout.activity_ic_card_order_status);
  }
}
