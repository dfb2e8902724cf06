/*
 * Declares the single RecyclerView and the activity variable of the ride-record list layout and
 * provides static factories to inflate or bind it. setActivity is abstract, so the concrete
 * binding decides how a new activity is stored and flagged for rebind, and getActivity returns
 * whatever was last stored. The factories without a component use DataBindingUtil's default
 * component.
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
 * Typed references to the views of R.layout.activity_ride_record_list. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityRideRecordListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.green.activity.RideRecordListActivity mActivity;

  /**
   * rv is the RecyclerView from the layout; it is stored final and never reassigned.
   */
  protected ActivityRideRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.green.activity.RideRecordListActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.green.activity.RideRecordListActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRideRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_ride_record_list and returns its binding, adding the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityRideRecordListBinding>inflateInternal(inflater, R.layout.activity_ride_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRideRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view detached, with no parent and no attachment.
    return ViewDataBinding.<ActivityRideRecordListBinding>inflateInternal(inflater, R.layout.activity_ride_record_list, null, false, component);
  }

  public static ActivityRideRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRideRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding for the view belongs to this layout.
    return (ActivityRideRecordListBinding)bind(component, view, R.layout.activity_ride_record_list);
  }
}
