/*
 * Exposes typed handles to the views of R.layout.activity_evaluate_list, plus the activity
 * variable, with static inflate and bind factories. Every factory ends in ViewDataBinding with
 * this layout's id, and the component-free overloads first pick DataBindingUtil's default
 * component. The concrete subclass supplies the field values through the protected constructor and
 * implements setActivity, which is where mActivity gets written.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

/**
 * Typed references to the views of R.layout.activity_evaluate_list. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityEvaluateListBinding extends ViewDataBinding {
  /**
   * Binding object of the included top-bar layout, not a view; it is a different thing from the
   * _root view given to the constructor.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding root;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.shop.activity.EvaluateListActivity mActivity;

  protected ActivityEvaluateListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.landario.zuogongjiao.app.databinding.BaseTopLayoutBinding root, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.rv = rv;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.EvaluateListActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.shop.activity.EvaluateListActivity getActivity() {
    return mActivity;
  }

  /**
   * When attachToRoot is false, the root argument only provides layout parameters for the inflated
   * tree.
   */
  @NonNull
  public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluateListBinding>inflateInternal(inflater, R.layout.activity_evaluate_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is not attached anywhere yet.
   */
  @NonNull
  public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluateListBinding>inflateInternal(inflater, R.layout.activity_evaluate_list, null, false, component);
  }

  /**
   * For a view that is already inflated; the cast in the component overload expects that view to
   * come from this layout.
   */
  public static ActivityEvaluateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluateListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEvaluateListBinding)bind(component, view, R.layout.activity_evaluate_list);
  }
}
