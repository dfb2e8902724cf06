/*
 * Declares the binding for R.layout.activity_select_card_type: it holds the RecyclerView and the
 * ToolbarView from that layout plus a bindable SelectCardTypeActivity slot. New instances come
 * from the inflate overloads, and existing views are wrapped by bind; every overload ends in a
 * library call that carries this layout's id. A concrete subclass supplies setActivity, which
 * fills the mActivity field that getActivity returns.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.annual.activity.SelectCardTypeActivity;
import com.landario.zuogongjiao.app.widget.ToolbarView;

public abstract class ActivitySelectCardTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarView toolbarView;

  @Bindable
  protected SelectCardTypeActivity mActivity;

  protected ActivitySelectCardTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, ToolbarView toolbarView) {
    // The base constructor has to run before the two final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbarView = toolbarView;
  }

  public abstract void setActivity(@Nullable SelectCardTypeActivity Activity);

  @Nullable
  public SelectCardTypeActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySelectCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCardTypeBinding>inflateInternal(inflater, R.layout.activity_select_card_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must place the returned hierarchy.
    return ViewDataBinding.<ActivitySelectCardTypeBinding>inflateInternal(inflater, R.layout.activity_select_card_type, null, false, component);
  }

  public static ActivitySelectCardTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCardTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library picks this layout's binding, then narrows the result to
    // this type.
    return (ActivitySelectCardTypeBinding)bind(component, view, R.layout.activity_select_card_type);
  }
}
