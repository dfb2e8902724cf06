/*
 * Declares typed handles to seventeen views of the line-planning layout, among them a TabLayout, a
 * ViewPager, image views and text labels, plus one bindable screen variable. The constructor fills
 * each handle once from arguments that the concrete subclass extracts from its bindings array, so
 * the fields never change afterwards. Instances come from the static inflate and bind methods. The
 * short overloads add DataBindingUtil's default component and delegate to the deprecated ones,
 * which inflate the activity_gao_line_plan layout or wrap a view already built from it.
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
 * Typed references to the views of R.layout.activity_gao_line_plan. Every field is final and is assigned
 * once in the constructor.
 */
public abstract class ActivityGaoLinePlanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivChangeDirection;

  @NonNull
  public final android.widget.ImageView ivUp;

  @NonNull
  public final android.widget.LinearLayout llNow;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvNowGo;

  @NonNull
  public final android.widget.TextView tvNowGoTime;

  @NonNull
  public final android.widget.TextView tvUserStation;

  @NonNull
  public final android.widget.TextView tvUserStationEnd;

  @NonNull
  public final android.view.View viewLine;

  @NonNull
  public final android.view.View viewLineOne;

  @NonNull
  public final android.view.View viewLineTwo;

  @NonNull
  public final android.view.View viewOne;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPage;

  @NonNull
  public final android.view.View viewRoot;

  @NonNull
  public final android.view.View viewUserEnd;

  @NonNull
  public final android.view.View viewUserStart;

  /**
   * Null until setActivity is called on the concrete subclass; getActivity hands back this same
   * reference.
   */
  @Bindable
  protected com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity mActivity;

  /**
   * Seven arguments are plain View and four are TextView, so a subclass that passes two of the
   * same type in the wrong order still compiles but binds the wrong widget; arguments must follow
   * the field declaration order.
   */
  protected ActivityGaoLinePlanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivChangeDirection, android.widget.ImageView ivUp, android.widget.LinearLayout llNow, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvNowGo, android.widget.TextView tvNowGoTime, android.widget.TextView tvUserStation, android.widget.TextView tvUserStationEnd, android.view.View viewLine, android.view.View viewLineOne, android.view.View viewLineTwo, android.view.View viewOne, androidx.viewpager.widget.ViewPager viewPage, android.view.View viewRoot, android.view.View viewUserEnd, android.view.View viewUserStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivChangeDirection = ivChangeDirection;
    this.ivUp = ivUp;
    this.llNow = llNow;
    this.tabLayout = tabLayout;
    this.tvNowGo = tvNowGo;
    this.tvNowGoTime = tvNowGoTime;
    this.tvUserStation = tvUserStation;
    this.tvUserStationEnd = tvUserStationEnd;
    this.viewLine = viewLine;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
    this.viewOne = viewOne;
    this.viewPage = viewPage;
    this.viewRoot = viewRoot;
    this.viewUserEnd = viewUserEnd;
    this.viewUserStart = viewUserStart;
  }

  /**
   * Abstract, so the concrete subclass decides how a newly set screen reaches the views.
   */
  public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity activity);

  @Nullable
  public com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGaoLinePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root at once; false leaves it detached, and root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGaoLinePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGaoLinePlanBinding>inflateInternal(inflater, R.layout.activity_gao_line_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGaoLinePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGaoLinePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() into a window or parent itself.
    return ViewDataBinding.<ActivityGaoLinePlanBinding>inflateInternal(inflater, R.layout.activity_gao_line_plan, null, false, component);
  }

  public static ActivityGaoLinePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGaoLinePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_gao_line_plan instead of inflating a new tree;
    // the cast narrows the general binding to this type.
    return (ActivityGaoLinePlanBinding)bind(component, view, R.layout.activity_gao_line_plan);
  }
}
