/*
 * Declares the shop screen's binding for R.layout.activity_ic_card_shop: six final view
 * references, among them a SmartRefreshLayout with its ClassicsHeader, a TabLayout and a
 * RecyclerView, plus a bindable activity reference. The static inflate and bind methods route
 * through ViewDataBinding with the layout id. The variants without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.landario.zuogongjiao.app.ui.buycard.activity.IcCardShopActivity;
import com.landario.zuogongjiao.app.widget.ToolbarView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityIcCardShopBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsHeader refHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvBusCompanyName;

  /**
   * Read back by getActivity; the value is whatever the subclass's setActivity last stored, or
   * null.
   */
  @Bindable
  protected IcCardShopActivity mActivity;

  /**
   * Parameters run in alphabetical order of field name, refHead first, and the subclass passes
   * views in this exact order.
   */
  protected ActivityIcCardShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsHeader refHead, SmartRefreshLayout refreshLayout, RecyclerView rv,
      TabLayout tabLayout, ToolbarView toolbar, TextView tvBusCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refHead = refHead;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBusCompanyName = tvBusCompanyName;
  }

  public abstract void setActivity(@Nullable IcCardShopActivity Activity);

  @Nullable
  public IcCardShopActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityIcCardShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root gets no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityIcCardShopBinding>inflateInternal(inflater, R.layout.activity_ic_card_shop, null, false, component);
  }

  @NonNull
  public static ActivityIcCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIcCardShopBinding>inflateInternal(inflater, R.layout.activity_ic_card_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIcCardShopBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; a view from another layout won't yield this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcCardShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view.
    return (ActivityIcCardShopBinding)bind(component, view, R.layout.activity_ic_card_shop);
  }
}
