/*
 * Gives typed access to the views of the activity_pending_order layout and to one bound variable,
 * an OrderDetailsActivity. The static inflate and bind methods hand layout creation or view lookup
 * to the data binding library, which builds the concrete subclass. That subclass passes each found
 * view into the protected constructor, which stores it in a public final field. Callers read views
 * through those fields and set the activity through setActivity, whose implementation schedules a
 * rebind that wires a click on tvSubmit to the activity.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.OrderDetailsActivity;
import com.landario.zuogongjiao.app.widget.RoundLinearLayout;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public abstract class ActivityPendingOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView ivCodeCopy;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView ivShopName;

  @NonNull
  public final TextView ivShopType;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final RoundLinearLayout llCoupon;

  @NonNull
  public final RoundLinearLayout llProduct;

  @NonNull
  public final LinearLayout llSavePrice;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeNum;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumRoot;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrderPayRoot;

  @NonNull
  public final TextView tvOrderPhone;

  @NonNull
  public final TextView tvOrderPhoneRoot;

  @NonNull
  public final RoundTextView tvOrderRemark;

  @NonNull
  public final TextView tvOrderRemarkLabel;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeRoot;

  @NonNull
  public final TextView tvOriginPriceAndPoint;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherRoot;

  @NonNull
  public final TextView tvSavePrice;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvUseNum;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserTip;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvValidityRoot;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTopRoot;

  /**
   * Backing value for the activity variable. In the shown code it is written only by setActivity
   * in the subclass and read by getActivity and the binding pass, so it is null until an activity
   * is set.
   */
  @Bindable
  protected OrderDetailsActivity mActivity;

  /**
   * Argument order must match the order the subclass passes its looked-up views. Each view is
   * stored unchanged. _localFieldCount tells the base class how many observable fields it tracks,
   * and the subclass passes zero.
   */
  protected ActivityPendingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolBar, ImageView ivBack, ImageView ivCode, TextView ivCodeCopy,
      ImageView ivCopy, ImageView ivOrder, TextView ivShopName, TextView ivShopType,
      ImageView ivStatus, LinearLayout llCall, RoundLinearLayout llCoupon,
      RoundLinearLayout llProduct, LinearLayout llSavePrice, TextView tvBuyNum, TextView tvCode,
      TextView tvCodeNum, TextView tvDistance, TextView tvFinalPrice, TextView tvMoney,
      TextView tvOrderNum, TextView tvOrderNumRoot, TextView tvOrderPay, TextView tvOrderPayRoot,
      TextView tvOrderPhone, TextView tvOrderPhoneRoot, RoundTextView tvOrderRemark,
      TextView tvOrderRemarkLabel, TextView tvOrderTime, TextView tvOrderTimeRoot,
      TextView tvOriginPriceAndPoint, TextView tvOther, TextView tvOtherRoot, TextView tvSavePrice,
      TextView tvShop, TextView tvShopAddress, TextView tvShopName, RoundTextView tvSubmit,
      TextView tvTitle, TextView tvTotalMoney, TextView tvUseNum, TextView tvUser,
      TextView tvUserTip, TextView tvValidity, TextView tvValidityRoot, View viewBottom,
      View viewTopRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolBar = clToolBar;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.ivCodeCopy = ivCodeCopy;
    this.ivCopy = ivCopy;
    this.ivOrder = ivOrder;
    this.ivShopName = ivShopName;
    this.ivShopType = ivShopType;
    this.ivStatus = ivStatus;
    this.llCall = llCall;
    this.llCoupon = llCoupon;
    this.llProduct = llProduct;
    this.llSavePrice = llSavePrice;
    this.tvBuyNum = tvBuyNum;
    this.tvCode = tvCode;
    this.tvCodeNum = tvCodeNum;
    this.tvDistance = tvDistance;
    this.tvFinalPrice = tvFinalPrice;
    this.tvMoney = tvMoney;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumRoot = tvOrderNumRoot;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderPayRoot = tvOrderPayRoot;
    this.tvOrderPhone = tvOrderPhone;
    this.tvOrderPhoneRoot = tvOrderPhoneRoot;
    this.tvOrderRemark = tvOrderRemark;
    this.tvOrderRemarkLabel = tvOrderRemarkLabel;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeRoot = tvOrderTimeRoot;
    this.tvOriginPriceAndPoint = tvOriginPriceAndPoint;
    this.tvOther = tvOther;
    this.tvOtherRoot = tvOtherRoot;
    this.tvSavePrice = tvSavePrice;
    this.tvShop = tvShop;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUseNum = tvUseNum;
    this.tvUser = tvUser;
    this.tvUserTip = tvUserTip;
    this.tvValidity = tvValidity;
    this.tvValidityRoot = tvValidityRoot;
    this.viewBottom = viewBottom;
    this.viewTopRoot = viewTopRoot;
  }

  /**
   * The implementation stores the activity, marks it dirty and requests a rebind. Passing null
   * makes the next pass remove the click listener from tvSubmit.
   */
  public abstract void setActivity(@Nullable OrderDetailsActivity Activity);

  /**
   * Returns whatever setActivity last stored, without triggering a rebind or reading any view.
   */
  @Nullable
  public OrderDetailsActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates with no parent, so the returned root is not attached and gets no parent layout
   * params. Uses the app-wide default binding component.
   */
  @NonNull
  public static ActivityPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot. inflateInternal inflates
    // R.layout.activity_pending_order and builds the binding over the new hierarchy.
    return ViewDataBinding.<ActivityPendingOrderBinding>inflateInternal(inflater, R.layout.activity_pending_order, null, false, component);
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout params for the new hierarchy.
   */
  @NonNull
  public static ActivityPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPendingOrderBinding>inflateInternal(inflater, R.layout.activity_pending_order, root, attachToRoot, component);
  }

  /**
   * Binds a hierarchy that was already inflated from activity_pending_order instead of inflating a
   * new one.
   */
  @NonNull
  public static ActivityPendingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id, so
    // the view must be the root of that layout.
    return (ActivityPendingOrderBinding)bind(component, view, R.layout.activity_pending_order);
  }
}
