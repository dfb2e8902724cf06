/*
 * Gives activity code typed access to a RecyclerView and an included top-bar binding from the
 * sign-center layout. The inflate overloads build a new view tree from the layout resource, and
 * the bind overloads wrap a view tree that already exists. The overloads without a component
 * argument pass the library's default component, so a caller only chooses a component when it uses
 * the deprecated forms.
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
 * Typed references to the views of R.layout.activity_sign_center. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivitySignCenterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * This holds the child binding of the included top layout, not a plain view; the views inside
   * the include are reached through its own fields.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top;

  /**
   * The local field count tells the base class how many observable slots to track; the concrete
   * subclass passes 1, for the included binding.
   */
  protected ActivitySignCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.top = top;
  }

  @NonNull
  public static ActivitySignCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignCenterBinding>inflateInternal(inflater, R.layout.activity_sign_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignCenterBinding>inflateInternal(inflater, R.layout.activity_sign_center, null, false, component);
  }

  /**
   * Expects the root of an already inflated activity_sign_center layout; the layout id lets the
   * base class pick the matching binding class.
   */
  public static ActivitySignCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignCenterBinding)bind(component, view, R.layout.activity_sign_center);
  }
}
