/*
 * Typed access to the fragment_wait_pay layout: its refresh header, refresh layout and list are
 * exposed as final fields, and a bindable fragment reference is kept. The static inflate and bind
 * methods are the entry points. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the overloads that take one. Those overloads call the library's
 * inflateInternal or bind with this layout's id. FragmentWaitPayBindingImpl supplies setFragment
 * and the rebind bookkeeping.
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
import com.landario.zuogongjiao.app.ui.bus.fragment.WaitPayFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWaitPayBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsHeader refHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected WaitPayFragment mFragment;

  /**
   * The three views arrive already resolved from the subclass's mapped array. _localFieldCount is
   * the number of observable fields this binding watches, and the subclass passes 0.
   */
  protected FragmentWaitPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsHeader refHead, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refHead = refHead;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  public abstract void setFragment(@Nullable WaitPayFragment Fragment);

  @Nullable
  public WaitPayFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters registered on it apply to this
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentWaitPayBinding>inflateInternal(inflater, R.layout.fragment_wait_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters apply to the
    // root view.
    return ViewDataBinding.<FragmentWaitPayBinding>inflateInternal(inflater, R.layout.fragment_wait_pay, null, false, component);
  }

  public static FragmentWaitPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaitPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, so the result is narrowed to
    // this class for the caller.
    return (FragmentWaitPayBinding)bind(component, view, R.layout.fragment_wait_pay);
  }
}
