/*
 * Inflates or binds the dialog_common layout and keeps its RecyclerView and RoundTextView in final
 * fields, so callers reach them without any view lookups. Every public factory ends in
 * ViewDataBinding.inflateInternal or bind, called with this layout id and a binding component. The
 * overloads that take no component pass DataBindingUtil's default one. The class is abstract, so
 * callers get instances only through these factories.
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

public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RoundTextView tvConfirm;

  /**
   * The views arrive already located in the inflated hierarchy and are stored once.
   * _localFieldCount is handed to the base class for its observed-field bookkeeping.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, RoundTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. A non-null root also lets the
    // layout's root layout_ attributes be resolved against that parent.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached and its root layout params are not
    // applied.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from dialog_common. The cast narrows the
    // base-class result to this type.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
