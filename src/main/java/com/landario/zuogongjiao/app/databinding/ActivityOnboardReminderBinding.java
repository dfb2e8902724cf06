/*
 * Gives typed access to the activity_onboard_reminder layout and to the OnboardReminderActivity
 * variable bound to it. It exposes an included top-layout binding, three Switches, several
 * TextViews and ImageViews, a RecyclerView and a set of plain Views plus one LinearLayout. Callers
 * get an instance only through the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding. The concrete subclass supplies every view through the protected constructor and
 * implements setActivity. Callers then reach the views directly as public final fields.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.mine.activity.OnboardReminderActivity;

public abstract class ActivityOnboardReminderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStationNumArr;

  @NonNull
  public final ImageView ivStationTimeArr;

  /**
   * The included layout's own binding, not a View; use getRoot() for this layout's top view and
   * root.getRoot() for the included one.
   */
  @NonNull
  public final BaseTopLayoutBinding root;

  @NonNull
  public final RecyclerView rvTime;

  /**
   * These three are android.widget.Switch, so their checked state is read and set on the fields
   * directly.
   */
  @NonNull
  public final Switch swMessage;

  @NonNull
  public final Switch swShake;

  @NonNull
  public final Switch swSound;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvNoticeStyle;

  @NonNull
  public final TextView tvStationDay;

  @NonNull
  public final TextView tvStationNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so callers cast or use View methods; viewStationTime is the one container
   * typed as LinearLayout.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewMessage;

  @NonNull
  public final View viewShake;

  @NonNull
  public final View viewSound;

  @NonNull
  public final View viewStationNum;

  @NonNull
  public final LinearLayout viewStationTime;

  /**
   * Written by the subclass in setActivity and read back through getActivity. It is null until
   * setActivity is called.
   */
  @Bindable
  protected OnboardReminderActivity mActivity;

  /**
   * The parameters come in alphabetical order, not layout order, so a subclass must pass each view
   * in the matching position or the fields get swapped views.
   */
  protected ActivityOnboardReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStationNumArr, ImageView ivStationTimeArr,
      BaseTopLayoutBinding root, RecyclerView rvTime, Switch swMessage, Switch swShake,
      Switch swSound, TextView tvAddTime, TextView tvNoticeStyle, TextView tvStationDay,
      TextView tvStationNum, TextView tvTime, View view, View view2, View viewMessage,
      View viewShake, View viewSound, View viewStationNum, LinearLayout viewStationTime) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStationNumArr = ivStationNumArr;
    this.ivStationTimeArr = ivStationTimeArr;
    this.root = root;
    this.rvTime = rvTime;
    this.swMessage = swMessage;
    this.swShake = swShake;
    this.swSound = swSound;
    this.tvAddTime = tvAddTime;
    this.tvNoticeStyle = tvNoticeStyle;
    this.tvStationDay = tvStationDay;
    this.tvStationNum = tvStationNum;
    this.tvTime = tvTime;
    this.view = view;
    this.view2 = view2;
    this.viewMessage = viewMessage;
    this.viewShake = viewShake;
    this.viewSound = viewSound;
    this.viewStationNum = viewStationNum;
    this.viewStationTime = viewStationTime;
  }

  public abstract void setActivity(@Nullable OnboardReminderActivity activity);

  @Nullable
  public OnboardReminderActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityOnboardReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, if one was set, then
    // defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_onboard_reminder under the given parent. The view is attached there only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityOnboardReminderBinding>inflateInternal(inflater, R.layout.activity_onboard_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no layout params from a container.
    return ViewDataBinding.<ActivityOnboardReminderBinding>inflateInternal(inflater, R.layout.activity_onboard_reminder, null, false, component);
  }

  public static ActivityOnboardReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for a view inflated from activity_onboard_reminder, then
    // casts it to this type.
    return (ActivityOnboardReminderBinding)bind(component, view, R.layout.activity_onboard_reminder);
  }
}
