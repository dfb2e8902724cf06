/*
 * Declares the typed view handles for the fragment_message layout and the factory methods that
 * produce them. The inflate overloads without a component fetch the default component from
 * DataBindingUtil and delegate to the deprecated overloads, which inflate
 * R.layout.fragment_message through inflateInternal. bind follows the same path for a view that is
 * already inflated. The three view fields are fixed at construction. The fragment variable lives
 * in mFragment and is changed through setFragment, which a concrete subclass must supply.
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

import com.landario.zuogongjiao.app.R;

/**
 * Typed references to the views of R.layout.fragment_message. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.LinearLayout viewRoot;

  /**
   * Marked bindable so the layout can read the fragment; getFragment returns this field as it is,
   * so it yields null until a fragment has been stored.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.message.fragment.MessageFragment mFragment;

  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, com.google.android.material.tabs.TabLayout tabLayout, android.widget.LinearLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.viewRoot = viewRoot;
  }

  public abstract void setFragment(@Nullable com.landario.zuogongjiao.app.ui.message.fragment.MessageFragment fragment);

  @Nullable
  public com.landario.zuogongjiao.app.ui.message.fragment.MessageFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Because root and attachToRoot are passed straight through, the returned view is attached to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached, for the caller to add
    // wherever it is needed.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from fragment_message.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
