/*
 * Exposes the activity_ad_details layout's included top-layout binding and its WebView as final
 * fields, along with an AdDetailsActivity variable that a subclass stores through setActivity. The
 * static inflate and bind overloads all go through ViewDataBinding, which creates the concrete
 * binding for this layout and hands the views to the protected constructor.
 */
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
import com.landario.zuogongjiao.app.ui.splash.activity.AdDetailsActivity;

public abstract class ActivityAdDetailsBinding extends ViewDataBinding {
  /**
   * The binding of the included top layout, not to be confused with getRoot(), which returns the
   * outermost view.
   */
  @NonNull
  public final BaseTopLayoutBinding root;

  @NonNull
  public final WebView webView;

  /**
   * Null until setActivity runs; getActivity returns it unchanged.
   */
  @Bindable
  protected AdDetailsActivity mActivity;

  protected ActivityAdDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTopLayoutBinding root, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.webView = webView;
  }

  public abstract void setActivity(@Nullable AdDetailsActivity activity);

  @Nullable
  public AdDetailsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the parent still supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdDetailsBinding>inflateInternal(inflater, R.layout.activity_ad_details, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityAdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdDetailsBinding>inflateInternal(inflater, R.layout.activity_ad_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_ad_details, using the default component.
   */
  public static ActivityAdDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdDetailsBinding)bind(component, view, R.layout.activity_ad_details);
  }
}
