/*
 * Exposes the activity_add_address layout's views as final fields, among them three EditText
 * inputs, an area row with its text, a save label and a ToolbarView. It also holds an
 * AddAddressActivity variable whose setter a subclass provides. Static inflate overloads create
 * the layout and bind wraps an existing view; each goes through ViewDataBinding, which picks the
 * concrete binding and passes the views to the protected constructor.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.buycard.activity.AddAddressActivity;
import com.landario.zuogongjiao.app.widget.ToolbarView;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSave;

  /**
   * Null until setActivity runs; getActivity returns it unchanged.
   */
  @Bindable
  protected AddAddressActivity mActivity;

  /**
   * Parameters follow the alphabetical order of the fields. Three EditText parameters sit side by
   * side, so swapping two of them would compile but put the wrong input in a field.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, EditText etAddress, EditText etName, EditText etPhone, LinearLayout llArea,
      ToolbarView toolbar, TextView tvArea, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llArea = llArea;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
    this.tvSave = tvSave;
  }

  public abstract void setActivity(@Nullable AddAddressActivity activity);

  @Nullable
  public AddAddressActivity getActivity() {
    return mActivity;
  }

  /**
   * Delegates with the default component; with attachToRoot false, the parent only supplies layout
   * params.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller adds getRoot() to a hierarchy afterwards.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that passes an explicit binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_address, using the default component.
   */
  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
