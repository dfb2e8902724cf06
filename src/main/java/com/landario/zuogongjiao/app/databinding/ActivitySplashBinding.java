/*
 * Gives the splash screen typed access to a frame container, a constraint-layout group, an image,
 * a shadow layout and a text view. The object is created either by inflating the layout or by
 * binding to an existing tree. Each shortcut overload fills in the library's default component and
 * defers to the deprecated form that does the work.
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
 * Typed references to the views of R.layout.activity_splash. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fl;

  /**
   * A Group draws nothing itself; a change to its visibility applies to every view it references,
   * so this one field can show or hide several views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpAd;

  @NonNull
  public final android.widget.ImageView ivAd;

  @NonNull
  public final com.lihang.ShadowLayout slJump;

  @NonNull
  public final android.widget.TextView tvTimeNum;

  /**
   * Slots 1 to 5 of the subclass's id lookup arrive in this order: the frame, the group, the
   * image, the shadow layout, then the text.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fl, androidx.constraintlayout.widget.Group gpAd, android.widget.ImageView ivAd, com.lihang.ShadowLayout slJump, android.widget.TextView tvTimeNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.gpAd = gpAd;
    this.ivAd = ivAd;
    this.slJump = slJump;
    this.tvTimeNum = tvTimeNum;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to place the root
    // view.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
