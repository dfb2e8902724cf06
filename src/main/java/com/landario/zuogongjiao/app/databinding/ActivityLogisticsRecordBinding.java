/*
 * Exposes the six id'd views of R.layout.activity_logistics_record as typed fields, and provides
 * static entry points that inflate that layout or attach to an existing inflation. The four
 * inflate overloads reduce to ViewDataBinding.inflateInternal with this layout id, and the two
 * bind overloads reduce to the base bind. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass resolves the views and passes them
 * to the protected constructor.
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
 * Typed references to the views of R.layout.activity_logistics_record. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityLogisticsRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCodeCopy;

  @NonNull
  public final android.widget.LinearLayout llAddress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvThirdNo;

  @NonNull
  public final android.view.View viewAddress;

  /**
   * The subclass fills these parameters from bindings slots 1 to 6 in this exact order, so
   * reordering the parameters means reordering those casts too.
   */
  protected ActivityLogisticsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCodeCopy, android.widget.LinearLayout llAddress, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvAddress, android.widget.TextView tvThirdNo, android.view.View viewAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCodeCopy = ivCodeCopy;
    this.llAddress = llAddress;
    this.rv = rv;
    this.tvAddress = tvAddress;
    this.tvThirdNo = tvThirdNo;
    this.viewAddress = viewAddress;
  }

  @NonNull
  public static ActivityLogisticsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a component installed with
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new root is added under root, and the result is still the
    // binding, not the parent.
    return ViewDataBinding.<ActivityLogisticsRecordBinding>inflateInternal(inflater, R.layout.activity_logistics_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached. The caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityLogisticsRecordBinding>inflateInternal(inflater, R.layout.activity_logistics_record, null, false, component);
  }

  public static ActivityLogisticsRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_logistics_record, so view should be the root of an
    // inflation of that layout.
    return (ActivityLogisticsRecordBinding)bind(component, view, R.layout.activity_logistics_record);
  }
}
