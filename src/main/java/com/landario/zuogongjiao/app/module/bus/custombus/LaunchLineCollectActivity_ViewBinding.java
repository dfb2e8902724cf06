/*
 * Binds LaunchLineCollectActivity's views by id into its fields and sends clicks on eight views to
 * the activity's single onClick; unbind undoes both. The constructor looks each view up under the
 * given root and throws, naming the field or method, when an id is missing or the view has the
 * wrong type. Each clickable view is kept in a field here so unbind can remove its listener.
 * unbind may run only once; a second call throws.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.landario.zuogongjiao.app.R;

public class LaunchLineCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already cleared.
   */
  private LaunchLineCollectActivity target;

  /**
   * These clickable layouts are kept only so unbind can detach their listeners; the activity has
   * no field for them.
   */
  private View view_act_launch_line_collect_live_loc_lay;

  private View view_act_launch_line_collect_live_loc_bus_lay;

  private View view_act_launch_line_collect_live_loc_work_lay;

  private View view_act_launch_line_collect_live_loc_work_bus_lay;

  private View view_act_launch_line_collect_live_loc_work_arr_time_lay;

  private View view_act_launch_line_collect_live_loc_work_leave_time_lay;

  private View view_act_launch_line_collect_live_travel_lay;

  /**
   * The commit view is both an activity field and a click target, so it is kept here as well.
   */
  private View view_commit_line_collect;

  public LaunchLineCollectActivity_ViewBinding(LaunchLineCollectActivity target) {
    // This form searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchLineCollectActivity_ViewBinding(final LaunchLineCollectActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn.
    View view;
    // The quoted description only appears in the exception thrown when the id is absent or the
    // view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.loc = Utils.findRequiredViewAsType(source, R.id.act_launch_line_collect_live_loc, "field 'loc'", TextView.class);
    target.loc_bus = Utils.findRequiredViewAsType(source, R.id.act_launch_line_collect_live_loc_bus, "field 'loc_bus'", TextView.class);
    target.loc_workc = Utils.findRequiredViewAsType(source, R.id.act_launch_line_collect_live_loc_workc, "field 'loc_workc'", TextView.class);
    target.loc_workc_bus = Utils.findRequiredViewAsType(source, R.id.act_launch_line_collect_live_loc_workc_bus, "field 'loc_workc_bus'", TextView.class);
    target.workc_arr_time = Utils.findRequiredViewAsType(source, R.id.act_launch_line_collect_live_loc_workc_arr_time, "field 'workc_arr_time'", TextView.class);
    target.workc_leave_time = Utils.findRequiredViewAsType(source, R.id.act_launch_line_collect_live_loc_workc_leave_time, "field 'workc_leave_time'", TextView.class);
    // live_name is the only EditText; every other bound field is a TextView.
    target.live_name = Utils.findRequiredViewAsType(source, R.id.act_launch_line_collect_live_name, "field 'live_name'", EditText.class);
    target.travel = Utils.findRequiredViewAsType(source, R.id.act_launch_line_collect_travel, "field 'travel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_launch_line_collect_live_loc_lay, "method 'onClick'");
    view_act_launch_line_collect_live_loc_lay = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its next posted task, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners pass the clicked view through, so the activity tells them apart by
        // its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_launch_line_collect_live_loc_bus_lay, "method 'onClick'");
    view_act_launch_line_collect_live_loc_bus_lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_launch_line_collect_live_loc_work_lay, "method 'onClick'");
    view_act_launch_line_collect_live_loc_work_lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_launch_line_collect_live_loc_work_bus_lay, "method 'onClick'");
    view_act_launch_line_collect_live_loc_work_bus_lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_launch_line_collect_live_loc_work_arr_time_lay, "method 'onClick'");
    view_act_launch_line_collect_live_loc_work_arr_time_lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_launch_line_collect_live_loc_work_leave_time_lay, "method 'onClick'");
    view_act_launch_line_collect_live_loc_work_leave_time_lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_launch_line_collect_live_travel_lay, "method 'onClick'");
    view_act_launch_line_collect_live_travel_lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_line_collect, "field 'commit' and method 'onClick'");
    // One lookup serves both the field and the listener; castView throws, naming the field, if the
    // view is not a TextView.
    target.commit = Utils.castView(view, R.id.commit_line_collect, "field 'commit'", TextView.class);
    view_commit_line_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchLineCollectActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the fields nulled, the activity no longer holds its views; code that reads them after
    // unbinding gets a NullPointerException.
    target.mTitle = null;
    target.loc = null;
    target.loc_bus = null;
    target.loc_workc = null;
    target.loc_workc_bus = null;
    target.workc_arr_time = null;
    target.workc_leave_time = null;
    target.live_name = null;
    target.travel = null;
    target.commit = null;
    // Each listener is removed before its view reference is dropped, so the views stop holding
    // inner classes that capture the activity.
    view_act_launch_line_collect_live_loc_lay.setOnClickListener(null);
    view_act_launch_line_collect_live_loc_lay = null;
    view_act_launch_line_collect_live_loc_bus_lay.setOnClickListener(null);
    view_act_launch_line_collect_live_loc_bus_lay = null;
    view_act_launch_line_collect_live_loc_work_lay.setOnClickListener(null);
    view_act_launch_line_collect_live_loc_work_lay = null;
    view_act_launch_line_collect_live_loc_work_bus_lay.setOnClickListener(null);
    view_act_launch_line_collect_live_loc_work_bus_lay = null;
    view_act_launch_line_collect_live_loc_work_arr_time_lay.setOnClickListener(null);
    view_act_launch_line_collect_live_loc_work_arr_time_lay = null;
    view_act_launch_line_collect_live_loc_work_leave_time_lay.setOnClickListener(null);
    view_act_launch_line_collect_live_loc_work_leave_time_lay = null;
    view_act_launch_line_collect_live_travel_lay.setOnClickListener(null);
    view_act_launch_line_collect_live_travel_lay = null;
    view_commit_line_collect.setOnClickListener(null);
    view_commit_line_collect = null;
    // Cleared last; from this point any further unbind call throws.
    this.target = null;
  }
}
