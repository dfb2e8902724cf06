/*
 * Holds the view handles for the order evaluate layout and a bindable OrderEvaluateActivity
 * reference, and leaves setActivity to a subclass. Fields are set once in the constructor and
 * exposed as public finals. The inflate and bind methods all go through ViewDataBinding with
 * R.layout.activity_order_evaluate, using either the caller's component or DataBindingUtil's
 * default one.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.OrderEvaluateActivity;
import com.landario.zuogongjiao.app.widget.OrderRatingBar;

public abstract class ActivityOrderEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final OrderRatingBar orb;

  /**
   * Holds the binding of an included top layout rather than a view, so the views of that layout
   * are reached through it.
   */
  @NonNull
  public final BaseTopLayoutBinding root;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewLine;

  /**
   * Null until the subclass's setActivity stores a value, and getActivity returns it as is.
   */
  @Bindable
  protected OrderEvaluateActivity mActivity;

  protected ActivityOrderEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedbackContent, OrderRatingBar orb, BaseTopLayoutBinding root, TextView tvSubmit,
      TextView tvTip, View viewBottom, View viewHome, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedbackContent = etFeedbackContent;
    this.orb = orb;
    this.root = root;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.viewBottom = viewBottom;
    this.viewHome = viewHome;
    this.viewLine = viewLine;
  }

  public abstract void setActivity(@Nullable OrderEvaluateActivity activity);

  @Nullable
  public OrderEvaluateActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order_evaluate through inflateInternal. attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ActivityOrderEvaluateBinding>inflateInternal(inflater, R.layout.activity_order_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ActivityOrderEvaluateBinding>inflateInternal(inflater, R.layout.activity_order_evaluate, null, false, component);
  }

  public static ActivityOrderEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_order_evaluate.
    return (ActivityOrderEvaluateBinding)bind(component, view, R.layout.activity_order_evaluate);
  }
}
