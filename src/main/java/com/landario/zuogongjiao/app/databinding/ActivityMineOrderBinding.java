/*
 * Gives typed access to the views of the activity_mine_order layout and to the MineOrderActivity
 * variable bound to it. Each static inflate or bind method ends in ViewDataBinding, which inflates
 * or attaches that layout and returns the concrete subclass. That subclass fills the public fields
 * through the protected constructor and implements setActivity.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.MineOrderActivity;

public abstract class ActivityMineOrderBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included top layout, not a View. The top view of this layout comes
   * from getRoot().
   */
  @NonNull
  public final BaseTopLayoutBinding root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewHome;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected MineOrderActivity mActivity;

  /**
   * Only assigns the views it is given. _localFieldCount tells ViewDataBinding how many observed
   * fields the subclass tracks.
   */
  protected ActivityMineOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTopLayoutBinding root, TabLayout tabLayout, View viewHome, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewHome = viewHome;
    this.vp = vp;
  }

  /**
   * The subclass decides whether setting the activity marks anything dirty. getActivity just
   * returns what was last stored.
   */
  public abstract void setActivity(@Nullable MineOrderActivity activity);

  @Nullable
  public MineOrderActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, if one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineOrderBinding>inflateInternal(inflater, R.layout.activity_mine_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the tree comes back detached and takes no
    // layout params from a parent.
    return ViewDataBinding.<ActivityMineOrderBinding>inflateInternal(inflater, R.layout.activity_mine_order, null, false, component);
  }

  public static ActivityMineOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by the activity_mine_order layout id, then
    // casts it to this type.
    return (ActivityMineOrderBinding)bind(component, view, R.layout.activity_mine_order);
  }
}
