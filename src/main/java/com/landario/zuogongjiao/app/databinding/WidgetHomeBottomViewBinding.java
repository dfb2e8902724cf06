/*
 * Holds typed references to the views of the widget_home_bottom_view layout, whether the layout is
 * inflated fresh or already exists as a view. Each static inflate or bind call passes this
 * layout's resource id to ViewDataBinding. The concrete binding built there gives every located
 * child view to the protected constructor, which stores it in a final field. Callers then reach
 * the tabs' icons, labels, groups, guidelines and touch areas through those fields instead of
 * findViewById.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

/**
 * Abstract so that a concrete subclass decides how the views are located; the fields cannot change
 * once the constructor has run.
 */
public abstract class WidgetHomeBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final Group gpHome;

  @NonNull
  public final Group gpHomeRef;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivHomeRef;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final Guideline line3;

  @NonNull
  public final Guideline line4;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeRef;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewLiving;

  @NonNull
  public final View viewMessage;

  @NonNull
  public final View viewMine;

  @NonNull
  public final View viewRead;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The view arguments come in alphabetical field order, not layout order, so a subclass must pass
   * them by position exactly as listed here.
   */
  protected WidgetHomeBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gpHome, Group gpHomeRef, ImageView ivHome, ImageView ivHomeRef, ImageView ivLiving,
      ImageView ivMessage, ImageView ivMine, ImageView ivScanCode, Guideline line1,
      Guideline line2, Guideline line3, Guideline line4, TextView tvHome, TextView tvHomeRef,
      TextView tvLiving, TextView tvMessage, TextView tvMine, View viewHome, View viewLiving,
      View viewMessage, View viewMine, View viewRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpHome = gpHome;
    this.gpHomeRef = gpHomeRef;
    this.ivHome = ivHome;
    this.ivHomeRef = ivHomeRef;
    this.ivLiving = ivLiving;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivScanCode = ivScanCode;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvHome = tvHome;
    this.tvHomeRef = tvHomeRef;
    this.tvLiving = tvLiving;
    this.tvMessage = tvMessage;
    this.tvMine = tvMine;
    this.viewHome = viewHome;
    this.viewLiving = viewLiving;
    this.viewMessage = viewMessage;
    this.viewMine = viewMine;
    this.viewRead = viewRead;
  }

  @NonNull
  public static WidgetHomeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is inflated against root only for its layout params and is
    // left for the caller to attach.
    return ViewDataBinding.<WidgetHomeBottomViewBinding>inflateInternal(inflater, R.layout.widget_home_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetHomeBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes with nothing to resolve against, so the
    // caller must give layout params when adding the view.
    return ViewDataBinding.<WidgetHomeBottomViewBinding>inflateInternal(inflater, R.layout.widget_home_bottom_view, null, false, component);
  }

  public static WidgetHomeBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHomeBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the concrete binding for this layout's id, builds it over view, and casts the
    // result; view must be a root inflated from that layout.
    return (WidgetHomeBottomViewBinding)bind(component, view, R.layout.widget_home_bottom_view);
  }
}
