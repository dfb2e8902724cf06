/*
 * Holds typed references to the views of widget_order_rating_bar: five star images and five text
 * labels. inflate and bind pass this layout's id to ViewDataBinding. The concrete binding made
 * there hands the located views to the protected constructor, which stores them in final fields.
 * Callers then read or change the stars and labels through those fields.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public abstract class WidgetOrderRatingBarBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Parameters are in alphabetical order, so Five comes before One. A subclass must pass views in
   * this order, not in star order.
   */
  protected WidgetOrderRatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStartFive, ImageView ivStartFour, ImageView ivStartOne, ImageView ivStartThree,
      ImageView ivStartTwo, TextView tvFive, TextView tvFour, TextView tvOne, TextView tvThree,
      TextView tvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStartFive = ivStartFive;
    this.ivStartFour = ivStartFour;
    this.ivStartOne = ivStartOne;
    this.ivStartThree = ivStartThree;
    this.ivStartTwo = ivStartTwo;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @NonNull
  public static WidgetOrderRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetOrderRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<WidgetOrderRatingBarBinding>inflateInternal(inflater, R.layout.widget_order_rating_bar, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetOrderRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetOrderRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes are dropped and the view is not attached
    // anywhere.
    return ViewDataBinding.<WidgetOrderRatingBarBinding>inflateInternal(inflater, R.layout.widget_order_rating_bar, null, false, component);
  }

  public static WidgetOrderRatingBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetOrderRatingBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id over view and casts it to this type; view must be that
    // layout's root.
    return (WidgetOrderRatingBarBinding)bind(component, view, R.layout.widget_order_rating_bar);
  }
}
