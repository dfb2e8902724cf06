/*
 * Gives typed access to the activity_my_ic_card_order layout and to the MyICCardOrderActivity
 * variable bound to it. It exposes a SmartRefreshLayout with its ClassicsHeader, a RecyclerView
 * and a ToolbarView. The static inflate and bind methods hand the layout id to ViewDataBinding,
 * which builds the concrete subclass. That subclass fills these fields through the protected
 * constructor and implements setActivity.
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

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.buycard.activity.MyICCardOrderActivity;
import com.landario.zuogongjiao.app.widget.ToolbarView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyIcCardOrderBinding extends ViewDataBinding {
  /**
   * The refresh header and refresh layout are separate references, so each can be set up without a
   * lookup through the other.
   */
  @NonNull
  public final ClassicsHeader refHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarView toolbar;

  @Bindable
  protected MyICCardOrderActivity mActivity;

  /**
   * Stores the views exactly as passed. _localFieldCount is handed to ViewDataBinding unchanged
   * and sizes its table of observed fields.
   */
  protected ActivityMyIcCardOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsHeader refHead, SmartRefreshLayout refreshLayout,
      RecyclerView rv, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refHead = refHead;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  /**
   * Each subclass implements this; getActivity below only returns the last stored value, or null
   * before any call.
   */
  public abstract void setActivity(@Nullable MyICCardOrderActivity activity);

  @Nullable
  public MyICCardOrderActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMyIcCardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component set through DataBindingUtil.setDefaultComponent, if any, and goes
    // through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyIcCardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyIcCardOrderBinding>inflateInternal(inflater, R.layout.activity_my_ic_card_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyIcCardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyIcCardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityMyIcCardOrderBinding>inflateInternal(inflater, R.layout.activity_my_ic_card_order, null, false, component);
  }

  public static ActivityMyIcCardOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyIcCardOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_my_ic_card_order and casts the result to this
    // type.
    return (ActivityMyIcCardOrderBinding)bind(component, view, R.layout.activity_my_ic_card_order);
  }
}
