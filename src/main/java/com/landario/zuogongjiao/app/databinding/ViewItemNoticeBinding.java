/*
 * Exposes the view_item_notice layout as a binding with two views, ivDelete and tvTime, obtained
 * by inflating the layout or by binding an existing view. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public abstract class ViewItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTime;

  /**
   * A subclass supplies the two views it found, in the order ivDelete then tvTime, along with the
   * local observable field count for ViewDataBinding.
   */
  protected ViewItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ViewItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged; with attachToRoot true the inflated item is
    // added to root.
    return ViewDataBinding.<ViewItemNoticeBinding>inflateInternal(inflater, R.layout.view_item_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view, for example as a list item.
    return ViewDataBinding.<ViewItemNoticeBinding>inflateInternal(inflater, R.layout.view_item_notice, null, false, component);
  }

  public static ViewItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for the view_item_notice layout id to this type.
    return (ViewItemNoticeBinding)bind(component, view, R.layout.view_item_notice);
  }
}
