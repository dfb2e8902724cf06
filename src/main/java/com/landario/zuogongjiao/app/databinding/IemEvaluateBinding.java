/*
 * Wraps the iem_evaluate layout in a typed object holding an ImageView, an OrderRatingBarOne and
 * three TextViews. The constructor only stores views that were already resolved. The inflate and
 * bind overloads funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.iem_evaluate, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.widget.OrderRatingBarOne;

@SuppressWarnings("deprecation")
public abstract class IemEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserHead;

  /**
   * Typed as the app's own OrderRatingBarOne widget, so the layout must declare that exact class
   * for this id or the stored reference cannot be cast.
   */
  @NonNull
  public final OrderRatingBarOne orb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTime;

  /**
   * The view arguments arrive in the order of the field declarations, and each one is assigned
   * once to its final field.
   */
  protected IemEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivUserHead, @NonNull OrderRatingBarOne orb, @NonNull TextView tvContent,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHead = ivUserHead;
    this.orb = orb;
    this.tvContent = tvContent;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTime = tvTime;
  }

  @NonNull
  public static IemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a parent end here, so root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<IemEvaluateBinding>inflateInternal(inflater, R.layout.iem_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static IemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view still has to be attached to a container by the
    // caller.
    return ViewDataBinding.<IemEvaluateBinding>inflateInternal(inflater, R.layout.iem_evaluate, null, false, component);
  }

  public static IemEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IemEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding mapped to iem_evaluate, cast to this type.
    return (IemEvaluateBinding)bind(component, view, R.layout.iem_evaluate);
  }
}
