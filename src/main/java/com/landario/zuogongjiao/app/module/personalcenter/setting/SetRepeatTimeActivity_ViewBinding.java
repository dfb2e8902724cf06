/*
 * Binds the repeat-time screen through the Finder API. It stores on the target the title and an
 * icon and text pair for each of three choices: onlyone, working and every. Taps on five separate
 * views (close, the three choice views and sure) go to target.onClick through debouncing
 * listeners. The clicked choice views are distinct from the icon and text fields, so onClick
 * receives the choice's id and must update the matching pair itself. unbind nulls the seven
 * fields, detaches all five listeners and clears target.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
public class SetRepeatTimeActivity_ViewBinding<T extends SetRepeatTimeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; none of these five views is also a target field.
   */
  private View view_repeat_time_close;

  private View view_repeat_time_onlyone;

  private View view_repeat_time_working;

  private View view_repeat_time_every;

  private View view_repeat_time_sure;

  /**
   * Bindings happen in order, so a view missing from source throws before the later bindings and
   * leaves the earlier fields set.
   */
  public SetRepeatTimeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Seven typed lookups, each of which throws if its id is missing from source.
    target.mRepeatTimeTitle = finder.findRequiredViewAsType(source, R.id.repeat_time_title, "field 'mRepeatTimeTitle'", TextView.class);
    target.mRepeatTimeOnlyoneIv = finder.findRequiredViewAsType(source, R.id.repeat_time_onlyone_iv, "field 'mRepeatTimeOnlyoneIv'", ImageView.class);
    target.mRepeatTimeOnlyoneTv = finder.findRequiredViewAsType(source, R.id.repeat_time_onlyone_tv, "field 'mRepeatTimeOnlyoneTv'", TextView.class);
    target.mRepeatTimeWorkingIv = finder.findRequiredViewAsType(source, R.id.repeat_time_working_iv, "field 'mRepeatTimeWorkingIv'", ImageView.class);
    target.mRepeatTimeWorkingTv = finder.findRequiredViewAsType(source, R.id.repeat_time_working_tv, "field 'mRepeatTimeWorkingTv'", TextView.class);
    target.mRepeatTimeEveryIv = finder.findRequiredViewAsType(source, R.id.repeat_time_every_iv, "field 'mRepeatTimeEveryIv'", ImageView.class);
    target.mRepeatTimeEveryTv = finder.findRequiredViewAsType(source, R.id.repeat_time_every_tv, "field 'mRepeatTimeEveryTv'", TextView.class);
    // close and sure share onClick with the three choices, so the target tells all five apart by
    // view id.
    view = finder.findRequiredView(source, R.id.repeat_time_close, "method 'onClick'");
    view_repeat_time_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repeat_time_onlyone, "method 'onClick'");
    view_repeat_time_onlyone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repeat_time_working, "method 'onClick'");
    view_repeat_time_working = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repeat_time_every, "method 'onClick'");
    view_repeat_time_every = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repeat_time_sure, "method 'onClick'");
    view_repeat_time_sure = view;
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
    // Once a first unbind has set target to null at its end, any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRepeatTimeTitle = null;
    target.mRepeatTimeOnlyoneIv = null;
    target.mRepeatTimeOnlyoneTv = null;
    target.mRepeatTimeWorkingIv = null;
    target.mRepeatTimeWorkingTv = null;
    target.mRepeatTimeEveryIv = null;
    target.mRepeatTimeEveryTv = null;

    view_repeat_time_close.setOnClickListener(null);
    view_repeat_time_close = null;

    view_repeat_time_onlyone.setOnClickListener(null);
    view_repeat_time_onlyone = null;

    view_repeat_time_working.setOnClickListener(null);
    view_repeat_time_working = null;

    view_repeat_time_every.setOnClickListener(null);
    view_repeat_time_every = null;

    view_repeat_time_sure.setOnClickListener(null);
    view_repeat_time_sure = null;

    this.target = null;
  }
}
