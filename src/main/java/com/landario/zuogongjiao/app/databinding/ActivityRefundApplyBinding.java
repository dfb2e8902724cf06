/*
 * Exposes typed references to the activity_refund_apply layout: a list, two text views, two plain
 * views and the binding of an included top bar, plus a bindable RefundApplyActivity. The static
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from it; forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. A concrete subclass fills the
 * fields through the protected constructor and implements setActivity.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.code.activity.RefundApplyActivity;

public abstract class ActivityRefundApplyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * top is the binding of the included layout rather than a View; the views inside it are reached
   * through its own fields.
   */
  @NonNull
  public final BaseTopLayoutBinding top;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  @Bindable
  protected RefundApplyActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass watches; the
   * views arrive in exactly this parameter order.
   */
  protected ActivityRefundApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, BaseTopLayoutBinding top, TextView tvAgree, TextView tvDetails,
      View viewBottom, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.top = top;
    this.tvAgree = tvAgree;
    this.tvDetails = tvDetails;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  public abstract void setActivity(@Nullable RefundApplyActivity activity);

  @Nullable
  public RefundApplyActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates with no parent and without attaching; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_refund_apply, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundApplyBinding>inflateInternal(inflater, R.layout.activity_refund_apply, null, false, component);
  }

  /**
   * With attachToRoot true the layout is added to root, which must then be non-null.
   */
  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_refund_apply, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundApplyBinding>inflateInternal(inflater, R.layout.activity_refund_apply, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from activity_refund_apply; the cast in the component form
   * assumes that layout.
   */
  @NonNull
  public static ActivityRefundApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRefundApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundApplyBinding)bind(component, view, R.layout.activity_refund_apply);
  }
}
