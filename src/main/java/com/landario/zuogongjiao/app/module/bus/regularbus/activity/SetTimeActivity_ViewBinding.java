/*
 * Looks up each of SetTimeActivity's bound views by resource id in the given source, checks its
 * type and assigns it to the matching activity field. It also sends clicks on the cancel and
 * confirm views to SetTimeActivity.onClick. The constructor does every lookup at once, and unbind
 * reverses all of it.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;

public class SetTimeActivity_ViewBinding<T extends SetTimeActivity> implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind hits the guard and throws.
   */
  protected T target;

  /**
   * Holds the view found for settime_tv_cancle, so that unbind can remove its click listener.
   */
  private View view2131755147;

  /**
   * Holds the view found for settime_tv_sure, for the same reason.
   */
  private View view2131755148;

  public SetTimeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.mData = finder.findRequiredViewAsType(source, R.id.data, "field 'mData'", WheelView.class);
    target.mHour = finder.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", WheelView.class);
    target.mMins = finder.findRequiredViewAsType(source, R.id.mins, "field 'mMins'", WheelView.class);
    target.mSettimeMornAfter = finder.findRequiredViewAsType(source, R.id.settime_morn_after, "field 'mSettimeMornAfter'", WheelView.class);
    target.mHourSmall = finder.findRequiredViewAsType(source, R.id.hour_small, "field 'mHourSmall'", WheelView.class);
    target.mSettimeRg = finder.findRequiredViewAsType(source, R.id.settime_rg, "field 'mSettimeRg'", RadioGroup.class);
    target.mSettimeRgWork = finder.findRequiredViewAsType(source, R.id.settime_rg_work, "field 'mSettimeRgWork'", RadioGroup.class);
    target.mSettimeRbWork = finder.findRequiredViewAsType(source, R.id.settime_rb_work, "field 'mSettimeRbWork'", RadioButton.class);
    target.mSettimeRbRest = finder.findRequiredViewAsType(source, R.id.settime_rb_rest, "field 'mSettimeRbRest'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.settime_tv_cancle, "method 'onClick'");
    view2131755147 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has run
    // again, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settime_tv_sure, "method 'onClick'");
    view2131755148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mData = null;
    target.mHour = null;
    target.mMins = null;
    target.mSettimeMornAfter = null;
    target.mHourSmall = null;
    target.mSettimeRg = null;
    target.mSettimeRgWork = null;
    target.mSettimeRbWork = null;
    target.mSettimeRbRest = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back to
    // the activity.
    view2131755147.setOnClickListener(null);
    view2131755147 = null;
    view2131755148.setOnClickListener(null);
    view2131755148 = null;

    this.target = null;
  }
}
