/*
 * Holds typed references to the five star images of widget_order_rating_bar_one; no text labels
 * are bound. Static inflate and bind calls pass this layout's id to ViewDataBinding, which builds
 * the concrete binding. That binding supplies the located views to the protected constructor, and
 * each lands in a final field that callers use in place of findViewById.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public abstract class WidgetOrderRatingBarOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStartFive;

  @NonNull
  public final ImageView ivStartFour;

  @NonNull
  public final ImageView ivStartOne;

  @NonNull
  public final ImageView ivStartThree;

  @NonNull
  public final ImageView ivStartTwo;

  /**
   * Star views arrive in alphabetical order (Five, Four, One, Three, Two) and must be passed that
   * way.
   */
  protected WidgetOrderRatingBarOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStartFive, ImageView ivStartFour, ImageView ivStartOne,
      ImageView ivStartThree, ImageView ivStartTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStartFive = ivStartFive;
    this.ivStartFour = ivStartFour;
    this.ivStartOne = ivStartOne;
    this.ivStartThree = ivStartThree;
    this.ivStartTwo = ivStartTwo;
  }

  @NonNull
  public static WidgetOrderRatingBarOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetOrderRatingBarOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return ViewDataBinding.<WidgetOrderRatingBarOneBinding>inflateInternal(inflater, R.layout.widget_order_rating_bar_one, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetOrderRatingBarOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetOrderRatingBarOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root are dropped and the view is returned
    // unattached.
    return ViewDataBinding.<WidgetOrderRatingBarOneBinding>inflateInternal(inflater, R.layout.widget_order_rating_bar_one, null, false, component);
  }

  public static WidgetOrderRatingBarOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetOrderRatingBarOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be a root inflated from widget_order_rating_bar_one; the binding built for that id
    // is cast to this type.
    return (WidgetOrderRatingBarOneBinding)bind(component, view, R.layout.widget_order_rating_bar_one);
  }
}
