/*
 * Declares the binding for the shop point rule layout. It holds the binding of the included top
 * layout, a WebView and a bindable ShopPointRuleActivity, which the concrete subclass sets through
 * setActivity. The static inflate overloads inflate activity_shop_point_rule through
 * inflateInternal, and bind attaches to a view already inflated from it. The overloads without a
 * component argument use DataBindingUtil's default component.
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
 * Typed references to the views of R.layout.activity_shop_point_rule. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityShopPointRuleBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view; the included top layout's views are reached through it.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * getActivity returns this; it stays null until the subclass's setActivity stores a value.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.shop.activity.ShopPointRuleActivity mActivity;

  /**
   * The subclass passes the top binding before the WebView, matching this parameter order.
   */
  protected ActivityShopPointRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.webView = webView;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.ShopPointRuleActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.shop.activity.ShopPointRuleActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityShopPointRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopPointRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopPointRuleBinding>inflateInternal(inflater, R.layout.activity_shop_point_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopPointRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopPointRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopPointRuleBinding>inflateInternal(inflater, R.layout.activity_shop_point_rule, null, false, component);
  }

  public static ActivityShopPointRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopPointRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for a view already inflated from activity_shop_point_rule.
    return (ActivityShopPointRuleBinding)bind(component, view, R.layout.activity_shop_point_rule);
  }
}
