/*
 * Holds typed references to the RecyclerView and the included top binding of the
 * activity_bus_line_collect layout, and offers static factories that build them. Every inflate and
 * bind overload ends in a ViewDataBinding call keyed by that layout id. The overloads without a
 * component fetch DataBindingUtil's default component first. No bindable variable is declared, so
 * there is no setter or getter beside the view fields.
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
 * Typed references to the views of R.layout.activity_bus_line_collect. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityBusLineCollectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Binding of the included top layout, not a plain view, so its rebinds run through this binding.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top;

  /**
   * The local field count passed up sizes the base class's observable slots; the subclass supplies
   * it.
   */
  protected ActivityBusLineCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.top = top;
  }

  @NonNull
  public static ActivityBusLineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusLineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and creates the binding subclass that matches the layout
    // id.
    return ViewDataBinding.<ActivityBusLineCollectBinding>inflateInternal(inflater, R.layout.activity_bus_line_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusLineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusLineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null root and attachToRoot false, no parent layout params are
    // applied.
    return ViewDataBinding.<ActivityBusLineCollectBinding>inflateInternal(inflater, R.layout.activity_bus_line_collect, null, false, component);
  }

  public static ActivityBusLineCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusLineCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base class chooses the binding class by the layout id it is
    // given.
    return (ActivityBusLineCollectBinding)bind(component, view, R.layout.activity_bus_line_collect);
  }
}
