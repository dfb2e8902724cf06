/*
 * Inflates or binds the dialog_login_tips layout and exposes a title TextView, a confirm view and
 * a line view as final fields. The overloads without a component fetch DataBindingUtil's default
 * and forward it to the deprecated forms. Those forms call ViewDataBinding.inflateInternal or bind
 * with this layout id. The class is abstract, so instances exist only through these factories.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public abstract class DialogLoginTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so callers can attach listeners but get no typed widget API.
   */
  @NonNull
  public final View viewConfirm;

  @NonNull
  public final View viewLine;

  /**
   * The order of the arguments is positional. tvTitle, viewConfirm and viewLine are assigned
   * exactly as passed.
   */
  protected DialogLoginTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, View viewConfirm, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.viewConfirm = viewConfirm;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the returned binding's root is already added to root.
    return ViewDataBinding.<DialogLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_login_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so the root's layout_ attributes stay unresolved until the
    // view is added somewhere.
    return ViewDataBinding.<DialogLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_login_tips, null, false, component);
  }

  public static DialogLoginTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_login_tips for the cast to this type to hold.
    return (DialogLoginTipsBinding)bind(component, view, R.layout.dialog_login_tips);
  }
}
