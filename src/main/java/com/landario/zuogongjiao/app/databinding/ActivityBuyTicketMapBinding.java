/*
 * Holds typed references to the fifteen views of the activity_buy_ticket_map layout, including a
 * com.amap MapView and a station RecyclerView, plus the BuyTicketMapActivity variable. It also
 * offers static factories that build them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the base
 * bind. The overloads without a component fetch DataBindingUtil's default component first. The
 * activity variable is set only through the abstract setActivity and is read back with
 * getActivity.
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
 * Typed references to the views of R.layout.activity_buy_ticket_map. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityBuyTicketMapBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEnd;

  @NonNull
  public final android.widget.ImageView ivStart;

  /**
   * The subclass casts slot 3 to this LabelListView type, which differs from the LabelListView2 on
   * the ticket layout; a mismatched view class would fail the cast.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.widget.LabelListView labelListTime;

  @NonNull
  public final android.widget.LinearLayout llEnd;

  @NonNull
  public final android.widget.LinearLayout llStart;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStation;

  @NonNull
  public final android.widget.TextView tvBuyTicket;

  @NonNull
  public final android.widget.TextView tvDiscountPrice;

  @NonNull
  public final android.widget.TextView tvEndName;

  @NonNull
  public final android.widget.TextView tvEndStationName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvStartName;

  @NonNull
  public final android.widget.TextView tvStartStationName;

  @NonNull
  public final android.view.View viewBack;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketMapActivity mActivity;

  /**
   * The fifteen view arguments follow the local field count in field order; the subclass fills
   * them from slots 1 to 15.
   */
  protected ActivityBuyTicketMapBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivEnd, android.widget.ImageView ivStart, com.landario.zuogongjiao.app.widget.LabelListView labelListTime, android.widget.LinearLayout llEnd, android.widget.LinearLayout llStart, com.amap.api.maps.MapView mapView, androidx.recyclerview.widget.RecyclerView rvStation, android.widget.TextView tvBuyTicket, android.widget.TextView tvDiscountPrice, android.widget.TextView tvEndName, android.widget.TextView tvEndStationName, android.widget.TextView tvPrice, android.widget.TextView tvStartName, android.widget.TextView tvStartStationName, android.view.View viewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.labelListTime = labelListTime;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.mapView = mapView;
    this.rvStation = rvStation;
    this.tvBuyTicket = tvBuyTicket;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvEndName = tvEndName;
    this.tvEndStationName = tvEndStationName;
    this.tvPrice = tvPrice;
    this.tvStartName = tvStartName;
    this.tvStartStationName = tvStartStationName;
    this.viewBack = viewBack;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketMapActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketMapActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityBuyTicketMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyTicketMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and builds the binding class that it selects by the
    // layout id.
    return ViewDataBinding.<ActivityBuyTicketMapBinding>inflateInternal(inflater, R.layout.activity_buy_ticket_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyTicketMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyTicketMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated detached, with no parent
    // layout params.
    return ViewDataBinding.<ActivityBuyTicketMapBinding>inflateInternal(inflater, R.layout.activity_buy_ticket_map, null, false, component);
  }

  public static ActivityBuyTicketMapBinding bind(@NonNull View view) {
    // Falls back to the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyTicketMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created is chosen by this layout id.
    return (ActivityBuyTicketMapBinding)bind(component, view, R.layout.activity_buy_ticket_map);
  }
}
