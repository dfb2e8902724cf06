/*
 * Typed access to the two views of activity_walk_record_list, the llMain container and the rv
 * list, plus a bindable WalkRecordListActivity variable. The static inflate and bind methods pass
 * that layout id to ViewDataBinding, which creates the concrete binding and fills the fields
 * through the protected constructor; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.green.activity.WalkRecordListActivity;

public abstract class ActivityWalkRecordListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the last activity given to setActivity; null until then.
   */
  @Bindable
  protected WalkRecordListActivity mActivity;

  /**
   * Receives both views already resolved from the layout and keeps them in final fields for the
   * binding's lifetime.
   */
  protected ActivityWalkRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.rv = rv;
  }

  public abstract void setActivity(@Nullable WalkRecordListActivity activity);

  @Nullable
  public WalkRecordListActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityWalkRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is also added to root or only sized against
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalkRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalkRecordListBinding>inflateInternal(inflater, R.layout.activity_walk_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalkRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalkRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityWalkRecordListBinding>inflateInternal(inflater, R.layout.activity_walk_record_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_walk_record_list instead of inflating a new one.
   */
  public static ActivityWalkRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalkRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalkRecordListBinding)bind(component, view, R.layout.activity_walk_record_list);
  }
}
