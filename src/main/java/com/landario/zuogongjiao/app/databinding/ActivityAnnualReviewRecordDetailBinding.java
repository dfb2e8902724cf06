/*
 * Holds typed references to the annual review record detail layout: a ToolbarView and four
 * TextViews for card number, creation time, expiry time and order number. It offers the inflate
 * and bind factories that create the binding. Each overload without a component fetches
 * DataBindingUtil's default component. It then forwards to a deprecated twin that calls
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
 * Typed references to the views of R.layout.activity_annual_review_record_detail. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityAnnualReviewRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.landario.zuogongjiao.app.widget.ToolbarView toolbarView;

  @NonNull
  public final android.widget.TextView tvCardNo;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvExpireTime;

  @NonNull
  public final android.widget.TextView tvOrderNo;

  /**
   * The arguments come from the subclass's slot array in slot order 1 to 5, so the parameter order
   * here must match the casts there.
   */
  protected ActivityAnnualReviewRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.landario.zuogongjiao.app.widget.ToolbarView toolbarView, android.widget.TextView tvCardNo, android.widget.TextView tvCreateTime, android.widget.TextView tvExpireTime, android.widget.TextView tvOrderNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarView = toolbarView;
    this.tvCardNo = tvCardNo;
    this.tvCreateTime = tvCreateTime;
    this.tvExpireTime = tvExpireTime;
    this.tvOrderNo = tvOrderNo;
  }

  /**
   * With attachToRoot true the root is added to root. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityAnnualReviewRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnualReviewRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnnualReviewRecordDetailBinding>inflateInternal(inflater, R.layout.activity_annual_review_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnnualReviewRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnualReviewRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a root that belongs to no parent.
    return ViewDataBinding.<ActivityAnnualReviewRecordDetailBinding>inflateInternal(inflater, R.layout.activity_annual_review_record_detail, null, false, component);
  }

  public static ActivityAnnualReviewRecordDetailBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnualReviewRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the binding lookup to produce this type.
    return (ActivityAnnualReviewRecordDetailBinding)bind(component, view, R.layout.activity_annual_review_record_detail);
  }
}
