/*
 * Abstract base for the activity_coupon_list binding. It exposes the layout's five views that
 * carry ids as public final fields, holds one bindable CouponListActivity, and offers static
 * inflate and bind factories. Every factory funnels into ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_coupon_list. The subclass ActivityCouponListBindingImpl casts the mapped
 * views, passes them to the constructor and implements setActivity.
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
 * Typed references to the views of R.layout.activity_coupon_list. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityCouponListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llP;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.landario.zuogongjiao.app.widget.ToolbarView toolbar;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity mActivity;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks;
   * ActivityCouponListBindingImpl passes 0 because it watches no observable fields.
   */
  protected ActivityCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llP, androidx.recyclerview.widget.RecyclerView rv, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.google.android.material.tabs.TabLayout tabLayout, com.landario.zuogongjiao.app.widget.ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llP = llP;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value, marks the binding dirty and requests a rebind.
   */
  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity getActivity() {
    // Stays null until setActivity is called, since nothing else writes mActivity.
    return mActivity;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, the same rule
    // LayoutInflater.inflate follows.
    return ViewDataBinding.<ActivityCouponListBinding>inflateInternal(inflater, R.layout.activity_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must put getRoot() into a
    // hierarchy itself, for example through setContentView.
    return ViewDataBinding.<ActivityCouponListBinding>inflateInternal(inflater, R.layout.activity_coupon_list, null, false, component);
  }

  public static ActivityCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if the view came from
    // R.layout.activity_coupon_list.
    return (ActivityCouponListBinding)bind(component, view, R.layout.activity_coupon_list);
  }
}
