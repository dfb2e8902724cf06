/*
 * Declares typed access to the two RecyclerViews of R.layout.activity_view_check_message; the
 * layout has no bindable variables. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap an existing root.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The subclass
 * below fills both fields through the protected constructor.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

/**
 * Typed references to the views of R.layout.activity_view_check_message. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityViewCheckMessageBinding extends ViewDataBinding {
  /**
   * Bound to the view with id rv, which fills slot 1 of the mapped array.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Bound to the view with id rv_base, which fills slot 2.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBase;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and that is zero for
   * this layout.
   */
  protected ActivityViewCheckMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, androidx.recyclerview.widget.RecyclerView rvBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.rvBase = rvBase;
  }

  @NonNull
  public static ActivityViewCheckMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewCheckMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewCheckMessageBinding>inflateInternal(inflater, R.layout.activity_view_check_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewCheckMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewCheckMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached.
    return ViewDataBinding.<ActivityViewCheckMessageBinding>inflateInternal(inflater, R.layout.activity_view_check_message, null, false, component);
  }

  public static ActivityViewCheckMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewCheckMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_view_check_message for the lookup by layout id to
    // match.
    return (ActivityViewCheckMessageBinding)bind(component, view, R.layout.activity_view_check_message);
  }
}
