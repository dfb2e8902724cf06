/*
 * Holds typed references to the chat layout's four views: an EditText, an ImageView and two
 * RecyclerViews. It also offers static entry points that create a binding for
 * R.layout.activity_chat, either by inflating it or by binding an already inflated view. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which call ViewDataBinding directly.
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
 * Typed references to the views of R.layout.activity_chat. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText et;

  @NonNull
  public final android.widget.ImageView ivSend;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv01;

  /**
   * The subclass passes the four views it found by id; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText et, android.widget.ImageView ivSend, androidx.recyclerview.widget.RecyclerView rv, androidx.recyclerview.widget.RecyclerView rv01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivSend = ivSend;
    this.rv = rv;
    this.rv01 = rv01;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component-less overload is the one to call.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_chat layout; the result is cast to this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
