/*
 * Binds the views of a PackBusApplyActivity layout to the activity's fields and forwards their
 * clicks to the activity's single onClick method. The constructor finds each required view by id,
 * casts it to the field's widget type and assigns it. It keeps its own references to the eight
 * clickable views so that unbind can detach their listeners later. unbind must run only once after
 * the constructor: it clears every field it set, then drops its own references and the target.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

/**
 * The target is held until unbind runs, and it is null afterwards; that null is what marks the
 * bindings as cleared.
 */
public class PackBusApplyActivity_ViewBinding<T extends PackBusApplyActivity> implements Unbinder {
  protected T target;

  /**
   * These eight fields exist only so unbind can remove the click listeners. Views that are bound
   * but never clicked are not kept here.
   */
  private View startLocationView;

  private View endLocationView;

  private View nextView;

  private View singleTimeView;

  private View roundTripGoTimeView;

  private View roundTripBackTimeView;

  private View allDayStartTimeView;

  private View allDayEndTimeView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here rather than later
   * with a null field. The quoted description strings only label the view in that failure message.
   */
  public PackBusApplyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.travelReOne = finder.findRequiredViewAsType(source, R.id.travel_re_one, "field 'travelReOne'", RelativeLayout.class);
    target.travelReTwo = finder.findRequiredViewAsType(source, R.id.travel_re_two, "field 'travelReTwo'", RelativeLayout.class);
    // A view that is both a field and a click source is looked up once with findRequiredView and
    // then cast. That lets the same View object receive the listener and be stored for unbind.
    View view = finder.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onClick'");
    target.startLocation = finder.castView(view, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    startLocationView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, then calls doClick. Each listener passes the clicked view on, so target.onClick
    // must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This follows the same find, cast, store and listen sequence as the start location, so the
    // two location rows share the one onClick.
    view = finder.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onClick'");
    target.endLocation = finder.castView(view, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    endLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.travelTvTogo = finder.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'travelTvTogo'", TextView.class);
    // Next is the third clickable view that is also a field. Its clicks reach the same onClick,
    // which must recognise its id.
    view = finder.findRequiredView(source, R.id.discover_order_tv_next, "field 'mDiscoverOrderTvNext' and method 'onClick'");
    target.mDiscoverOrderTvNext = finder.castView(view, R.id.discover_order_tv_next, "field 'mDiscoverOrderTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three radio buttons and their group are bound as fields only, with no listener
    // attached here. Any reaction to a change of trip type has to be registered by the activity
    // itself.
    target.mApplyRb1 = finder.findRequiredViewAsType(source, R.id.apply_rb_1, "field 'mApplyRb1'", RadioButton.class);
    target.mApplyRb2 = finder.findRequiredViewAsType(source, R.id.apply_rb_2, "field 'mApplyRb2'", RadioButton.class);
    target.mApplyRb3 = finder.findRequiredViewAsType(source, R.id.apply_rb_3, "field 'mApplyRb3'", RadioButton.class);
    target.mApplyRadio = finder.findRequiredViewAsType(source, R.id.apply_radio, "field 'mApplyRadio'", RadioGroup.class);
    // Single, double and all-day are separate layouts bound side by side. Each has its own time
    // labels and its own bus-count EditText further down.
    target.mApplySingle = finder.findRequiredViewAsType(source, R.id.apply_single, "field 'mApplySingle'", LinearLayout.class);
    target.mApplyDouble = finder.findRequiredViewAsType(source, R.id.apply_double, "field 'mApplyDouble'", LinearLayout.class);
    target.mApplyAllDay = finder.findRequiredViewAsType(source, R.id.apply_all_day, "field 'mApplyAllDay'", LinearLayout.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.tvSingleTime = finder.findRequiredViewAsType(source, R.id.tv_single_time, "field 'tvSingleTime'", TextView.class);
    target.tvRoundTripGoTime = finder.findRequiredViewAsType(source, R.id.tv_round_trip_go_time, "field 'tvRoundTripGoTime'", TextView.class);
    target.tvRoundTripBackTime = finder.findRequiredViewAsType(source, R.id.tv_round_trip_back_time, "field 'tvRoundTripBackTime'", TextView.class);
    target.tvAllDayStartTime = finder.findRequiredViewAsType(source, R.id.tv_all_day_start_time, "field 'tvAllDayStartTime'", TextView.class);
    target.tvAllDayEndTime = finder.findRequiredViewAsType(source, R.id.tv_all_day_end_time, "field 'tvAllDayEndTime'", TextView.class);
    target.mSingleEtBusNum = finder.findRequiredViewAsType(source, R.id.single_et_bus_num, "field 'mSingleEtBusNum'", EditText.class);
    target.mDoubleEtBusNum = finder.findRequiredViewAsType(source, R.id.double_et_bus_num, "field 'mDoubleEtBusNum'", EditText.class);
    target.mAlldayEtBusNum = finder.findRequiredViewAsType(source, R.id.allday_et_bus_num, "field 'mAlldayEtBusNum'", EditText.class);
    // The five time rows below are clickable containers with no matching field. The description
    // says only "method 'onClick'", and the view is kept just for unbind.
    view = finder.findRequiredView(source, R.id.ll_single_time, "method 'onClick'");
    singleTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_round_trip_go_time, "method 'onClick'");
    roundTripGoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_round_trip_back_time, "method 'onClick'");
    roundTripBackTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_day_start_time, "method 'onClick'");
    allDayStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_day_end_time, "method 'onClick'");
    allDayEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because this.target is already null. Fields are
   * cleared first and listeners second.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.travelReOne = null;
    target.travelReTwo = null;
    target.startLocation = null;
    target.endLocation = null;
    target.mTravelTvMylocation = null;
    target.travelTvTogo = null;
    target.mDiscoverOrderTvNext = null;
    target.mApplyRb1 = null;
    target.mApplyRb2 = null;
    target.mApplyRb3 = null;
    target.mApplyRadio = null;
    target.mApplySingle = null;
    target.mApplyDouble = null;
    target.mApplyAllDay = null;
    target.mTitle = null;
    target.tvSingleTime = null;
    target.tvRoundTripGoTime = null;
    target.tvRoundTripBackTime = null;
    target.tvAllDayStartTime = null;
    target.tvAllDayEndTime = null;
    target.mSingleEtBusNum = null;
    target.mDoubleEtBusNum = null;
    target.mAlldayEtBusNum = null;

    // Setting each listener to null breaks the reference the views hold to the anonymous listener,
    // and through it to the target. This runs before the stored view reference is dropped.
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    singleTimeView.setOnClickListener(null);
    singleTimeView = null;
    roundTripGoTimeView.setOnClickListener(null);
    roundTripGoTimeView = null;
    roundTripBackTimeView.setOnClickListener(null);
    roundTripBackTimeView = null;
    allDayStartTimeView.setOnClickListener(null);
    allDayStartTimeView = null;
    allDayEndTimeView.setOnClickListener(null);
    allDayEndTimeView = null;

    // Clearing the target last makes any later unbind call fail at the null check instead of
    // nulling fields twice.
    this.target = null;
  }
}
