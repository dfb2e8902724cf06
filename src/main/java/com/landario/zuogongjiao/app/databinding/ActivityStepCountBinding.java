/*
 * Gives typed references to fifteen views of the activity_step_count layout and holds a nullable
 * StepCountActivity variable for that layout. The class is abstract: a subclass supplies the view
 * objects through the protected constructor and implements setActivity. Callers get an instance
 * from the static inflate methods, which build a new view tree from the layout, or from bind,
 * which wraps a tree that already exists. Both routes go through ViewDataBinding with the same
 * layout id.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.step.activity.StepCountActivity;
import com.landario.zuogongjiao.app.widget.RoundTextView;

public abstract class ActivityStepCountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvGreenCount;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's RoundTextView rather than TextView, so callers can use that widget's own
   * methods without a cast.
   */
  @NonNull
  public final RoundTextView tvTotalCount;

  @NonNull
  public final TextView tvWeekCount;

  @NonNull
  public final View viewLine;

  @Bindable
  protected StepCountActivity mActivity;

  /**
   * The subclass passes in views it has already looked up and cast, and each one is stored once in
   * a final field, so a binding keeps the same view objects for its whole life.
   */
  protected ActivityStepCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBg, ImageView ivSign, LinearLayout llPoints,
      RecyclerView rv, RecyclerView rvTask, TextView tvDayCount, TextView tvGreenCount,
      TextView tvMonthCount, TextView tvRecords, TextView tvRule, TextView tvTitle,
      RoundTextView tvTotalCount, TextView tvWeekCount, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivSign = ivSign;
    this.llPoints = llPoints;
    this.rv = rv;
    this.rvTask = rvTask;
    this.tvDayCount = tvDayCount;
    this.tvGreenCount = tvGreenCount;
    this.tvMonthCount = tvMonthCount;
    this.tvRecords = tvRecords;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvWeekCount = tvWeekCount;
    this.viewLine = viewLine;
  }

  public abstract void setActivity(@Nullable StepCountActivity activity);

  @Nullable
  public StepCountActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the process-wide default component. With attachToRoot true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStepCountBinding>inflateInternal(inflater, R.layout.activity_step_count, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container until the caller adds it to one.
   */
  @NonNull
  public static ActivityStepCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStepCountBinding>inflateInternal(inflater, R.layout.activity_step_count, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_step_count, because the result is
   * cast to this type.
   */
  public static ActivityStepCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStepCountBinding)bind(component, view, R.layout.activity_step_count);
  }
}
