/*
 * Describes the skin detail screen with typed fields for an image, the included top bar, seven
 * text views and four plain views, plus one layout variable that holds the detail activity. The
 * inflate and bind factories build an instance from the layout resource or from an existing tree,
 * through inflateInternal or the base class bind, using the default component unless one is given.
 * The activity variable is declared here, but its setter is abstract, so the concrete class
 * decides how setting it updates the binding; getActivity only reads the stored field.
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
 * Typed references to the views of R.layout.activity_skin_detail. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivitySkinDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRoot;

  /**
   * Despite its name, this is the binding of the included top layout, not the root view of this
   * layout; the root view comes from getRoot.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding root;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvContentName;

  @NonNull
  public final android.widget.TextView tvOrderNum;

  @NonNull
  public final android.widget.TextView tvSkinName;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTimeRoot;

  /**
   * These four fields are typed only as View, so only View methods such as visibility and click
   * handling are available on them without a cast.
   */
  @NonNull
  public final android.view.View viewBottom;

  @NonNull
  public final android.view.View viewHome;

  @NonNull
  public final android.view.View viewLineOne;

  @NonNull
  public final android.view.View viewLineTwo;

  /**
   * Marked bindable so that expressions in the layout can read it, and written through setActivity
   * in a subclass.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.shop.activity.SkinDetailActivity mActivity;

  /**
   * The thirteen view arguments follow the three base-class ones in alphabetical order of field
   * name, and callers must pass them in exactly this order.
   */
  protected ActivitySkinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivRoot, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding root, android.widget.TextView tvContent, android.widget.TextView tvContentName, android.widget.TextView tvOrderNum, android.widget.TextView tvSkinName, android.widget.TextView tvSubmit, android.widget.TextView tvTime, android.widget.TextView tvTimeRoot, android.view.View viewBottom, android.view.View viewHome, android.view.View viewLineOne, android.view.View viewLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRoot = ivRoot;
    this.root = root;
    this.tvContent = tvContent;
    this.tvContentName = tvContentName;
    this.tvOrderNum = tvOrderNum;
    this.tvSkinName = tvSkinName;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvTimeRoot = tvTimeRoot;
    this.viewBottom = viewBottom;
    this.viewHome = viewHome;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.SkinDetailActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.shop.activity.SkinDetailActivity getActivity() {
    // Returns null until something has written mActivity.
    return mActivity;
  }

  @NonNull
  public static ActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinDetailBinding>inflateInternal(inflater, R.layout.activity_skin_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinDetailBinding>inflateInternal(inflater, R.layout.activity_skin_detail, null, false, component);
  }

  public static ActivitySkinDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkinDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySkinDetailBinding)bind(component, view, R.layout.activity_skin_detail);
  }
}
