/*
 * Connects the views of the line recruitment screen to fields on LaunchLineRecruitmentActivity and
 * sends clicks on five of them to that activity's onClick. The constructor looks up each view by
 * id and stores it on the target. It keeps its own reference to every view that has a listener.
 * unbind() clears the target's fields and detaches those listeners, and it may run only once per
 * binding.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class LaunchLineRecruitmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind(), which makes a second unbind() call fail.
   */
  private LaunchLineRecruitmentActivity target;

  /**
   * Held only so unbind() can remove this view's click listener. The other four View fields below
   * serve the same purpose.
   */
  private View llWorkingTimeView;

  private View llOffWorkTimeView;

  private View startLocationView;

  private View endLocationView;

  private View commitView;

  public LaunchLineRecruitmentActivity_ViewBinding(LaunchLineRecruitmentActivity target) {
    // Uses the window's decor view as the search root. The activity's layout must already be set,
    // or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchLineRecruitmentActivity_ViewBinding(final LaunchLineRecruitmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different class. The quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.tvWorkingTime = Utils.findRequiredViewAsType(source, R.id.tv_working_time, "field 'tvWorkingTime'", TextView.class);
    target.tvOffWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_off_work_time, "field 'tvOffWorkTime'", TextView.class);
    target.mTravelTvMylocation = Utils.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.mTravelTvTogo = Utils.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'mTravelTvTogo'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    target.ll_working_people_num = Utils.findRequiredViewAsType(source, R.id.ll_working_people_num, "field 'll_working_people_num'", LinearLayout.class);
    target.ll_working_com_name = Utils.findRequiredViewAsType(source, R.id.ll_working_com_name, "field 'll_working_com_name'", LinearLayout.class);
    target.ll_working_phone = Utils.findRequiredViewAsType(source, R.id.ll_working_phone, "field 'll_working_phone'", LinearLayout.class);
    target.et_people_num = Utils.findRequiredViewAsType(source, R.id.et_people_num, "field 'et_people_num'", EditText.class);
    target.et_com_name = Utils.findRequiredViewAsType(source, R.id.et_com_name, "field 'et_com_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The three divider lines are bound as plain View, so no cast is checked.
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
    target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
    target.line_3 = Utils.findRequiredView(source, R.id.line_3, "field 'line_3'");
    target.tv_line_type = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tv_line_type'", TextView.class);
    target.ll_line_type = Utils.findRequiredViewAsType(source, R.id.ll_line_type, "field 'll_line_type'", LinearLayout.class);
    target.cb_morning_single = Utils.findRequiredViewAsType(source, R.id.cb_morning_single, "field 'cb_morning_single'", CheckBox.class);
    target.cb_night_single = Utils.findRequiredViewAsType(source, R.id.cb_night_single, "field 'cb_night_single'", CheckBox.class);
    target.cb_double = Utils.findRequiredViewAsType(source, R.id.cb_double, "field 'cb_double'", CheckBox.class);
    // One lookup serves both the field and the click listener, which is why the description
    // mentions both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_working_time, "field 'll_working_time' and method 'onClick'");
    target.ll_working_time = Utils.castView(view, R.id.ll_working_time, "field 'll_working_time'", LinearLayout.class);
    llWorkingTimeView = view;
    // Butterknife's DebouncingOnClickListener filters rapid repeated clicks before forwarding to
    // doClick. Each listener passes the clicked view, so onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_off_work_time, "field 'll_off_work_time' and method 'onClick'");
    target.ll_off_work_time = Utils.castView(view, R.id.ll_off_work_time, "field 'll_off_work_time'", LinearLayout.class);
    llOffWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tv_d = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tv_d'", TextView.class);
    target.tv_bus_no = Utils.findRequiredViewAsType(source, R.id.tv_bus_no, "field 'tv_bus_no'", TextView.class);
    // start_location gets no field on the target, only a listener, so startLocationView is the
    // sole reference to it here.
    view = Utils.findRequiredView(source, R.id.start_location, "method 'onClick'");
    startLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_location, "method 'onClick'");
    endLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit button is wired the same way, listener only.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing anything, so a repeated
    // unbind() hits the exception below.
    LaunchLineRecruitmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvWorkingTime = null;
    target.tvOffWorkTime = null;
    target.mTravelTvMylocation = null;
    target.mTravelTvTogo = null;
    target.mInfo = null;
    target.ll_working_people_num = null;
    target.ll_working_com_name = null;
    target.ll_working_phone = null;
    target.et_people_num = null;
    target.et_com_name = null;
    target.et_phone = null;
    target.line_1 = null;
    target.line_2 = null;
    target.line_3 = null;
    target.tv_line_type = null;
    target.ll_line_type = null;
    target.cb_morning_single = null;
    target.cb_night_single = null;
    target.cb_double = null;
    target.ll_working_time = null;
    target.ll_off_work_time = null;
    target.tv_m = null;
    target.tv_d = null;
    target.tv_bus_no = null;

    // Each anonymous listener captures the target. Removing the listeners drops the views' hold on
    // the activity after unbinding.
    llWorkingTimeView.setOnClickListener(null);
    llWorkingTimeView = null;
    llOffWorkTimeView.setOnClickListener(null);
    llOffWorkTimeView = null;
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
