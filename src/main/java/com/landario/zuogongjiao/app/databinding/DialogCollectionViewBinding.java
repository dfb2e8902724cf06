/*
 * Typed access to the views of dialog_collection_view: a title text and cancel, confirm and line
 * views held as plain View. It declares no variables, so it only stores the four views given to
 * its constructor. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which creates the concrete binding; the overloads without a component forward with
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

public abstract class DialogCollectionViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Held as View, so callers need a cast for anything beyond View methods such as
   * setOnClickListener or setVisibility.
   */
  @NonNull
  public final View viewCancel;

  @NonNull
  public final View viewConfirm;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views already resolved from the layout; the fields are final and never reassigned.
   */
  protected DialogCollectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, View viewCancel, View viewConfirm, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.viewCancel = viewCancel;
    this.viewConfirm = viewConfirm;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCollectionViewBinding>inflateInternal(inflater, R.layout.dialog_collection_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCollectionViewBinding>inflateInternal(inflater, R.layout.dialog_collection_view, null, false, component);
  }

  public static DialogCollectionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCollectionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated elsewhere from dialog_collection_view.
    return (DialogCollectionViewBinding)bind(component, view, R.layout.dialog_collection_view);
  }
}
