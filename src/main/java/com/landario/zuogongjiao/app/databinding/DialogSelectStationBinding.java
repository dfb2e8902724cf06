/*
 * Inflates or binds the dialog_select_station layout and holds its RecyclerView and RoundTextView
 * as final fields. Its shape matches DialogCommonBinding, but it is tied to a different layout id.
 * Convenience overloads pass DataBindingUtil's default component to the deprecated ones, and those
 * call ViewDataBinding.inflateInternal or bind.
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
import com.landario.zuogongjiao.app.widget.RoundTextView;

public abstract class DialogSelectStationBinding extends ViewDataBinding {
  /**
   * The list needs a layout manager and an adapter set by the caller before it shows rows.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * RoundTextView from the app's widget package, used here as the confirm control.
   */
  @NonNull
  public final RoundTextView tvConfirm;

  /**
   * Stores the two views in the order given, after the base constructor receives the root view and
   * _localFieldCount.
   */
  protected DialogSelectStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, RoundTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSelectStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated root becomes a child of root before the binding is
    // returned.
    return ViewDataBinding.<DialogSelectStationBinding>inflateInternal(inflater, R.layout.dialog_select_station, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the root comes back unparented with its layout_ attributes unresolved.
    return ViewDataBinding.<DialogSelectStationBinding>inflateInternal(inflater, R.layout.dialog_select_station, null, false, component);
  }

  public static DialogSelectStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from dialog_select_station; the cast narrows the base result.
    return (DialogSelectStationBinding)bind(component, view, R.layout.dialog_select_station);
  }
}
