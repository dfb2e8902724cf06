/*
 * Holds typed references to the views of the activity_shop_points_records layout, including the
 * nested top bar binding, and a bindable ShopPointsRecordsActivity that concrete subclasses turn
 * into click handlers. Callers get an instance from one of the static inflate or bind methods.
 * Each overload without a component fills in DataBindingUtil's default component and delegates to
 * the overload that takes one, which passes this layout id to ViewDataBinding. After creating the
 * binding, callers hand it the activity through setActivity so the next binding pass can attach
 * listeners.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsRecordsActivity;

public abstract class ActivityShopPointsRecordsBinding extends ViewDataBinding {
  @NonNull
  public final BaseTopLayoutBinding root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGreenCount;

  @NonNull
  public final TextView tvObtain;

  @NonNull
  public final TextView tvPointsNum;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final View viewHome;

  /**
   * Written only by the subclass's setActivity and null until then; getActivity returns it as is.
   */
  @Bindable
  protected ShopPointsRecordsActivity mActivity;

  /**
   * Receives views the subclass has already located and casts, and simply stores them;
   * _localFieldCount tells ViewDataBinding how many observable fields to track, which the concrete
   * class passes as 1 for the included top bar.
   */
  protected ActivityShopPointsRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTopLayoutBinding root, RecyclerView rv, TabLayout tabLayout,
      TextView tvAll, TextView tvGreenCount, TextView tvObtain, TextView tvPointsNum,
      TextView tvUsed, View viewHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.tvAll = tvAll;
    this.tvGreenCount = tvGreenCount;
    this.tvObtain = tvObtain;
    this.tvPointsNum = tvPointsNum;
    this.tvUsed = tvUsed;
    this.viewHome = viewHome;
  }

  /**
   * Implementations must both store the activity and mark it dirty, because a plain write to
   * mActivity would not trigger a rebind and the click listeners would stay stale.
   */
  public abstract void setActivity(@Nullable ShopPointsRecordsActivity activity);

  @Nullable
  public ShopPointsRecordsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityShopPointsRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated tree is returned unattached, while root still supplies
    // the layout params for its top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_shop_points_records, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityShopPointsRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopPointsRecordsBinding>inflateInternal(inflater, R.layout.activity_shop_points_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopPointsRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root is inflated without a container to resolve its
    // layout params against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_shop_points_records, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityShopPointsRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopPointsRecordsBinding>inflateInternal(inflater, R.layout.activity_shop_points_records, null, false, component);
  }

  @NonNull
  public static ActivityShopPointsRecordsBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout; the cast in the delegated overload
    // assumes the view really came from activity_shop_points_records.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityShopPointsRecordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityShopPointsRecordsBinding)bind(component, view, R.layout.activity_shop_points_records);
  }
}
