/*
 * Exposes the two RecyclerViews and the RoundTextView of R.layout.activity_info_check as typed
 * fields, and provides the static entry points that inflate that layout or attach to an existing
 * inflation. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads end in the base bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass resolves the actual view instances
 * and hands them to the protected constructor.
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
 * Typed references to the views of R.layout.activity_info_check. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityInfoCheckBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBase;

  @NonNull
  public final com.landario.zuogongjiao.app.widget.RoundTextView tvNext;

  /**
   * _localFieldCount goes straight to the base class and sets how many observable fields the
   * binding may watch. The view arguments arrive in the order the subclass casts them from its
   * bindings array.
   */
  protected ActivityInfoCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, androidx.recyclerview.widget.RecyclerView rvBase, com.landario.zuogongjiao.app.widget.RoundTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.rvBase = rvBase;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a component installed with
    // DataBindingUtil.setDefaultComponent also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new root is added under root, and the result is still the
    // binding, not the parent.
    return ViewDataBinding.<ActivityInfoCheckBinding>inflateInternal(inflater, R.layout.activity_info_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, and the root element's
    // layout_ attributes are not resolved against any container. The caller adds getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityInfoCheckBinding>inflateInternal(inflater, R.layout.activity_info_check, null, false, component);
  }

  public static ActivityInfoCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_info_check, so view should be the root of an
    // inflation of that layout.
    return (ActivityInfoCheckBinding)bind(component, view, R.layout.activity_info_check);
  }
}
