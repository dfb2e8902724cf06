/*
 * Holds typed references to the twelve views of the activity_buy_ticket layout together with the
 * BuyTicketActivity variable, and offers static factories that build them. Each inflate overload
 * reaches ViewDataBinding.inflateInternal with that layout id, and each bind overload reaches the
 * base bind with it. The overloads without a component fetch DataBindingUtil's default component
 * first. The activity variable is written only through the abstract setActivity, which the
 * subclass implements to flag a rebind, and is read back through getActivity.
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
 * Typed references to the views of R.layout.activity_buy_ticket. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityBuyTicketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * The subclass casts slot 3 to LabelListView2, so the view at label_list_view must be of that
   * class or construction fails with ClassCastException.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.widget.LabelListView2 labelListView;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvEndStationName;

  @NonNull
  public final android.widget.TextView tvPay;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvSelectDate;

  @NonNull
  public final android.widget.TextView tvStartStationName;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvTotal;

  @NonNull
  public final android.widget.TextView tvTotalPrice;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketActivity mActivity;

  /**
   * The twelve view arguments follow the local field count in the same order as the fields; the
   * subclass supplies them from its slot array.
   */
  protected ActivityBuyTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivArrow, android.widget.ImageView ivBack, com.landario.zuogongjiao.app.widget.LabelListView2 labelListView, android.widget.TextView tvCount, android.widget.TextView tvEndStationName, android.widget.TextView tvPay, android.widget.TextView tvPrice, android.widget.TextView tvSelectDate, android.widget.TextView tvStartStationName, android.widget.TextView tvTip, android.widget.TextView tvTotal, android.widget.TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.labelListView = labelListView;
    this.tvCount = tvCount;
    this.tvEndStationName = tvEndStationName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvSelectDate = tvSelectDate;
    this.tvStartStationName = tvStartStationName;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and builds the concrete binding that it selects by the
    // layout id.
    return ViewDataBinding.<ActivityBuyTicketBinding>inflateInternal(inflater, R.layout.activity_buy_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: with a null root and attachToRoot false, no parent layout params
    // apply.
    return ViewDataBinding.<ActivityBuyTicketBinding>inflateInternal(inflater, R.layout.activity_buy_ticket, null, false, component);
  }

  public static ActivityBuyTicketBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for the view is chosen by this layout id.
    return (ActivityBuyTicketBinding)bind(component, view, R.layout.activity_buy_ticket);
  }
}
