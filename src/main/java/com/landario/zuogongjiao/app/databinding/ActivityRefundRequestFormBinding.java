/*
 * Declares the typed view fields and the activity variable for the refund request form layout. Its
 * static inflate and bind entry points all end in the data binding library's inflateInternal or
 * bind with R.layout.activity_refund_request_form. A concrete subclass supplies setActivity and
 * the binding logic. Callers obtain instances through these factories rather than constructing
 * one.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.code.activity.RefundRequestFormActivity;

public abstract class ActivityRefundRequestFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivBusCodeBg;

  @NonNull
  public final ImageView ivWechat;

  /**
   * The included top bar is exposed as its own binding rather than a plain view, so its views are
   * reached through top.
   */
  @NonNull
  public final BaseTopLayoutBinding top;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvCodeNum;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineTwo;

  @Bindable
  protected RefundRequestFormActivity mActivity;

  /**
   * Stores the views passed by the subclass in parameter order. _localFieldCount tells the parent
   * how many observable fields or contained bindings it must track.
   */
  protected ActivityRefundRequestFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPhoneNum, ImageView ivBusCodeBg, ImageView ivWechat,
      BaseTopLayoutBinding top, TextView tvAgree, TextView tvChatName, TextView tvCodeNum,
      TextView tvConnection, TextView tvRefund, View viewBottom, View viewLine, View viewLineOne,
      View viewLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneNum = etPhoneNum;
    this.ivBusCodeBg = ivBusCodeBg;
    this.ivWechat = ivWechat;
    this.top = top;
    this.tvAgree = tvAgree;
    this.tvChatName = tvChatName;
    this.tvCodeNum = tvCodeNum;
    this.tvConnection = tvConnection;
    this.tvRefund = tvRefund;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  /**
   * Implemented by the concrete binding, which decides whether assigning the activity schedules a
   * rebind.
   */
  public abstract void setActivity(@Nullable RefundRequestFormActivity activity);

  /**
   * Returns whatever setActivity last stored, or null before the first call.
   */
  @Nullable
  public RefundRequestFormActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRefundRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters set through DataBindingUtil apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ActivityRefundRequestFormBinding>inflateInternal(inflater, R.layout.activity_refund_request_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundRequestFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: as the overload below shows, it inflates with no root and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundRequestFormBinding>inflateInternal(inflater, R.layout.activity_refund_request_form, null, false, component);
  }

  public static ActivityRefundRequestFormBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_refund_request_form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundRequestFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general result to this type, so the view must come from this layout.
    return (ActivityRefundRequestFormBinding)bind(component, view, R.layout.activity_refund_request_form);
  }
}
