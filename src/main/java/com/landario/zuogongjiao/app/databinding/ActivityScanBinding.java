/*
 * Declares typed handles to fifteen views of the scan layout and a bindable ScanActivity
 * reference. A concrete subclass must implement setActivity. Callers get an instance from the
 * static inflate overloads, which pass the layout id to inflateInternal, or from bind, which
 * attaches to a view already inflated from that layout. The overloads without a component argument
 * forward to their deprecated twins with DataBindingUtil's default component. Every path therefore
 * ends in the same two library calls.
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
 * Typed references to the views of R.layout.activity_scan. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomBottom;

  @NonNull
  public final android.view.View bottomLeft;

  @NonNull
  public final android.view.View bottomRight;

  @NonNull
  public final android.view.View bottomRightRight;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final android.widget.FrameLayout fl;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View viewLeftLeft;

  @NonNull
  public final android.view.View viewLeftTop;

  @NonNull
  public final android.widget.ImageView viewLine;

  @NonNull
  public final android.view.View viewOne;

  @NonNull
  public final android.view.View viewRightRight;

  @NonNull
  public final android.view.View viewRightTop;

  @NonNull
  public final android.view.View viewScan;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.mine.activity.ScanActivity mActivity;

  /**
   * The subclass must pass the views in exactly this parameter order. _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomBottom, android.view.View bottomLeft, android.view.View bottomRight, android.view.View bottomRightRight, androidx.constraintlayout.widget.ConstraintLayout clRoot, android.widget.FrameLayout fl, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.view.View viewLeftLeft, android.view.View viewLeftTop, android.widget.ImageView viewLine, android.view.View viewOne, android.view.View viewRightRight, android.view.View viewRightTop, android.view.View viewScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBottom = bottomBottom;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.bottomRightRight = bottomRightRight;
    this.clRoot = clRoot;
    this.fl = fl;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewLeftLeft = viewLeftLeft;
    this.viewLeftTop = viewLeftTop;
    this.viewLine = viewLine;
    this.viewOne = viewOne;
    this.viewRightRight = viewRightRight;
    this.viewRightTop = viewRightTop;
    this.viewScan = viewScan;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.mine.activity.ScanActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.mine.activity.ScanActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached view that gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_scan and casts it to this
    // type.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
