/*
 * Gives typed access to the views of the activity_permission layout, and holds no bound variables.
 * The static inflate and bind methods hand layout creation or view lookup to the data binding
 * library. The library builds the concrete subclass, which passes each found view into the
 * protected constructor to be stored in a public final field.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llIvPhone;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHelloBus;

  @NonNull
  public final TextView tvHelloBusTip;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final View viewOne;

  /**
   * Stores each view unchanged. Argument order must match the order the subclass passes its
   * looked-up views, and the subclass passes zero for _localFieldCount.
   */
  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCamera, ImageView ivLocation, ImageView ivPhone, LinearLayout llCamera,
      LinearLayout llIvPhone, LinearLayout llLocation, TextView tvAbout, TextView tvExit,
      TextView tvHelloBus, TextView tvHelloBusTip, TextView tvLocation, View viewOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamera = ivCamera;
    this.ivLocation = ivLocation;
    this.ivPhone = ivPhone;
    this.llCamera = llCamera;
    this.llIvPhone = llIvPhone;
    this.llLocation = llLocation;
    this.tvAbout = tvAbout;
    this.tvExit = tvExit;
    this.tvHelloBus = tvHelloBus;
    this.tvHelloBusTip = tvHelloBusTip;
    this.tvLocation = tvLocation;
    this.viewOne = viewOne;
  }

  /**
   * Inflates with no parent, so the root is unattached, and uses the default binding component.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_permission and builds the binding over the new
    // hierarchy.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  /**
   * With attachToRoot true the layout is added to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  /**
   * Binds an activity_permission root that was already inflated, instead of inflating again.
   */
  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
