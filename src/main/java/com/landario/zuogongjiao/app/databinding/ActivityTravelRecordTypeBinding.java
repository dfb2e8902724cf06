/*
 * Declares typed access to the travel record type screen: two LinearLayouts, the binding of the
 * included top bar, and a bindable activity variable. The inflate overloads inflate
 * R.layout.activity_travel_record_type through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass below supplies setActivity and fills the
 * fields through the protected constructor.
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
 * Typed references to the views of R.layout.activity_travel_record_type. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityTravelRecordTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llTypeOne;

  @NonNull
  public final android.widget.LinearLayout llTypeTwo;

  /**
   * This is the binding object of the included layout, not a View, so the bar's own views are
   * reached through it.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top;

  /**
   * Holds the value given to setActivity, and getActivity returns null until that happens; the
   * abstract setter lets the subclass mark the value dirty and schedule a rebind.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.code.activity.TravelRecordTypeActivity mActivity;

  protected ActivityTravelRecordTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTypeOne, android.widget.LinearLayout llTypeTwo, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTypeOne = llTypeOne;
    this.llTypeTwo = llTypeTwo;
    this.top = top;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.code.activity.TravelRecordTypeActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.code.activity.TravelRecordTypeActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTravelRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTravelRecordTypeBinding>inflateInternal(inflater, R.layout.activity_travel_record_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTravelRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityTravelRecordTypeBinding>inflateInternal(inflater, R.layout.activity_travel_record_type, null, false, component);
  }

  public static ActivityTravelRecordTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelRecordTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id, so the view must be the root of
    // activity_travel_record_type.
    return (ActivityTravelRecordTypeBinding)bind(component, view, R.layout.activity_travel_record_type);
  }
}
