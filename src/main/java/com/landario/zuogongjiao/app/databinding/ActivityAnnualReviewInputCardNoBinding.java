/*
 * Holds typed references to the six views of the card number input layout: an edit field, three
 * images, an error text and a RoundTextView submit button. It offers factories that inflate the
 * layout or attach to an existing root. The overloads without a component fetch DataBindingUtil's
 * default component. They forward to deprecated twins that pass the layout id to inflateInternal,
 * or to ViewDataBinding.bind.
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
 * Typed references to the views of R.layout.activity_annual_review_input_card_no. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityAnnualReviewInputCardNoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText et;

  @NonNull
  public final android.widget.ImageView ivCard;

  @NonNull
  public final android.widget.ImageView ivDel;

  @NonNull
  public final android.widget.ImageView ivIcIcon;

  @NonNull
  public final android.widget.TextView tvCardNoError;

  /**
   * Typed as the app's RoundTextView rather than a plain TextView, so the view in the layout must
   * be that class or a subclass of it.
   */
  @NonNull
  public final com.landario.zuogongjiao.app.widget.RoundTextView tvSubmit;

  /**
   * The subclass passes the views already cast from its slot array, in the same order as these
   * parameters, so adding a view means changing both sides together.
   */
  protected ActivityAnnualReviewInputCardNoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText et, android.widget.ImageView ivCard, android.widget.ImageView ivDel, android.widget.ImageView ivIcIcon, android.widget.TextView tvCardNoError, com.landario.zuogongjiao.app.widget.RoundTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivCard = ivCard;
    this.ivDel = ivDel;
    this.ivIcIcon = ivIcIcon;
    this.tvCardNoError = tvCardNoError;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityAnnualReviewInputCardNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last set as DataBindingUtil's default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnualReviewInputCardNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnnualReviewInputCardNoBinding>inflateInternal(inflater, R.layout.activity_annual_review_input_card_no, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnnualReviewInputCardNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnualReviewInputCardNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityAnnualReviewInputCardNoBinding>inflateInternal(inflater, R.layout.activity_annual_review_input_card_no, null, false, component);
  }

  public static ActivityAnnualReviewInputCardNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnualReviewInputCardNoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout.
    return (ActivityAnnualReviewInputCardNoBinding)bind(component, view, R.layout.activity_annual_review_input_card_no);
  }
}
