/*
 * Typed access to the views of dialog_change_city: a city name and a title text, plus cancel,
 * confirm and line views held as plain View. No variables are declared, so the binding only keeps
 * what its constructor receives. The static methods pass the layout id to ViewDataBinding to
 * inflate or bind; overloads without a component forward with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogChangeCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View rather than a widget, so only View methods such as click listeners and
   * visibility are reachable through this field without a cast.
   */
  @NonNull
  public final View viewCancel;

  @NonNull
  public final View viewConfirm;

  @NonNull
  public final View viewLine;

  /**
   * Each field is assigned once here and stays final.
   */
  protected DialogChangeCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCityName, TextView tvTitle, View viewCancel, View viewConfirm, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCityName = tvCityName;
    this.tvTitle = tvTitle;
    this.viewCancel = viewCancel;
    this.viewConfirm = viewConfirm;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangeCityBinding>inflateInternal(inflater, R.layout.dialog_change_city, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogChangeCityBinding>inflateInternal(inflater, R.layout.dialog_change_city, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere from dialog_change_city.
   */
  public static DialogChangeCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChangeCityBinding)bind(component, view, R.layout.dialog_change_city);
  }
}
