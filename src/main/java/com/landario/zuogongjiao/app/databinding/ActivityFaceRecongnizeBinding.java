/*
 * Provides typed handles to the three views of R.layout.activity_face_recongnize, plus the
 * activity variable, together with static inflate and bind factories. Unlike most bindings here,
 * this layout has no included layout, so all fields are plain views. The factories pass this
 * layout's id to ViewDataBinding, and the concrete subclass fills the fields and implements
 * setActivity.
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
 * Typed references to the views of R.layout.activity_face_recongnize. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityFaceRecongnizeBinding extends ViewDataBinding {
  /**
   * Container from the layout, assigned from its id slot like the other two views.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  /**
   * Surface view from the layout; the binding only hands over the reference and sets nothing on
   * it.
   */
  @NonNull
  public final android.view.SurfaceView surfaceView;

  /**
   * Text view from the layout, handed over by reference with no expressions bound to it.
   */
  @NonNull
  public final android.widget.TextView tvSuccess;

  @Bindable
  protected com.landario.zuogongjiao.app.ui.annual.activity.FaceRecognizeActivity mActivity;

  protected ActivityFaceRecongnizeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayout, android.view.SurfaceView surfaceView, android.widget.TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.surfaceView = surfaceView;
    this.tvSuccess = tvSuccess;
  }

  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.annual.activity.FaceRecognizeActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.annual.activity.FaceRecognizeActivity getActivity() {
    return mActivity;
  }

  /**
   * If attachToRoot is false the parent only contributes layout parameters; if true the inflated
   * tree is attached to it.
   */
  @NonNull
  public static ActivityFaceRecongnizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecongnizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceRecongnizeBinding>inflateInternal(inflater, R.layout.activity_face_recongnize, root, attachToRoot, component);
  }

  /**
   * Null parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  public static ActivityFaceRecongnizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecongnizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceRecongnizeBinding>inflateInternal(inflater, R.layout.activity_face_recongnize, null, false, component);
  }

  /**
   * Wraps an existing view; the cast in the component overload presumes it was inflated from this
   * layout.
   */
  public static ActivityFaceRecongnizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceRecongnizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaceRecongnizeBinding)bind(component, view, R.layout.activity_face_recongnize);
  }
}
