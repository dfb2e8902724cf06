/*
 * Gives typed, final access to the twelve identified views of the activity_ic_card_prepare_order
 * layout and one bindable ICCardPrepareOrderActivity variable. The inflate and bind factories all
 * pass this layout's resource id to the data binding library, using the default component when
 * none is given. A concrete subclass supplies the located views to the constructor and implements
 * setActivity.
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
import com.landario.zuogongjiao.app.ui.buycard.activity.ICCardPrepareOrderActivity;
import com.landario.zuogongjiao.app.ui.buycard.widget.AddressView;
import com.landario.zuogongjiao.app.widget.RoundTextView;
import com.landario.zuogongjiao.app.widget.ToolbarView;

public abstract class ActivityIcCardPrepareOrderBinding extends ViewDataBinding {
  @NonNull
  public final AddressView addressView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvDeliveryMoney;

  @NonNull
  public final TextView tvDeliveryType;

  /**
   * tvPay and tvTypeName are typed RoundTextView, unlike the other tv fields, so their own methods
   * are available without a cast.
   */
  @NonNull
  public final RoundTextView tvPay;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRechargeMoney;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final RoundTextView tvTypeName;

  /**
   * Null until setActivity assigns it; getActivity returns it unchanged.
   */
  @Bindable
  protected ICCardPrepareOrderActivity mActivity;

  /**
   * Each view is stored once into a final field, with parameters in alphabetical order.
   * _localFieldCount is forwarded so the parent can size its observer tracking.
   */
  protected ActivityIcCardPrepareOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddressView addressView, ImageView iv, LinearLayout llDelivery,
      ToolbarView toolbar, TextView tvDeliveryMoney, TextView tvDeliveryType, RoundTextView tvPay,
      TextView tvProductName, TextView tvProductPrice, TextView tvRechargeMoney, TextView tvTotal,
      RoundTextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.iv = iv;
    this.llDelivery = llDelivery;
    this.toolbar = toolbar;
    this.tvDeliveryMoney = tvDeliveryMoney;
    this.tvDeliveryType = tvDeliveryType;
    this.tvPay = tvPay;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvTotal = tvTotal;
    this.tvTypeName = tvTypeName;
  }

  /**
   * Abstract here, so assigning the variable is left to the concrete subclass.
   */
  public abstract void setActivity(@Nullable ICCardPrepareOrderActivity activity);

  @Nullable
  public ICCardPrepareOrderActivity getActivity() {
    return mActivity;
  }

  /**
   * Supplies the default component; with attachToRoot false the parent only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityIcCardPrepareOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking forms call inflateInternal with this layout's id; this one keeps the
   * caller's parent and attach choice.
   */
  @NonNull
  @Deprecated
  public static ActivityIcCardPrepareOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIcCardPrepareOrderBinding>inflateInternal(inflater, R.layout.activity_ic_card_prepare_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIcCardPrepareOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityIcCardPrepareOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIcCardPrepareOrderBinding>inflateInternal(inflater, R.layout.activity_ic_card_prepare_order, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityIcCardPrepareOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library choose the binding type, and the cast narrows its
   * ViewDataBinding result to this class.
   */
  @Deprecated
  public static ActivityIcCardPrepareOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityIcCardPrepareOrderBinding)bind(component, view, R.layout.activity_ic_card_prepare_order);
  }
}
