/*
 * Typed access to the RecyclerView of the fragment_wait_pay_order layout, with no binding variable
 * and so no setter or getter. The static overloads inflate the layout or bind an existing view.
 * Those without a component use DataBindingUtil's default component and delegate to the overloads
 * that take one.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;

public abstract class FragmentWaitPayOrderBinding extends ViewDataBinding {
  /**
   * The layout's single list view, filled in by the subclass constructor from the mapped views.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields to
   * watch.
   */
  protected FragmentWaitPayOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentWaitPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id, so the library both inflates fragment_wait_pay_order and builds the
    // binding object for it.
    return ViewDataBinding.<FragmentWaitPayOrderBinding>inflateInternal(inflater, R.layout.fragment_wait_pay_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller is responsible for adding the
    // root view somewhere.
    return ViewDataBinding.<FragmentWaitPayOrderBinding>inflateInternal(inflater, R.layout.fragment_wait_pay_order, null, false, component);
  }

  public static FragmentWaitPayOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaitPayOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this type. The layout id tells the library
    // which binding class to create for the view.
    return (FragmentWaitPayOrderBinding)bind(component, view, R.layout.fragment_wait_pay_order);
  }
}
