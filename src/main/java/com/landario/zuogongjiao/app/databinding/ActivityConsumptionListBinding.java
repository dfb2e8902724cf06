/*
 * Holds the single RecyclerView of the consumption list layout. It also offers the static entry
 * points that create a binding for R.layout.activity_consumption_list, either by inflating the
 * layout or by binding an already inflated view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding
 * directly.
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
 * Typed references to the views of R.layout.activity_consumption_list. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityConsumptionListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * The subclass supplies rv from the mapped view tree; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ActivityConsumptionListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityConsumptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsumptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; callers should prefer the overload without a component.
    return ViewDataBinding.<ActivityConsumptionListBinding>inflateInternal(inflater, R.layout.activity_consumption_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsumptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsumptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet part of any
    // hierarchy.
    return ViewDataBinding.<ActivityConsumptionListBinding>inflateInternal(inflater, R.layout.activity_consumption_list, null, false, component);
  }

  public static ActivityConsumptionListBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_consumption_list layout; the result is
    // cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsumptionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConsumptionListBinding)bind(component, view, R.layout.activity_consumption_list);
  }
}
