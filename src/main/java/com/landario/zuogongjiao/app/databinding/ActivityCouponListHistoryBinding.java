/*
 * Abstract base for the activity_coupon_list_history binding. It holds a RecyclerView, a
 * TabLayout, a ToolbarView and two RoundTextViews as public final fields, plus one bindable
 * CouponListHistoryActivity. Static inflate and bind overloads hand
 * R.layout.activity_coupon_list_history to ViewDataBinding. ActivityCouponListHistoryBindingImpl
 * maps the views, passes them to the constructor and implements setActivity.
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
 * Typed references to the views of R.layout.activity_coupon_list_history. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityCouponListHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.landario.zuogongjiao.app.widget.ToolbarView toolbar;

  @NonNull
  public final com.landario.zuogongjiao.app.widget.RoundTextView tvOutTime;

  @NonNull
  public final com.landario.zuogongjiao.app.widget.RoundTextView tvUsed;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.green.activity.CouponListHistoryActivity mActivity;

  /**
   * The views arrive in the same order as the Impl's bindings slots 1 to 5; _localFieldCount is 0
   * there.
   */
  protected ActivityCouponListHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, com.google.android.material.tabs.TabLayout tabLayout, com.landario.zuogongjiao.app.widget.ToolbarView toolbar, com.landario.zuogongjiao.app.widget.RoundTextView tvOutTime, com.landario.zuogongjiao.app.widget.RoundTextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvOutTime = tvOutTime;
    this.tvUsed = tvUsed;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.green.activity.CouponListHistoryActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.green.activity.CouponListHistoryActivity getActivity() {
    // Returns null until setActivity has been called.
    return mActivity;
  }

  @NonNull
  public static ActivityCouponListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot then has nothing to attach to, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityCouponListHistoryBinding>inflateInternal(inflater, R.layout.activity_coupon_list_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, with the default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller has to place getRoot() into the view
    // hierarchy.
    return ViewDataBinding.<ActivityCouponListHistoryBinding>inflateInternal(inflater, R.layout.activity_coupon_list_history, null, false, component);
  }

  public static ActivityCouponListHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponListHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_coupon_list_history.
    return (ActivityCouponListHistoryBinding)bind(component, view, R.layout.activity_coupon_list_history);
  }
}
