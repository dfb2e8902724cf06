package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.LinkActivity;

/**
 * Typed view holder for the activity_link layout. Each view field is assigned once in the
 * constructor and never changes. Subclasses decide how the activity variable is stored.
 */
public abstract class ActivityLinkBinding extends ViewDataBinding {
  /**
   * This is the binding of the included top-bar layout, not the layout's root view. Do not confuse
   * it with the root parameter of inflate.
   */
  @NonNull
  public final BaseTopLayoutBinding root;

  @NonNull
  public final WebView webView;

  @Bindable
  protected LinkActivity mActivity;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. It must match the ids its
   * onFieldChange handles.
   */
  protected ActivityLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTopLayoutBinding root, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.webView = webView;
  }

  /**
   * Implementations decide whether storing the activity also schedules a rebind.
   */
  public abstract void setActivity(@Nullable LinkActivity activity);

  /**
   * Null until setActivity has been called.
   */
  @Nullable
  public LinkActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. With true, the inflated tree is
   * added to it.
   */
  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if root element 
   * of your layout already has a binding. DataBindingComponent will be casted internally. 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead. Custom 
   * component should now be set via {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLinkBinding)ViewDataBinding.<ActivityLinkBinding>inflateInternal(inflater, R.layout.activity_link, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root gets no parent-derived layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if root element 
   * of your layout already has a binding. DataBindingComponent will be casted internally. 
   * @deprecated use {@link #inflate(LayoutInflater)} instead. Custom 
   * component should now be set via {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLinkBinding)ViewDataBinding.<ActivityLinkBinding>inflateInternal(inflater, R.layout.activity_link, null, false, component);
  }

  /**
   * The view must be the root of an activity_link layout that was already inflated. The result is
   * cast to this type.
   */
  public static ActivityLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if root element 
   * of your layout already has a binding. DataBindingComponent will be casted internally. 
   * @deprecated use {@link #bind(View)} instead. Custom component should now be set 
   * via {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @Deprecated
  public static ActivityLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLinkBinding)bind(component, view, R.layout.activity_link);
  }
}
