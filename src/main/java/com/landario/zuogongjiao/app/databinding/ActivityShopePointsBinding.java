/*
 * Holds typed references to every view of the activity_shope_points layout, such as the points and
 * sign containers, header images, text views, divider views and the list, together with a bindable
 * ShopPointsActivity. Concrete subclasses turn that activity into click handlers. Instances come
 * from the static inflate or bind methods. Each overload without a component supplies
 * DataBindingUtil's default component and delegates to the overload that takes one, which passes
 * this layout id to ViewDataBinding. setActivity must be called afterwards for any click handling
 * to be attached.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.ShopPointsActivity;

public abstract class ActivityShopePointsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPoints;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsNum;

  @NonNull
  public final TextView tvPointsRoot;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSignRoot;

  @NonNull
  public final TextView tvSignState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnLogin;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineOne;

  /**
   * Written only through the subclass's setActivity and null until then; getActivity returns it
   * unchanged.
   */
  @Bindable
  protected ShopPointsActivity mActivity;

  /**
   * Only stores views the subclass has already located and cast; the subclass passes 0 as
   * _localFieldCount because nothing in this layout is observed.
   */
  protected ActivityShopePointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPoints, ConstraintLayout clSign, ImageView ivBack, ImageView ivPoints,
      ImageView ivSuccess, ImageView ivUserHead, RecyclerView rv, TextView tvPoints,
      TextView tvPointsNum, TextView tvPointsRoot, TextView tvRecords, TextView tvRule,
      TextView tvSignRoot, TextView tvSignState, TextView tvTitle, TextView tvUnLogin,
      View viewLine, View viewLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPoints = clPoints;
    this.clSign = clSign;
    this.ivBack = ivBack;
    this.ivPoints = ivPoints;
    this.ivSuccess = ivSuccess;
    this.ivUserHead = ivUserHead;
    this.rv = rv;
    this.tvPoints = tvPoints;
    this.tvPointsNum = tvPointsNum;
    this.tvPointsRoot = tvPointsRoot;
    this.tvRecords = tvRecords;
    this.tvRule = tvRule;
    this.tvSignRoot = tvSignRoot;
    this.tvSignState = tvSignState;
    this.tvTitle = tvTitle;
    this.tvUnLogin = tvUnLogin;
    this.viewLine = viewLine;
    this.viewLineOne = viewLineOne;
  }

  /**
   * Implementations store the activity and mark it dirty so the next binding pass re-attaches the
   * sign, records and rule listeners; writing mActivity directly would skip that.
   */
  public abstract void setActivity(@Nullable ShopPointsActivity activity);

  @Nullable
  public ShopPointsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityShopePointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns the tree unattached while root still provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_shope_points, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityShopePointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopePointsBinding>inflateInternal(inflater, R.layout.activity_shope_points, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopePointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_shope_points, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityShopePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopePointsBinding>inflateInternal(inflater, R.layout.activity_shope_points, null, false, component);
  }

  @NonNull
  public static ActivityShopePointsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated; the cast in the delegated overload assumes it came
    // from activity_shope_points.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityShopePointsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShopePointsBinding)bind(component, view, R.layout.activity_shope_points);
  }
}
