package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.mine.activity.CheckStyleActivity;

public abstract class ActivityCheckStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCareStyleSelect;

  @NonNull
  public final ImageView ivStyleSelect;

  /**
   * Despite the name, this is the binding of an included layout, not the outer root view;
   * getRoot() still returns the outer view.
   */
  @NonNull
  public final BaseTopLayoutBinding root;

  @NonNull
  public final TextView tvCare;

  @NonNull
  public final TextView tvCareTipOne;

  @NonNull
  public final TextView tvCareTipTwo;

  @NonNull
  public final TextView tvChangeCare;

  @NonNull
  public final TextView tvChangeDef;

  @NonNull
  public final TextView tvDef;

  @NonNull
  public final TextView tvDefTipOne;

  @NonNull
  public final TextView tvDefTipTwo;

  @NonNull
  public final ConstraintLayout viewCare;

  @NonNull
  public final ConstraintLayout viewDef;

  @NonNull
  public final View viewHome;

  @Bindable
  protected CheckStyleActivity mActivity;

  /**
   * Each view argument is stored once and never reassigned; the subclass must pass them in this
   * exact order, and _localFieldCount tells the base how many observable fields it tracks.
   */
  protected ActivityCheckStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCareStyleSelect, ImageView ivStyleSelect, BaseTopLayoutBinding root,
      TextView tvCare, TextView tvCareTipOne, TextView tvCareTipTwo, TextView tvChangeCare,
      TextView tvChangeDef, TextView tvDef, TextView tvDefTipOne, TextView tvDefTipTwo,
      ConstraintLayout viewCare, ConstraintLayout viewDef, View viewHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCareStyleSelect = ivCareStyleSelect;
    this.ivStyleSelect = ivStyleSelect;
    this.root = root;
    this.tvCare = tvCare;
    this.tvCareTipOne = tvCareTipOne;
    this.tvCareTipTwo = tvCareTipTwo;
    this.tvChangeCare = tvChangeCare;
    this.tvChangeDef = tvChangeDef;
    this.tvDef = tvDef;
    this.tvDefTipOne = tvDefTipOne;
    this.tvDefTipTwo = tvDefTipTwo;
    this.viewCare = viewCare;
    this.viewDef = viewDef;
    this.viewHome = viewHome;
  }

  public abstract void setActivity(@Nullable CheckStyleActivity Activity);

  @Nullable
  public CheckStyleActivity getActivity() {
    // Null until setActivity is called, or after it is called with null.
    return mActivity;
  }

  @NonNull
  public static ActivityCheckStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding tied to the new view tree.
    return ViewDataBinding.<ActivityCheckStyleBinding>inflateInternal(inflater, R.layout.activity_check_style, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityCheckStyleBinding>inflateInternal(inflater, R.layout.activity_check_style, null, false, component);
  }

  public static ActivityCheckStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_check_style rather than inflating a new tree.
    return (ActivityCheckStyleBinding)bind(component, view, R.layout.activity_check_style);
  }
}
