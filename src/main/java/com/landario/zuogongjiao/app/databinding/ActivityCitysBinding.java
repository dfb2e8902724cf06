/*
 * Abstract binding for the activity_citys layout, holding final references to its search field,
 * icons, list and text views and one bindable CitySelectActivity variable. The static inflate and
 * bind methods all pass R.layout.activity_citys to ViewDataBinding, defaulting the component to
 * DataBindingUtil.getDefaultComponent(), and setActivity is left to the subclass for that layout.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.citys.CitySelectActivity;

public abstract class ActivityCitysBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchDel;

  /**
   * The RecyclerView is only exposed here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvTip;

  /**
   * Set only via the subclass's setActivity; the annotation lets notifyPropertyChanged for it
   * reach callbacks.
   */
  @Bindable
  protected CitySelectActivity mActivity;

  /**
   * Views are assigned once; the subclass supplies them in this order from its slot array.
   */
  protected ActivityCitysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, AppCompatImageView ivBack, ImageView ivLocation,
      AppCompatImageView ivSearch, AppCompatImageView ivSearchDel, RecyclerView rv,
      TextView tvCurrent, TextView tvCurrentName, TextView tvLocationName, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivSearch = ivSearch;
    this.ivSearchDel = ivSearchDel;
    this.rv = rv;
    this.tvCurrent = tvCurrent;
    this.tvCurrentName = tvCurrentName;
    this.tvLocationName = tvLocationName;
    this.tvTip = tvTip;
  }

  /**
   * Abstract so the subclass can mark the activity dirty and schedule a rebind when it is set.
   */
  public abstract void setActivity(@Nullable CitySelectActivity Activity);

  @Nullable
  public CitySelectActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCitysBinding>inflateInternal(inflater, R.layout.activity_citys, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCitysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root view.
    return ViewDataBinding.<ActivityCitysBinding>inflateInternal(inflater, R.layout.activity_citys, null, false, component);
  }

  public static ActivityCitysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCitysBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_citys instead of inflating a new tree.
    return (ActivityCitysBinding)bind(component, view, R.layout.activity_citys);
  }
}
