/*
 * Declares typed handles to the views of R.layout.activity_customize_bus_my_order, plus the
 * activity variable, and static factories that inflate or bind that layout. The overloads that
 * take no component pass DataBindingUtil's default component to the ones that do. Those hand the
 * layout id to ViewDataBinding, which builds the concrete subclass. That subclass fills the final
 * fields through the protected constructor and implements setActivity, the only method shown that
 * writes mActivity.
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
 * Typed references to the views of R.layout.activity_customize_bus_my_order. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityCustomizeBusMyOrderBinding extends ViewDataBinding {
  /**
   * Binding object of the included top-bar layout rather than a plain view; it differs from the
   * root View the constructor receives as _root.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding root;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusMyOrderActivity mActivity;

  protected ActivityCustomizeBusMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding root, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusMyOrderActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusMyOrderActivity getActivity() {
    return mActivity;
  }

  /**
   * Here root is the prospective parent. With attachToRoot false it only supplies layout
   * parameters; with true the inflated tree is added to it.
   */
  @NonNull
  public static ActivityCustomizeBusMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizeBusMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomizeBusMyOrderBinding>inflateInternal(inflater, R.layout.activity_customize_bus_my_order, root, attachToRoot, component);
  }

  /**
   * Uses no parent and attachToRoot false, so the caller must attach the returned root view
   * itself.
   */
  @NonNull
  public static ActivityCustomizeBusMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizeBusMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomizeBusMyOrderBinding>inflateInternal(inflater, R.layout.activity_customize_bus_my_order, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the component overload assumes the view
   * came from this layout.
   */
  public static ActivityCustomizeBusMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomizeBusMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomizeBusMyOrderBinding)bind(component, view, R.layout.activity_customize_bus_my_order);
  }
}
