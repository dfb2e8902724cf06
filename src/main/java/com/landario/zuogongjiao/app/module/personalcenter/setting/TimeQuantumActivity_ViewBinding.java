/*
 * Binds TimeQuantumActivity's title and its start and end time labels, and sends clicks on
 * back_btn, time_start and time_end to its onClick(View). The labels and the clickable areas are
 * distinct ids: the labels are stored but not clickable, and the areas are clickable but not
 * stored. unbind clears the fields, removes the listeners and nulls target, and it works only
 * once.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class TimeQuantumActivity_ViewBinding<T extends TimeQuantumActivity> implements Unbinder {
  protected T target;

  private View view_back_btn;

  private View view_time_start;

  private View view_time_end;

  public TimeQuantumActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The activity field is named title but is looked up under tv_bus_title, the id that the other
    // screens here bind as tvBusTitle.
    target.title = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'title'", TextView.class);
    target.mTimeStartTv = finder.findRequiredViewAsType(source, R.id.time_start_tv, "field 'mTimeStartTv'", TextView.class);
    target.mTimeEndTv = finder.findRequiredViewAsType(source, R.id.time_end_tv, "field 'mTimeEndTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_start, "method 'onClick'");
    view_time_start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_end, "method 'onClick'");
    view_time_end = view;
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
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mTimeStartTv = null;
    target.mTimeEndTv = null;

    // Removing each listener drops its captured reference to the activity before the View
    // reference is released.
    view_back_btn.setOnClickListener(null);
    view_back_btn = null;

    view_time_start.setOnClickListener(null);
    view_time_start = null;

    view_time_end.setOnClickListener(null);
    view_time_end = null;

    this.target = null;
  }
}
