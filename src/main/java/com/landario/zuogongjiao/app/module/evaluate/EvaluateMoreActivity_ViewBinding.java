/*
 * Fills each of the activity's bound view fields by looking up its layout id in a source, and
 * clears those fields again on unbind.
 */
package com.landario.zuogongjiao.app.module.evaluate;

import androidx.viewpager.widget.ViewPager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class EvaluateMoreActivity_ViewBinding<T extends EvaluateMoreActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type makes the Finder fail, with
   * the quoted field name in its message.
   */
  public EvaluateMoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTrajectoryRadioGroup = finder.findRequiredViewAsType(source, R.id.trajectory_radio_group, "field 'mTrajectoryRadioGroup'", RadioGroup.class);
    target.mIndicatorView = finder.findRequiredView(source, R.id.indicatorView, "field 'mIndicatorView'");
    target.mIndicatorLayout = finder.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'mIndicatorLayout'", LinearLayout.class);
    target.mTrajectoryViewpager = finder.findRequiredViewAsType(source, R.id.trajectory_viewpager, "field 'mTrajectoryViewpager'", ViewPager.class);
    target.mTrajectoryLlEvaluate = finder.findRequiredViewAsType(source, R.id.trajectory_ll_evaluate, "field 'mTrajectoryLlEvaluate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTrajectoryRadioGroup = null;
    target.mIndicatorView = null;
    target.mIndicatorLayout = null;
    target.mTrajectoryViewpager = null;
    target.mTrajectoryLlEvaluate = null;

    // Dropping the reference releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
