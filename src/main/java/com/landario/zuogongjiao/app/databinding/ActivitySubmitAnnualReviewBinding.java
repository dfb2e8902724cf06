/*
 * Declares the typed view fields, the bindable activity and the static factories for the
 * activity_submit_annual_review layout. The constructor only stores the four views a subclass
 * found. The activity is held in mActivity, which only a subclass writes through the abstract
 * setActivity. The inflate overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). Those overloads then pass the layout id to
 * inflateInternal, while bind wraps a view that is already inflated.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.annual.activity.SubmitAnnualReviewActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public abstract class ActivitySubmitAnnualReviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final RoundTextView tvError;

  @NonNull
  public final RoundTextView tvNext;

  @Bindable
  protected SubmitAnnualReviewActivity mActivity;

  protected ActivitySubmitAnnualReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRootView,
      androidx.recyclerview.widget.RecyclerView rv, RoundTextView tvError, RoundTextView tvNext) {
    // _localFieldCount is the number of observable objects the concrete binding watches. The
    // superclass uses it to size its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.flRootView = flRootView;
    this.rv = rv;
    this.tvError = tvError;
    this.tvNext = tvNext;
  }

  /**
   * The subclass decides whether setting the activity marks the binding dirty or triggers a
   * rebind.
   */
  public abstract void setActivity(@Nullable SubmitAnnualReviewActivity activity);

  @Nullable
  public SubmitAnnualReviewActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySubmitAnnualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitAnnualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitAnnualReviewBinding>inflateInternal(inflater, R.layout.activity_submit_annual_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitAnnualReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitAnnualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivitySubmitAnnualReviewBinding>inflateInternal(inflater, R.layout.activity_submit_annual_review, null, false, component);
  }

  public static ActivitySubmitAnnualReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitAnnualReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from activity_submit_annual_review. The lookup is
    // made by that layout id.
    return (ActivitySubmitAnnualReviewBinding)bind(component, view, R.layout.activity_submit_annual_review);
  }
}
