/*
 * Holds typed references to the views of the activity_publicity_shop layout and one bindable
 * ShopPublicityActivity, so screen code reaches views without looking them up by id. Instances
 * come from the static inflate overloads, which inflate the layout through
 * ViewDataBinding.inflateInternal, or from the bind overloads, which attach to a view already
 * inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking forms, so each path
 * ends in the same base-class call with this layout's id. The concrete subclass passes the views
 * into the protected constructor and implements setActivity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPublicityActivity;

/**
 * Abstract so that the layout's concrete subclass decides how a new activity schedules a rebind;
 * callers only need this type.
 */
public abstract class ActivityPublicityShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPublicity;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvGroupPurchase;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressRoot;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGroupPurchase;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneRoot;

  @NonNull
  public final TextView tvPublicityName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRoot;

  @NonNull
  public final WebView webview;

  @Bindable
  protected ShopPublicityActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable objects this binding watches; the
   * subclass supplies the views in exactly this parameter order.
   */
  protected ActivityPublicityShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivLine, ImageView ivPublicity, LinearLayout llGuide,
      LinearLayout llPurchase, NestedScrollView nestedScrollView, RecyclerView rvGroupPurchase,
      RecyclerView rvImage, RecyclerView rvVideo, TextView tvAddress, TextView tvAddressRoot,
      TextView tvDistance, TextView tvGroupPurchase, TextView tvPhone, TextView tvPhoneRoot,
      TextView tvPublicityName, TextView tvTime, TextView tvTimeRoot, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.ivPublicity = ivPublicity;
    this.llGuide = llGuide;
    this.llPurchase = llPurchase;
    this.nestedScrollView = nestedScrollView;
    this.rvGroupPurchase = rvGroupPurchase;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvAddress = tvAddress;
    this.tvAddressRoot = tvAddressRoot;
    this.tvDistance = tvDistance;
    this.tvGroupPurchase = tvGroupPurchase;
    this.tvPhone = tvPhone;
    this.tvPhoneRoot = tvPhoneRoot;
    this.tvPublicityName = tvPublicityName;
    this.tvTime = tvTime;
    this.tvTimeRoot = tvTimeRoot;
    this.webview = webview;
  }

  /**
   * The subclass stores the activity, sets a dirty bit and requests a rebind so the click
   * listeners are rewired.
   */
  public abstract void setActivity(@Nullable ShopPublicityActivity activity);

  /**
   * Returns null until setActivity has been called, or after it was called with null.
   */
  @Nullable
  public ShopPublicityActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must set getRoot() as content or
   * add it to a view hierarchy.
   */
  @NonNull
  public static ActivityPublicityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_publicity_shop, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPublicityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublicityShopBinding>inflateInternal(inflater, R.layout.activity_publicity_shop, null, false, component);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityPublicityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_publicity_shop, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPublicityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublicityShopBinding>inflateInternal(inflater, R.layout.activity_publicity_shop, root, attachToRoot, component);
  }

  /**
   * Attaches to an existing view; the layout id lets the base class pick the binding for that
   * layout, and the cast below assumes the view came from activity_publicity_shop.
   */
  @NonNull
  public static ActivityPublicityShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPublicityShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublicityShopBinding)bind(component, view, R.layout.activity_publicity_shop);
  }
}
