/*
 * Declares the typed view fields, the nested header binding and the static factories for the
 * activity_travel_record_history layout. Its fields match the travel record binding's, but it
 * holds a TravelRecordHistoryActivity instead. The constructor only stores the views and the
 * included BaseTopLayoutBinding passed in by a subclass. mActivity is bindable and written only
 * through the abstract setActivity. The inflate and bind overloads without a component forward
 * with the default component, and pass this layout's id to inflateInternal or bind.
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
import com.landario.zuogongjiao.app.ui.code.activity.TravelRecordHistoryActivity;

public abstract class ActivityTravelRecordHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Binding of the included header layout. Linking it for rebinds is left to the concrete
   * subclass.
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
  protected TravelRecordHistoryActivity mActivity;

  /**
   * The views arrive in this fixed parameter order, and a subclass must pass them in the same
   * order.
   */
  protected ActivityTravelRecordHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv,
      BaseTopLayoutBinding top, TextView tvTime, View viewLine, View viewTimeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.top = top;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewTimeRoot = viewTimeRoot;
  }

  /**
   * The subclass decides whether setting the activity marks dirty state and requests a rebind.
   */
  public abstract void setActivity(@Nullable TravelRecordHistoryActivity activity);

  @Nullable
  public TravelRecordHistoryActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTravelRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTravelRecordHistoryBinding>inflateInternal(inflater, R.layout.activity_travel_record_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTravelRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<ActivityTravelRecordHistoryBinding>inflateInternal(inflater, R.layout.activity_travel_record_history, null, false, component);
  }

  public static ActivityTravelRecordHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelRecordHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_travel_record_history.
    return (ActivityTravelRecordHistoryBinding)bind(component, view, R.layout.activity_travel_record_history);
  }
}
