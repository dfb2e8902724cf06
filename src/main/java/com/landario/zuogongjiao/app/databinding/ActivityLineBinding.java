/*
 * Holds typed references to the views of the activity_line layout and a bindable LineActivity, so
 * screen code can reach each view without looking it up. The static inflate methods create the
 * view tree from R.layout.activity_line and return the binding for it, while bind wraps a view
 * tree that already exists. The variants without a component pass DataBindingUtil's default
 * component on to the deprecated variants that take one. The view fields are filled once by the
 * constructor from what a subclass passes in. The activity is stored by the subclass's
 * setActivity, and getActivity reads it back.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.lihang.ShadowLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.line.activity.LineActivity;
import com.landario.zuogongjiao.app.widget.CustomScaleBarView;
import com.xj.marqueeview.MarqueeView;

/**
 * Abstract so that the layout-specific work lives in a subclass: mapping the inflated views and
 * attaching click handlers that call into the activity. The factory methods here return this type.
 */
public abstract class ActivityLineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBusTip;

  @NonNull
  public final CustomScaleBarView customScaleBarView;

  @NonNull
  public final MarqueeView downNotifyTv;

  @NonNull
  public final ShadowLayout flAdContent;

  @NonNull
  public final FrameLayout flMiddleAdContent;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollectRootOne;

  @NonNull
  public final ImageView ivFourBus;

  @NonNull
  public final ImageView ivMapMove;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivNoticeOne;

  @NonNull
  public final ImageView ivOneBus;

  @NonNull
  public final ImageView ivRef;

  @NonNull
  public final ImageView ivRefTwo;

  @NonNull
  public final ImageView ivThreeBus;

  @NonNull
  public final ImageView ivTwoBus;

  @NonNull
  public final ShadowLayout llArrLeft;

  @NonNull
  public final ShadowLayout llArrRight;

  @NonNull
  public final ConstraintLayout llBottomRoot;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llCollectRoot;

  @NonNull
  public final LinearLayout llCollectRootOne;

  @NonNull
  public final LinearLayout llNoticeRoot;

  @NonNull
  public final LinearLayout llNoticeRootOne;

  @NonNull
  public final LinearLayout llRef;

  @NonNull
  public final LinearLayout llRefOne;

  @NonNull
  public final LinearLayout llRootCollUpdate;

  @NonNull
  public final LinearLayout llRootCollUpdateOne;

  @NonNull
  public final LinearLayout llRouteDetail;

  @NonNull
  public final LinearLayout llRouteRoot;

  @NonNull
  public final ShadowLayout llRouteTimeBus;

  @NonNull
  public final LinearLayout llRouteTimePrice;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShadowLayout slAdTip;

  @NonNull
  public final TextView tvBusTime;

  @NonNull
  public final TextView tvEndStationName;

  @NonNull
  public final TextView tvFourBus;

  @NonNull
  public final TextView tvLeftStation;

  @NonNull
  public final TextView tvOneBus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRightStation;

  @NonNull
  public final TextView tvRouteBusNum;

  @NonNull
  public final TextView tvSeatStatus;

  @NonNull
  public final TextView tvSelectStation;

  @NonNull
  public final TextView tvStartStationName;

  @NonNull
  public final TextView tvStationOne;

  @NonNull
  public final TextView tvStationOneTime;

  @NonNull
  public final TextView tvStationTwo;

  @NonNull
  public final TextView tvStationTwoTime;

  @NonNull
  public final TextView tvThreeBus;

  @NonNull
  public final TextView tvTwoBus;

  @NonNull
  public final LinearLayout viewAllInclusive;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final View viewLine;

  /**
   * The screen object that the click handlers forward to; null until setActivity is called, and
   * written only by the subclass, since this class declares no setter body for it.
   */
  @Bindable
  protected LineActivity mActivity;

  /**
   * Takes every view in the same fixed order as the fields, and a subclass must pass them in
   * exactly this order: two views of one type swapped would still compile but bind the wrong view.
   * _localFieldCount tells the base class how many observable fields it must track for change
   * callbacks.
   */
  protected ActivityLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBusTip, CustomScaleBarView customScaleBarView,
      MarqueeView downNotifyTv, ShadowLayout flAdContent, FrameLayout flMiddleAdContent,
      ImageView ivAd, ImageView ivCloseAd, ImageView ivCode, ImageView ivCollect,
      ImageView ivCollectRootOne, ImageView ivFourBus, ImageView ivMapMove, ImageView ivNotice,
      ImageView ivNoticeOne, ImageView ivOneBus, ImageView ivRef, ImageView ivRefTwo,
      ImageView ivThreeBus, ImageView ivTwoBus, ShadowLayout llArrLeft, ShadowLayout llArrRight,
      ConstraintLayout llBottomRoot, LinearLayout llChange, LinearLayout llCollectRoot,
      LinearLayout llCollectRootOne, LinearLayout llNoticeRoot, LinearLayout llNoticeRootOne,
      LinearLayout llRef, LinearLayout llRefOne, LinearLayout llRootCollUpdate,
      LinearLayout llRootCollUpdateOne, LinearLayout llRouteDetail, LinearLayout llRouteRoot,
      ShadowLayout llRouteTimeBus, LinearLayout llRouteTimePrice, MapView mapView, RecyclerView rv,
      ShadowLayout slAdTip, TextView tvBusTime, TextView tvEndStationName, TextView tvFourBus,
      TextView tvLeftStation, TextView tvOneBus, TextView tvPrice, TextView tvRightStation,
      TextView tvRouteBusNum, TextView tvSeatStatus, TextView tvSelectStation,
      TextView tvStartStationName, TextView tvStationOne, TextView tvStationOneTime,
      TextView tvStationTwo, TextView tvStationTwoTime, TextView tvThreeBus, TextView tvTwoBus,
      LinearLayout viewAllInclusive, ImageView viewBack, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBusTip = clBusTip;
    this.customScaleBarView = customScaleBarView;
    this.downNotifyTv = downNotifyTv;
    this.flAdContent = flAdContent;
    this.flMiddleAdContent = flMiddleAdContent;
    this.ivAd = ivAd;
    this.ivCloseAd = ivCloseAd;
    this.ivCode = ivCode;
    this.ivCollect = ivCollect;
    this.ivCollectRootOne = ivCollectRootOne;
    this.ivFourBus = ivFourBus;
    this.ivMapMove = ivMapMove;
    this.ivNotice = ivNotice;
    this.ivNoticeOne = ivNoticeOne;
    this.ivOneBus = ivOneBus;
    this.ivRef = ivRef;
    this.ivRefTwo = ivRefTwo;
    this.ivThreeBus = ivThreeBus;
    this.ivTwoBus = ivTwoBus;
    this.llArrLeft = llArrLeft;
    this.llArrRight = llArrRight;
    this.llBottomRoot = llBottomRoot;
    this.llChange = llChange;
    this.llCollectRoot = llCollectRoot;
    this.llCollectRootOne = llCollectRootOne;
    this.llNoticeRoot = llNoticeRoot;
    this.llNoticeRootOne = llNoticeRootOne;
    this.llRef = llRef;
    this.llRefOne = llRefOne;
    this.llRootCollUpdate = llRootCollUpdate;
    this.llRootCollUpdateOne = llRootCollUpdateOne;
    this.llRouteDetail = llRouteDetail;
    this.llRouteRoot = llRouteRoot;
    this.llRouteTimeBus = llRouteTimeBus;
    this.llRouteTimePrice = llRouteTimePrice;
    this.mapView = mapView;
    this.rv = rv;
    this.slAdTip = slAdTip;
    this.tvBusTime = tvBusTime;
    this.tvEndStationName = tvEndStationName;
    this.tvFourBus = tvFourBus;
    this.tvLeftStation = tvLeftStation;
    this.tvOneBus = tvOneBus;
    this.tvPrice = tvPrice;
    this.tvRightStation = tvRightStation;
    this.tvRouteBusNum = tvRouteBusNum;
    this.tvSeatStatus = tvSeatStatus;
    this.tvSelectStation = tvSelectStation;
    this.tvStartStationName = tvStartStationName;
    this.tvStationOne = tvStationOne;
    this.tvStationOneTime = tvStationOneTime;
    this.tvStationTwo = tvStationTwo;
    this.tvStationTwoTime = tvStationTwoTime;
    this.tvThreeBus = tvThreeBus;
    this.tvTwoBus = tvTwoBus;
    this.viewAllInclusive = viewAllInclusive;
    this.viewBack = viewBack;
    this.viewLine = viewLine;
  }

  /**
   * Implemented by the subclass, which stores the value in mActivity and schedules a rebind, so
   * the views pick up the new activity on the next binding pass rather than during this call.
   */
  public abstract void setActivity(@Nullable LineActivity activity);

  @Nullable
  public LineActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller choose the binding component; inflateInternal inflates R.layout.activity_line
    // and returns the binding for its root.
    return ViewDataBinding.<ActivityLineBinding>inflateInternal(inflater, R.layout.activity_line, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLineBinding>inflateInternal(inflater, R.layout.activity_line, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_line, such as one set by setContentView, instead
   * of creating a new tree.
   */
  public static ActivityLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class can match the given view to this layout when it
    // builds the binding.
    return (ActivityLineBinding)bind(component, view, R.layout.activity_line);
  }
}
