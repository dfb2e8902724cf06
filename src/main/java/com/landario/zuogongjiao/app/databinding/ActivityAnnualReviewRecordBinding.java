/*
 * Holds typed references to the annual review record layout's RecyclerView and ToolbarView. It
 * offers the inflate and bind factories used to create or attach the binding. The overloads
 * without a component pass DataBindingUtil's default component on to deprecated twins, which call
 * inflateInternal or ViewDataBinding.bind with this layout id.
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
 * Typed references to the views of R.layout.activity_annual_review_record. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityAnnualReviewRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.landario.zuogongjiao.app.widget.ToolbarView toolbarView;

  /**
   * Both views arrive already cast from the subclass's slot array, slot 1 as rv and slot 2 as
   * toolbarView, so this constructor only stores them.
   */
  protected ActivityAnnualReviewRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, com.landario.zuogongjiao.app.widget.ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbarView = toolbarView;
  }

  /**
   * With attachToRoot true the new root is added to root. Otherwise root only shapes the layout
   * parameters.
   */
  @NonNull
  public static ActivityAnnualReviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnualReviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnnualReviewRecordBinding>inflateInternal(inflater, R.layout.activity_annual_review_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnnualReviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnualReviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give back a detached root.
    return ViewDataBinding.<ActivityAnnualReviewRecordBinding>inflateInternal(inflater, R.layout.activity_annual_review_record, null, false, component);
  }

  public static ActivityAnnualReviewRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnualReviewRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; a view from any other layout does not produce this
    // type.
    return (ActivityAnnualReviewRecordBinding)bind(component, view, R.layout.activity_annual_review_record);
  }
}
