/*
 * Holds typed references to the three views of the card recharge detail layout, a RecyclerView and
 * two TextViews, and offers static ways to create a binding for it. A binding can come from
 * inflating the layout or from an already inflated view. Each overload without a component
 * forwards to its counterpart with DataBindingUtil's default component. Those counterparts pass
 * R.layout.activity_card_recharge_detail to ViewDataBinding, which builds the concrete binding and
 * hands the located views to the constructor.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

/**
 * Typed references to the views of R.layout.activity_card_recharge_detail. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityCardRechargeDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the subclass gives 0 because this
   * layout observes no fields.
   */
  protected ActivityCardRechargeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvAmount, android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvAmount = tvAmount;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityCardRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; new callers should use the overload without a component.
    return ViewDataBinding.<ActivityCardRechargeDetailBinding>inflateInternal(inflater, R.layout.activity_card_recharge_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityCardRechargeDetailBinding>inflateInternal(inflater, R.layout.activity_card_recharge_detail, null, false, component);
  }

  public static ActivityCardRechargeDetailBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_card_recharge_detail layout; the result
    // is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardRechargeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCardRechargeDetailBinding)bind(component, view, R.layout.activity_card_recharge_detail);
  }
}
