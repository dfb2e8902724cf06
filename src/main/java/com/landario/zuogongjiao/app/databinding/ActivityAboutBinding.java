/*
 * Exposes the views of the activity_about layout as final fields and holds one bindable
 * AboutActivity variable, leaving setActivity to a subclass. The static inflate overloads inflate
 * that layout and bind wraps an existing view. Each of them ends in ViewDataBinding, which builds
 * the concrete binding and passes the located views to the protected constructor. Callers inflate
 * or bind first, then call setActivity so that rebinding has an activity to read.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.mine.activity.AboutActivity;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrVersion;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNewVersion;

  /**
   * The binding of the included top layout, not a view; getRoot() is what returns the layout's
   * outermost view.
   */
  @NonNull
  public final BaseTopLayoutBinding root;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvServe;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSoftwareSupport;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionNew;

  @NonNull
  public final TextView tvVersionNewNum;

  @NonNull
  public final View viewPrivacy;

  @NonNull
  public final View viewServe;

  @NonNull
  public final View viewShare;

  @NonNull
  public final View viewSoftwareSupport;

  @NonNull
  public final View viewUpdate;

  /**
   * Stays null until setActivity is called, and getActivity returns it as is.
   */
  @Bindable
  protected AboutActivity mActivity;

  /**
   * Takes views the subclass has already located; _localFieldCount is the number of observed
   * fields the base class tracks. Many parameters share a type, so a swapped argument would still
   * compile and would put the wrong view in a field.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrVersion, ImageView ivLogo, ImageView ivNewVersion, BaseTopLayoutBinding root,
      TextView tvAppName, TextView tvPrivacy, TextView tvServe, TextView tvShare,
      TextView tvSoftwareSupport, TextView tvVersion, TextView tvVersionNew,
      TextView tvVersionNewNum, View viewPrivacy, View viewServe, View viewShare,
      View viewSoftwareSupport, View viewUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrVersion = ivArrVersion;
    this.ivLogo = ivLogo;
    this.ivNewVersion = ivNewVersion;
    this.root = root;
    this.tvAppName = tvAppName;
    this.tvPrivacy = tvPrivacy;
    this.tvServe = tvServe;
    this.tvShare = tvShare;
    this.tvSoftwareSupport = tvSoftwareSupport;
    this.tvVersion = tvVersion;
    this.tvVersionNew = tvVersionNew;
    this.tvVersionNewNum = tvVersionNewNum;
    this.viewPrivacy = viewPrivacy;
    this.viewServe = viewServe;
    this.viewShare = viewShare;
    this.viewSoftwareSupport = viewSoftwareSupport;
    this.viewUpdate = viewUpdate;
  }

  public abstract void setActivity(@Nullable AboutActivity activity);

  @Nullable
  public AboutActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, the parent only supplies
   * layout params.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form with an explicit component; the non-deprecated overloads pass the default one here.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_about, using the default component.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
