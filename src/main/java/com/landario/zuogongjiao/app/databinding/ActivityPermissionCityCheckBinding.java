/*
 * Abstract binding for the activity_permission_city_check layout: it holds the RecyclerView, the
 * included top-bar binding, the location TextView and the tip view, plus a bindable
 * PermissionCityCheckActivity variable. The static inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout's id, using DataBindingUtil's default
 * component when the caller passes none. A concrete subclass supplies setActivity and decides how
 * the activity is applied to the views.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.splash.activity.PermissionCityCheckActivity;

public abstract class ActivityPermissionCityCheckBinding extends ViewDataBinding {

  public final RecyclerView rv;
  public final BaseTopLayoutBinding top;
public final TextView tvGetLocation;
  public final View tvTip;

  /**
   * Null until setActivity runs; getActivity returns it unchanged, and the subclass reads it when
   * rebinding.
   */
  @Bindable
  protected PermissionCityCheckActivity mActivity;

  protected ActivityPermissionCityCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, BaseTopLayoutBinding top, TextView tvGetLocation, View tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.top = top;
    this.tvGetLocation = tvGetLocation;
    this.tvTip = tvTip;
  }

  public PermissionCityCheckActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(PermissionCityCheckActivity activity);

  /**
   * Inflates under the given parent; with attachToRoot false the parent only shapes layout params
   * and the view is returned detached.
   */
  public static ActivityPermissionCityCheckBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPermissionCityCheckBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPermissionCityCheckBinding>inflateInternal(inflater, R.layout.activity_permission_city_check, root, attachToRoot, component);
  }
  public static ActivityPermissionCityCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPermissionCityCheckBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the layout is inflated standalone and never attached.
    return ViewDataBinding.<ActivityPermissionCityCheckBinding>inflateInternal(inflater, R.layout.activity_permission_city_check, null, false, component);
  }
  public static ActivityPermissionCityCheckBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPermissionCityCheckBinding bind(View view, Object component) {
    // Binds a view already inflated from this layout; the cast holds only if that view really came
    // from activity_permission_city_check.
    return (ActivityPermissionCityCheckBinding)bind(component, view, R.layout.activity_permission_city_check);
  }
}
