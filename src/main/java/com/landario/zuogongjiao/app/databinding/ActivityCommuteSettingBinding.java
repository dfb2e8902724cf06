/*
 * Declares typed references to the commute setting layout's views, including the binding of the
 * included top bar layout, plus a bindable CommuteSettingActivity variable. The static inflate and
 * bind overloads create or attach a binding for R.layout.activity_commute_setting. The
 * component-less overloads use DataBindingUtil's default component. The concrete subclass fills
 * the fields through the constructor and implements setActivity, which writes the field that
 * getActivity reads.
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
 * Typed references to the views of R.layout.activity_commute_setting. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityCommuteSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCompany;

  @NonNull
  public final android.widget.ImageView ivHome;

  @NonNull
  public final android.widget.ImageView ivOther;

  /**
   * This is a binding for the included top bar layout, not a View. The subclass invalidates it,
   * rebinds it and gives it the lifecycle owner together with this binding.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding root;

  @NonNull
  public final android.widget.TextView tvCompany;

  @NonNull
  public final android.widget.TextView tvCompanyTip;

  @NonNull
  public final android.widget.TextView tvHome;

  @NonNull
  public final android.widget.TextView tvHomeTip;

  @NonNull
  public final android.widget.TextView tvOther;

  @NonNull
  public final android.widget.TextView tvOtherTip;

  /**
   * Written by the subclass's setActivity; getActivity returns null until an activity has been
   * set.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity mActivity;

  /**
   * The subclass passes 1 as _localFieldCount, that one field being the included top bar binding.
   * The views come from the bindings array it mapped.
   */
  protected ActivityCommuteSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCompany, android.widget.ImageView ivHome, android.widget.ImageView ivOther, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding root, android.widget.TextView tvCompany, android.widget.TextView tvCompanyTip, android.widget.TextView tvHome, android.widget.TextView tvHomeTip, android.widget.TextView tvOther, android.widget.TextView tvOtherTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompany = ivCompany;
    this.ivHome = ivHome;
    this.ivOther = ivOther;
    this.root = root;
    this.tvCompany = tvCompany;
    this.tvCompanyTip = tvCompanyTip;
    this.tvHome = tvHome;
    this.tvHomeTip = tvHomeTip;
    this.tvOther = tvOther;
    this.tvOtherTip = tvOtherTip;
  }

  /**
   * The implementation stores the activity, marks it dirty and requests a rebind; passing null
   * removes the six click listeners on the next pass.
   */
  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.mine.activity.CommuteSettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCommuteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommuteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityCommuteSettingBinding>inflateInternal(inflater, R.layout.activity_commute_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommuteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommuteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCommuteSettingBinding>inflateInternal(inflater, R.layout.activity_commute_setting, null, false, component);
  }

  public static ActivityCommuteSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommuteSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_commute_setting layout; the result is
    // cast to this binding type.
    return (ActivityCommuteSettingBinding)bind(component, view, R.layout.activity_commute_setting);
  }
}
