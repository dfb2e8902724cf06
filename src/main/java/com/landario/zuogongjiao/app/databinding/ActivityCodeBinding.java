/*
 * Abstract binding for the activity_code layout: it keeps final references to that layout's views,
 * including two RoundTextView fields, a RecyclerView and several containers, plus one bindable
 * CodeActivity variable. Every inflate and bind method resolves to ViewDataBinding with
 * R.layout.activity_code, so the object returned is whichever concrete binding matches that
 * layout, and setActivity is left for that class to implement. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.bus.activity.CodeActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public abstract class ActivityCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llCodeEmpty;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Exposed as is; this class gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final RoundTextView tvBuyTicket;

  @NonNull
  public final RoundTextView tvCodeTip;

  @NonNull
  public final TextView tvNoTicketTip;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewTopRoot;

  @Bindable
  protected CodeActivity mActivity;

  /**
   * Nineteen views, each stored once in a final field; the concrete subclass must pass them in
   * exactly this order.
   */
  protected ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCode, FrameLayout flEmpty, ImageView ivBack, ImageView ivCode,
      ImageView ivRefresh, LinearLayout llBottom, LinearLayout llCode, LinearLayout llCodeEmpty,
      LinearLayout llRefresh, RecyclerView rv, TextView tvAll, RoundTextView tvBuyTicket,
      RoundTextView tvCodeTip, TextView tvNoTicketTip, TextView tvOther, TextView tvStartTime,
      TextView tvTitle, TextView tvToday, View viewTopRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCode = clCode;
    this.flEmpty = flEmpty;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.ivRefresh = ivRefresh;
    this.llBottom = llBottom;
    this.llCode = llCode;
    this.llCodeEmpty = llCodeEmpty;
    this.llRefresh = llRefresh;
    this.rv = rv;
    this.tvAll = tvAll;
    this.tvBuyTicket = tvBuyTicket;
    this.tvCodeTip = tvCodeTip;
    this.tvNoTicketTip = tvNoTicketTip;
    this.tvOther = tvOther;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.viewTopRoot = viewTopRoot;
  }

  public abstract void setActivity(@Nullable CodeActivity Activity);

  @Nullable
  public CodeActivity getActivity() {
    // Null until setActivity runs with a non-null activity.
    return mActivity;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, null, false, component);
  }

  public static ActivityCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from activity_code instead of inflating a new tree.
    return (ActivityCodeBinding)bind(component, view, R.layout.activity_code);
  }
}
