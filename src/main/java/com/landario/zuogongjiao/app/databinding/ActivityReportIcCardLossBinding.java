/*
 * Holds typed references to the nine views of the IC-card loss report layout, six EditText inputs
 * and three TextViews, and offers static factories to inflate or bind it. There is no data-binding
 * variable, so callers read and write the views directly. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding with this layout id.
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
 * Typed references to the views of R.layout.activity_report_ic_card_loss. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityReportIcCardLossBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etIcCardNo;

  @NonNull
  public final android.widget.EditText etIdNo;

  @NonNull
  public final android.widget.EditText etLossAddress;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etRemark;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvLossTime;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * The argument order must match the cast order in the subclass constructor, which passes
   * bindings 1 to 9 in this order.
   */
  protected ActivityReportIcCardLossBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etIcCardNo, android.widget.EditText etIdNo, android.widget.EditText etLossAddress, android.widget.EditText etName, android.widget.EditText etPhone, android.widget.EditText etRemark, android.widget.TextView tvCount, android.widget.TextView tvLossTime, android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIcCardNo = etIcCardNo;
    this.etIdNo = etIdNo;
    this.etLossAddress = etLossAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.tvCount = tvCount;
    this.tvLossTime = tvLossTime;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityReportIcCardLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportIcCardLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportIcCardLossBinding>inflateInternal(inflater, R.layout.activity_report_ic_card_loss, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportIcCardLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportIcCardLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view detached, with no parent layout params.
    return ViewDataBinding.<ActivityReportIcCardLossBinding>inflateInternal(inflater, R.layout.activity_report_ic_card_loss, null, false, component);
  }

  public static ActivityReportIcCardLossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportIcCardLossBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view under this layout id.
    return (ActivityReportIcCardLossBinding)bind(component, view, R.layout.activity_report_ic_card_loss);
  }
}
