/*
 * Declares the typed view fields, the nested header binding and the static factories for the
 * activity_travel_record layout. The constructor stores the views and the included
 * BaseTopLayoutBinding that the concrete subclass collected. mActivity is bindable, is set only
 * through the abstract setActivity, and is read back by getActivity. The factory overloads without
 * a component forward with the default component to inflateInternal or bind, using this layout id.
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

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.code.activity.TravelRecordActivity;

public abstract class ActivityTravelRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * This is the binding of the included header layout. The subclass, not this class, links it for
   * rebinding and lifecycle handling.
   */
  @NonNull
  public final BaseTopLayoutBinding top;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTimeRoot;

  @Bindable
  protected TravelRecordActivity mActivity;

  /**
   * The views arrive in this parameter order, and the subclass's casts must match it.
   */
  protected ActivityTravelRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv, BaseTopLayoutBinding top, TextView tvTime,
      View viewLine, View viewTimeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.top = top;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewTimeRoot = viewTimeRoot;
  }

  /**
   * The subclass sets a dirty bit and requests a rebind, so that the click listeners follow the
   * new activity.
   */
  public abstract void setActivity(@Nullable TravelRecordActivity activity);

  @Nullable
  public TravelRecordActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTravelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTravelRecordBinding>inflateInternal(inflater, R.layout.activity_travel_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTravelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached.
    return ViewDataBinding.<ActivityTravelRecordBinding>inflateInternal(inflater, R.layout.activity_travel_record, null, false, component);
  }

  public static ActivityTravelRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_travel_record.
    return (ActivityTravelRecordBinding)bind(component, view, R.layout.activity_travel_record);
  }
}
