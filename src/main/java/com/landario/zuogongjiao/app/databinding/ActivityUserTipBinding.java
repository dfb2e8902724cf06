/*
 * Declares typed access to the user tip screen: the binding of the included top bar, a WebView,
 * and a bindable activity variable. The inflate overloads inflate R.layout.activity_user_tip
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The
 * subclass below implements setActivity and passes the views in through the protected constructor.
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
 * Typed references to the views of R.layout.activity_user_tip. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityUserTipBinding extends ViewDataBinding {
  /**
   * This is the binding of the included base_top_layout, so the bar's views are reached through
   * its fields.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top;

  /**
   * This class only holds the reference; it sets nothing on the WebView.
   */
  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Stays null until setActivity is called, and getActivity returns this field as stored.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.code.activity.UserTipActivity mActivity;

  protected ActivityUserTipBinding(Object _bindingComponent, View _root, int _localFieldCount, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.webView = webView;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.code.activity.UserTipActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.code.activity.UserTipActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, keeping the same root and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserTipBinding>inflateInternal(inflater, R.layout.activity_user_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityUserTipBinding>inflateInternal(inflater, R.layout.activity_user_tip, null, false, component);
  }

  public static ActivityUserTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id, so the view must be the root of activity_user_tip.
    return (ActivityUserTipBinding)bind(component, view, R.layout.activity_user_tip);
  }
}
