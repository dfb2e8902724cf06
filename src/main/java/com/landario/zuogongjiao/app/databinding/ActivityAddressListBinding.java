/*
 * Declares the typed view references and the activity variable for the address-list layout, plus
 * static factories that create or attach them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_address_list, and every bind overload in
 * ViewDataBinding.bind with the same id, so the layout id is fixed in one place per path.
 * Overloads without a component pass DataBindingUtil's default component. A concrete subclass
 * fills the fields from the mapped views and implements setActivity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.buycard.activity.AddressListActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;
import com.landario.zuogongjiao.app.widget.ToolbarView;

/**
 * Holds no state beyond the final view references and mActivity; whatever the activity variable
 * drives is decided by the subclass.
 */
public abstract class ActivityAddressListBinding extends ViewDataBinding {
  @NonNull
  public final View addressReplace;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final RoundTextView tvAdd;

  /**
   * Stays null until a subclass's setActivity stores a value, so getActivity can return null.
   */
  @Bindable
  protected AddressListActivity mActivity;

  /**
   * The views arrive already mapped and cast by the subclass, and because the fields are final
   * they cannot be swapped after construction.
   */
  protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addressReplace, ImageView ivBg, LinearLayout llBottom, ConstraintLayout llMain,
      RecyclerView rv, ToolbarView toolbar, RoundTextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressReplace = addressReplace;
    this.ivBg = ivBg;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
  }

  /**
   * Implemented by the subclass, which decides whether storing the activity triggers a rebind.
   */
  public abstract void setActivity(@Nullable AddressListActivity Activity);

  @Nullable
  public AddressListActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is handed through unchanged to inflateInternal.
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the inflated root gets no parent layout
    // parameters and is not attached anywhere.
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, null, false, component);
  }

  public static ActivityAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this view belongs to the address-list layout.
    return (ActivityAddressListBinding)bind(component, view, R.layout.activity_address_list);
  }
}
