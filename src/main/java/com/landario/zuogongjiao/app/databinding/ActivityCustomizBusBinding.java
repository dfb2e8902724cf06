/*
 * Abstract base for the activity_customiz_bus binding. It exposes six views as public final
 * fields: a Banner, an ImageView, a TabLayout, two TextViews and a ViewPager. It also holds one
 * bindable CustomizeBusActivity. Static factories pass R.layout.activity_customiz_bus to
 * ViewDataBinding, and ActivityCustomizBusBindingImpl supplies the views and implements
 * setActivity.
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
 * Typed references to the views of R.layout.activity_customiz_bus. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityCustomizBusBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final android.widget.ImageView ivBanner;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvMyTicket;

  @NonNull
  public final android.widget.TextView tvNewLine;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  /**
   * Assigned only in setActivity, which notifies BR.activity after storing it.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusActivity mActivity;

  /**
   * Arguments arrive in the order of the Impl's bindings slots 1 to 6; _localFieldCount is 0
   * there.
   */
  protected ActivityCustomizBusBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner banner, android.widget.ImageView ivBanner, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvMyTicket, android.widget.TextView tvNewLine, androidx.viewpager.widget.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBanner = ivBanner;
    this.tabLayout = tabLayout;
    this.tvMyTicket = tvMyTicket;
    this.tvNewLine = tvNewLine;
    this.vp = vp;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.bus.activity.CustomizeBusActivity getActivity() {
    // Null until setActivity has run.
    return mActivity;
  }

  @NonNull
  public static ActivityCustomizBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root, as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityCustomizBusBinding>inflateInternal(inflater, R.layout.activity_customiz_bus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomizBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomizBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: nothing is attached, so the caller adds getRoot() to the screen.
    return ViewDataBinding.<ActivityCustomizBusBinding>inflateInternal(inflater, R.layout.activity_customiz_bus, null, false, component);
  }

  public static ActivityCustomizBusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomizBusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_customiz_bus.
    return (ActivityCustomizBusBinding)bind(component, view, R.layout.activity_customiz_bus);
  }
}
