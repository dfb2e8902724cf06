/*
 * Connects a LineDetailsFragment to its inflated layout. The constructor looks up each required
 * view in the given source, stores it in the matching field of the target, and attaches click
 * listeners to five container views that all forward to the target's onClick. unbind reverses
 * this: it nulls the same fields, detaches the listeners and drops the target reference. The
 * target's fields must not be used before the constructor runs or after unbind, and unbind may run
 * only once per instance.
 */
package com.landario.zuogongjiao.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class LineDetailsFragment_ViewBinding<T extends LineDetailsFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled and later cleared; unbind sets it to null, and that null is
   * how a second unbind is detected.
   */
  protected T target;

  /**
   * The five click-target views are kept here only so unbind can remove their listeners; the
   * fields' odd names are used as they stand.
   */
  private View view2131689808;

  private View view2131689809;

  private View view2131689810;

  private View view2131689811;

  private View view2131689812;

  /**
   * Must run after the layout exists in source: every lookup is required, so a missing id makes
   * the finder throw, and the quoted field or method text names what failed to bind.
   */
  public LineDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the view to the given class, so a layout
    // view of another type fails here rather than later in the fragment.
    target.mLineTvStartSite = finder.findRequiredViewAsType(source, R.id.line_tv_start_site, "field 'mLineTvStartSite'", TextView.class);
    target.mLineTvEndSite = finder.findRequiredViewAsType(source, R.id.line_tv_end_site, "field 'mLineTvEndSite'", TextView.class);
    target.mLineTvServeTime = finder.findRequiredViewAsType(source, R.id.line_tv_serve_time, "field 'mLineTvServeTime'", TextView.class);
    target.mLineTvTicketPrice = finder.findRequiredViewAsType(source, R.id.line_tv_ticket_price, "field 'mLineTvTicketPrice'", TextView.class);
    target.mLineTvOneStationNum = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_num, "field 'mLineTvOneStationNum'", TextView.class);
    target.mLineTvOneStationTime = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_time, "field 'mLineTvOneStationTime'", TextView.class);
    target.mLineTvOneStationDistance = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_distance, "field 'mLineTvOneStationDistance'", TextView.class);
    target.mLineTvOneStationLicense = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_license, "field 'mLineTvOneStationLicense'", TextView.class);
    target.mLineLlOne = finder.findRequiredViewAsType(source, R.id.line_ll_one, "field 'mLineLlOne'", LinearLayout.class);
    target.mLineTvTwoStationNum = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_num, "field 'mLineTvTwoStationNum'", TextView.class);
    target.mLineTvTwoStationTime = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_time, "field 'mLineTvTwoStationTime'", TextView.class);
    target.mLineTvTwoStationDistance = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_distance, "field 'mLineTvTwoStationDistance'", TextView.class);
    target.mLineTvTwoStationLicense = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_license, "field 'mLineTvTwoStationLicense'", TextView.class);
    target.mLineLlTwo = finder.findRequiredViewAsType(source, R.id.line_ll_two, "field 'mLineLlTwo'", LinearLayout.class);
    target.mLineTvThreeStationNum = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_num, "field 'mLineTvThreeStationNum'", TextView.class);
    target.mLineTvThreeStationTime = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_time, "field 'mLineTvThreeStationTime'", TextView.class);
    target.mLineTvThreeStationDistance = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_distance, "field 'mLineTvThreeStationDistance'", TextView.class);
    target.mLineTvThreeStationLicense = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_license, "field 'mLineTvThreeStationLicense'", TextView.class);
    target.mLineLlThree = finder.findRequiredViewAsType(source, R.id.line_ll_three, "field 'mLineLlThree'", LinearLayout.class);
    target.mLineLlDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_dengdai, "field 'mLineLlDengdai'", LinearLayout.class);
    target.mLineLlOneDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_one_dengdai, "field 'mLineLlOneDengdai'", LinearLayout.class);
    target.mLineLlTwoDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_two_dengdai, "field 'mLineLlTwoDengdai'", LinearLayout.class);
    target.mLineLlThreeDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_three_dengdai, "field 'mLineLlThreeDengdai'", LinearLayout.class);
    target.mLineLlBusinfo = finder.findRequiredViewAsType(source, R.id.line_ll_businfo, "field 'mLineLlBusinfo'", LinearLayout.class);
    target.mLineLl = finder.findRequiredViewAsType(source, R.id.line_ll, "field 'mLineLl'", LinearLayout.class);
    // The click containers are looked up as plain Views because they are only used to attach
    // listeners, not stored on the target.
    view = finder.findRequiredView(source, R.id.ll_reverse, "method 'onClick'");
    view2131689808 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five containers share one handler; the clicked view is passed on so the fragment can
        // tell them apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    view2131689809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_refresh, "method 'onClick'");
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_remind, "method 'onClick'");
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view2131689812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException because the target was already cleared
   * at the end of the first call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the views, so the fragment no longer holds references
    // into a view hierarchy it has finished with.
    target.mLineTvStartSite = null;
    target.mLineTvEndSite = null;
    target.mLineTvServeTime = null;
    target.mLineTvTicketPrice = null;
    target.mLineTvOneStationNum = null;
    target.mLineTvOneStationTime = null;
    target.mLineTvOneStationDistance = null;
    target.mLineTvOneStationLicense = null;
    target.mLineLlOne = null;
    target.mLineTvTwoStationNum = null;
    target.mLineTvTwoStationTime = null;
    target.mLineTvTwoStationDistance = null;
    target.mLineTvTwoStationLicense = null;
    target.mLineLlTwo = null;
    target.mLineTvThreeStationNum = null;
    target.mLineTvThreeStationTime = null;
    target.mLineTvThreeStationDistance = null;
    target.mLineTvThreeStationLicense = null;
    target.mLineLlThree = null;
    target.mLineLlDengdai = null;
    target.mLineLlOneDengdai = null;
    target.mLineLlTwoDengdai = null;
    target.mLineLlThreeDengdai = null;
    target.mLineLlBusinfo = null;
    target.mLineLl = null;

    // Listeners are removed because each anonymous listener captures the target; leaving them
    // attached would keep the fragment reachable from the views.
    view2131689808.setOnClickListener(null);
    view2131689808 = null;
    view2131689809.setOnClickListener(null);
    view2131689809 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
    view2131689811.setOnClickListener(null);
    view2131689811 = null;
    view2131689812.setOnClickListener(null);
    view2131689812 = null;

    // Cleared last, after all fields and listeners, so the null check at the top only signals a
    // binding that was fully torn down.
    this.target = null;
  }
}
