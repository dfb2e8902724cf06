/*
 * Inflates or binds the dialog_history_delete layout and holds a title TextView, cancel and
 * confirm views, and a line view as final fields. The three-argument and one-argument inflate
 * overloads fetch DataBindingUtil's default component and pass it to the overloads that take a
 * component explicitly. Those overloads call inflateInternal with this layout id. bind follows the
 * same route for a view that is already inflated.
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

public abstract class DialogHistoryDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so without a cast only View methods, such as setOnClickListener, can be
   * reached.
   */
  @NonNull
  public final View viewCancel;

  @NonNull
  public final View viewConfirm;

  @NonNull
  public final View viewLine;

  protected DialogHistoryDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, View viewCancel, View viewConfirm, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.viewCancel = viewCancel;
    this.viewConfirm = viewConfirm;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null and attachToRoot false, this behaves like the one-argument form below.
    return ViewDataBinding.<DialogHistoryDeleteBinding>inflateInternal(inflater, R.layout.dialog_history_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent; the caller must add binding.getRoot() to a window or container.
    return ViewDataBinding.<DialogHistoryDeleteBinding>inflateInternal(inflater, R.layout.dialog_history_delete, null, false, component);
  }

  public static DialogHistoryDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHistoryDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_history_delete; the result is cast from the base bind.
    return (DialogHistoryDeleteBinding)bind(component, view, R.layout.dialog_history_delete);
  }
}
