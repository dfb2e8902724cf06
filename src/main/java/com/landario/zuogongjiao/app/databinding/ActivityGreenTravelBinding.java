/*
 * Declares typed references to seventeen views of the green-travel layout and a bindable activity
 * variable. It also provides static factories that inflate activity_green_travel or bind to an
 * already inflated instance of it. Each overload without a component substitutes DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload asks
 * ViewDataBinding to build the concrete binding for the layout resource. The constructor passes
 * the root and field count to ViewDataBinding and then stores each view reference in the order the
 * subclass supplies them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norrinix.thirdparty.support.v4.widget.SwipeRefreshLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.green.activity.GreenTravelActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public abstract class ActivityGreenTravelBinding extends ViewDataBinding {
  /**
   * Each view field is final, is set once in the constructor, and is marked NonNull because the
   * layout always contains that view.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvGreenCount;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvMonthRank;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvTotalCount;

  @NonNull
  public final View viewLine;

  /**
   * Holds the layout's activity variable. It is null until setActivity is called.
   */
  @Bindable
  protected GreenTravelActivity mActivity;

  /**
   * The parameters follow the field order. The subclass must pass the views in exactly this order,
   * because views of the same type, such as the several TextViews, could otherwise be swapped
   * silently.
   */
  protected ActivityGreenTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProduct, ImageView ivBack, ImageView ivBg, ImageView ivSign,
      LinearLayout llPoints, RecyclerView rv, RecyclerView rvTask,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvDayCount, TextView tvGreenCount,
      TextView tvMonthCount, TextView tvMonthRank, TextView tvRecords, TextView tvRule,
      TextView tvTitle, RoundTextView tvTotalCount, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProduct = clProduct;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivSign = ivSign;
    this.llPoints = llPoints;
    this.rv = rv;
    this.rvTask = rvTask;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDayCount = tvDayCount;
    this.tvGreenCount = tvGreenCount;
    this.tvMonthCount = tvMonthCount;
    this.tvMonthRank = tvMonthRank;
    this.tvRecords = tvRecords;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.viewLine = viewLine;
  }

  /**
   * The subclass decides whether setting the activity schedules a rebind.
   */
  public abstract void setActivity(@Nullable GreenTravelActivity activity);

  @Nullable
  public GreenTravelActivity getActivity() {
    // Returns the stored activity, or null if none has been set.
    return mActivity;
  }

  @NonNull
  public static ActivityGreenTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true the new layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreenTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the activity_green_travel resource so that ViewDataBinding can build the matching
    // binding class.
    return ViewDataBinding.<ActivityGreenTravelBinding>inflateInternal(inflater, R.layout.activity_green_travel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGreenTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreenTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ActivityGreenTravelBinding>inflateInternal(inflater, R.layout.activity_green_travel, null, false, component);
  }

  @NonNull
  public static ActivityGreenTravelBinding bind(@NonNull View view) {
    // The view must come from activity_green_travel.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGreenTravelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of an activity_green_travel layout.
    return (ActivityGreenTravelBinding)bind(component, view, R.layout.activity_green_travel);
  }
}
