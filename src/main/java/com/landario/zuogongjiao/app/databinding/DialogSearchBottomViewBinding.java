/*
 * Inflates or binds the dialog_search_bottom_view layout and keeps its search field, list and
 * title in final fields. Input goes through etSearch and results go into rv, although wiring the
 * two together is left to the caller. The convenience overloads supply DataBindingUtil's default
 * component, and the deprecated overloads forward to ViewDataBinding.inflateInternal or bind with
 * this layout id.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;

public abstract class DialogSearchBottomViewBinding extends ViewDataBinding {
  /**
   * AppCompatEditText, so the text is read through getText, which returns an Editable rather than
   * a String.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * A RecyclerView shows nothing until the caller sets both a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views are stored exactly as given; the base constructor runs first and receives the
   * root view and _localFieldCount.
   */
  protected DialogSearchBottomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch, RecyclerView rv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSearchBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying a parent lets the root's layout_ width and height be read against that parent;
    // with attachToRoot false it is still not added.
    return ViewDataBinding.<DialogSearchBottomViewBinding>inflateInternal(inflater, R.layout.dialog_search_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root is returned unattached.
    return ViewDataBinding.<DialogSearchBottomViewBinding>inflateInternal(inflater, R.layout.dialog_search_bottom_view, null, false, component);
  }

  public static DialogSearchBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchBottomViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_search_bottom_view hierarchy; the result is cast to
    // this type.
    return (DialogSearchBottomViewBinding)bind(component, view, R.layout.dialog_search_bottom_view);
  }
}
