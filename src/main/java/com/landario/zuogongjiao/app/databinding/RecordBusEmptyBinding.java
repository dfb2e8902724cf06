/*
 * Exposes the record_bus_empty layout as a binding with one view, tvTip, obtained either by
 * inflating the layout or by binding a view that is already inflated. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those do the work through ViewDataBinding.inflateInternal or bind, using the layout id.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public abstract class RecordBusEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTip;

  /**
   * A subclass calls this with the TextView found for tvTip; the count of local observable fields
   * is passed straight to ViewDataBinding.
   */
  protected RecordBusEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
  }

  @NonNull
  public static RecordBusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordBusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so with attachToRoot true the inflated
    // views are added to root.
    return ViewDataBinding.<RecordBusEmptyBinding>inflateInternal(inflater, R.layout.record_bus_empty, root, attachToRoot, component);
  }

  @NonNull
  public static RecordBusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordBusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<RecordBusEmptyBinding>inflateInternal(inflater, R.layout.record_bus_empty, null, false, component);
  }

  public static RecordBusEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordBusEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for the record_bus_empty layout id to this type.
    return (RecordBusEmptyBinding)bind(component, view, R.layout.record_bus_empty);
  }
}
