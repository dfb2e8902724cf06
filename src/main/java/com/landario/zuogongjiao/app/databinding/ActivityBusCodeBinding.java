/*
 * Holds typed view references and the BusCardActivity variable for the activity_bus_code layout,
 * and offers static factories that build them. The inflate and bind overloads each pass the layout
 * id to ViewDataBinding, which creates the concrete subclass. The overloads without a component
 * fetch DataBindingUtil's default component first and then delegate to the form that takes a
 * component. setActivity is abstract so the subclass can flag a rebind whenever the variable
 * changes.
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
 * Typed references to the views of R.layout.activity_bus_code. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityBusCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRefundApply;

  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top;

  @NonNull
  public final android.widget.TextView tvCodeNum;

  @NonNull
  public final android.widget.TextView tvRefundApply;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.code.activity.BusCardActivity mActivity;

  protected ActivityBusCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivRefundApply, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top, android.widget.TextView tvCodeNum, android.widget.TextView tvRefundApply) {
    // The local field count tells the base class how many observable slots to track; the subclass
    // supplies the value.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefundApply = ivRefundApply;
    this.top = top;
    this.tvCodeNum = tvCodeNum;
    this.tvRefundApply = tvRefundApply;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.code.activity.BusCardActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.code.activity.BusCardActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and builds the binding class that it selects by the
    // layout id.
    return ViewDataBinding.<ActivityBusCodeBinding>inflateInternal(inflater, R.layout.activity_bus_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated detached, with no layout
    // params from a parent.
    return ViewDataBinding.<ActivityBusCodeBinding>inflateInternal(inflater, R.layout.activity_bus_code, null, false, component);
  }

  public static ActivityBusCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for the view is chosen by this layout id.
    return (ActivityBusCodeBinding)bind(component, view, R.layout.activity_bus_code);
  }
}
