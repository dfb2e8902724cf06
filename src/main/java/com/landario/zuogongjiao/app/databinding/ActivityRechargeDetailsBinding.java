/*
 * Exposes typed references to the activity_recharge_details layout, namely a list, a tab bar, a
 * divider view and the binding of an included top bar, plus a bindable RechargeDetailsActivity.
 * Static inflate and bind overloads create instances; those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or the base bind with this layout's id. The concrete subclass
 * fills the fields through the protected constructor and implements setActivity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.code.activity.RechargeDetailsActivity;

public abstract class ActivityRechargeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * top is the binding of the included layout rather than a View; the views inside it are reached
   * through its own fields, and the subclass forwards rebinds and lifecycle to it.
   */
  @NonNull
  public final BaseTopLayoutBinding top;

  @NonNull
  public final View viewLine;

  @Bindable
  protected RechargeDetailsActivity mActivity;

  /**
   * The subclass passes 1 as _localFieldCount, the one slot used to watch top for changes.
   */
  protected ActivityRechargeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, TabLayout tabLayout, BaseTopLayoutBinding top,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.top = top;
    this.viewLine = viewLine;
  }

  /**
   * The subclass only stores the value, without marking anything dirty or scheduling a rebind.
   */
  public abstract void setActivity(@Nullable RechargeDetailsActivity activity);

  @Nullable
  public RechargeDetailsActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_recharge_details, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeDetailsBinding>inflateInternal(inflater, R.layout.activity_recharge_details, null, false, component);
  }

  /**
   * With attachToRoot true the layout is added to root, which must then be non-null.
   */
  @NonNull
  public static ActivityRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_recharge_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeDetailsBinding>inflateInternal(inflater, R.layout.activity_recharge_details, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from activity_recharge_details; the cast in the component
   * form assumes that layout.
   */
  @NonNull
  public static ActivityRechargeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRechargeDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRechargeDetailsBinding)bind(component, view, R.layout.activity_recharge_details);
  }
}
