/*
 * Binds the 24 annotated view fields of PackBusApplyActivity from source and routes nine clickable
 * views to its onClick, then clears both in unbind. The constructor looks each view up through the
 * Finder. For a clickable view it finds the view untyped, casts it for the activity field where
 * there is one, keeps it in a private field, and sets a debouncing listener that forwards the
 * clicked view to target.onClick. unbind nulls every target field, removes each stored view's
 * listener and nulls that field, then drops target, so it must follow construction and can run
 * only once.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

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
 * Bounded by PackBusApplyActivity so the same binding can serve a subclass; target stays set until
 * unbind.
 */
public class PackBusApplyActivity_ViewBinding<T extends PackBusApplyActivity> implements Unbinder {
  protected T target;

  /**
   * There is one private view field for each of the nine click bindings, kept so unbind can remove
   * their listeners; the five time rows have no activity field, so these are their only references
   * here.
   */
  private View view2131689853;

  private View view2131689856;

  private View view2131689858;

  private View view2131689631;

  private View view2131689616;

  private View view2131689620;

  private View view2131689622;

  private View view2131689626;

  private View view2131689628;

  /**
   * target is final so the listeners can capture it; a missing or mistyped required view makes the
   * lookup fail, naming the quoted field or method description.
   */
  public PackBusApplyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.travelReOne = finder.findRequiredViewAsType(source, R.id.travel_re_one, "field 'travelReOne'", RelativeLayout.class);
    target.travelReTwo = finder.findRequiredViewAsType(source, R.id.travel_re_two, "field 'travelReTwo'", RelativeLayout.class);
    // start_location is both a field and a click source: it is found once, cast to LinearLayout
    // for startLocation, stored for unbind, then given its listener.
    view = finder.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onClick'");
    target.startLocation = finder.castView(view, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    view2131689853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onClick'");
    target.endLocation = finder.castView(view, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    view2131689856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reverse_btn, "field 'reverseBtn' and method 'onClick'");
    target.reverseBtn = finder.castView(view, R.id.reverse_btn, "field 'reverseBtn'", LinearLayout.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.travelTvTogo = finder.findRequiredViewAsType(source, R.id.travel_tv_togo, "field 'travelTvTogo'", TextView.class);
    // The next button is bound both as mDiscoverOrderTvNext and to onClick; the activity's
    // initListener also calls setOnClickListener on that field, and a view keeps only the last
    // listener set on it.
    view = finder.findRequiredView(source, R.id.discover_order_tv_next, "field 'mDiscoverOrderTvNext' and method 'onClick'");
    target.mDiscoverOrderTvNext = finder.castView(view, R.id.discover_order_tv_next, "field 'mDiscoverOrderTvNext'", TextView.class);
    view2131689631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain fields with no click, each typed at lookup; the radio group's change
    // listener is set in the activity, not here.
    target.mApplyRb1 = finder.findRequiredViewAsType(source, R.id.apply_rb_1, "field 'mApplyRb1'", RadioButton.class);
    target.mApplyRb2 = finder.findRequiredViewAsType(source, R.id.apply_rb_2, "field 'mApplyRb2'", RadioButton.class);
    target.mApplyRb3 = finder.findRequiredViewAsType(source, R.id.apply_rb_3, "field 'mApplyRb3'", RadioButton.class);
    target.mApplyRadio = finder.findRequiredViewAsType(source, R.id.apply_radio, "field 'mApplyRadio'", RadioGroup.class);
    target.mApplySingle = finder.findRequiredViewAsType(source, R.id.apply_single, "field 'mApplySingle'", LinearLayout.class);
    target.mApplyDouble = finder.findRequiredViewAsType(source, R.id.apply_double, "field 'mApplyDouble'", LinearLayout.class);
    target.mApplyAllDay = finder.findRequiredViewAsType(source, R.id.apply_all_day, "field 'mApplyAllDay'", LinearLayout.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTitle'", TextView.class);
    target.tvSingleTime = finder.findRequiredViewAsType(source, R.id.tv_single_time, "field 'tvSingleTime'", TextView.class);
    target.etSingleRiding = finder.findRequiredViewAsType(source, R.id.et_single_riding, "field 'etSingleRiding'", EditText.class);
    target.tvRoundTripGoTime = finder.findRequiredViewAsType(source, R.id.tv_round_trip_go_time, "field 'tvRoundTripGoTime'", TextView.class);
    target.tvRoundTripBackTime = finder.findRequiredViewAsType(source, R.id.tv_round_trip_back_time, "field 'tvRoundTripBackTime'", TextView.class);
    target.etRoundTripRiding = finder.findRequiredViewAsType(source, R.id.et_round_trip_riding, "field 'etRoundTripRiding'", EditText.class);
    target.tvAllDayStartTime = finder.findRequiredViewAsType(source, R.id.tv_all_day_start_time, "field 'tvAllDayStartTime'", TextView.class);
    target.tvAllDayEndTime = finder.findRequiredViewAsType(source, R.id.tv_all_day_end_time, "field 'tvAllDayEndTime'", TextView.class);
    target.etAllDay = finder.findRequiredViewAsType(source, R.id.et_all_day, "field 'etAllDay'", EditText.class);
    // The five time rows are bound for clicks only, so they reach onClick and are told apart by id
    // without any activity field.
    view = finder.findRequiredView(source, R.id.ll_single_time, "method 'onClick'");
    view2131689616 = view;
    // doClick receives the clicked view and forwards it, so one onClick method serves all nine
    // click sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_round_trip_go_time, "method 'onClick'");
    view2131689620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_round_trip_back_time, "method 'onClick'");
    view2131689622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_day_start_time, "method 'onClick'");
    view2131689626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_day_end_time, "method 'onClick'");
    view2131689628 = view;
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
    // A null target means unbind already ran, so a second call throws instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 24 fields set by the constructor are cleared, so the activity holds no bound view after
    // unbinding.
    target.travelReOne = null;
    target.travelReTwo = null;
    target.startLocation = null;
    target.endLocation = null;
    target.reverseBtn = null;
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
    target.etSingleRiding = null;
    target.tvRoundTripGoTime = null;
    target.tvRoundTripBackTime = null;
    target.etRoundTripRiding = null;
    target.tvAllDayStartTime = null;
    target.tvAllDayEndTime = null;
    target.etAllDay = null;

    // Removing each listener drops the view's hold on a listener that captures target; the stored
    // field is nulled right after.
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    view2131689856.setOnClickListener(null);
    view2131689856 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
    view2131689631.setOnClickListener(null);
    view2131689631 = null;
    view2131689616.setOnClickListener(null);
    view2131689616 = null;
    view2131689620.setOnClickListener(null);
    view2131689620 = null;
    view2131689622.setOnClickListener(null);
    view2131689622 = null;
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
    view2131689628.setOnClickListener(null);
    view2131689628 = null;

    // target is cleared last, which is what makes the guard at the top fail on a repeat call.
    this.target = null;
  }
}
