/*
 * Connects a TravelSimualationFragment to the views in its layout, and later releases them. The
 * constructor looks up each view by resource id in the given source and writes it straight into a
 * fragment field. unbind reverses this by nulling the same fields. The binding keeps the target
 * between the two calls, and that reference also records whether unbind has already run. No click
 * listeners are installed here, so teardown only clears fields.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

/**
 * Generic over T so a subclass of the fragment can be passed in and its inherited fields filled
 * the same way.
 */
public class TravelSimualationFragment_ViewBinding<T extends TravelSimualationFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled only by unbind, which reads it to detect a repeated call.
   */
  protected T target;

  /**
   * Each lookup is required: findRequiredViewAsType throws IllegalStateException when the id is
   * absent from source or the view is not the stated class, and the quoted field text goes into
   * the message. Lookups run in this order, so a failure partway leaves the earlier fields
   * assigned and no binding is returned.
   */
  public TravelSimualationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Values are assigned directly to the fragment's fields, so those fields must be visible to
    // this package. Renaming one means changing it here too; the quoted description only feeds
    // error messages.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_bus_info, "field 'mRecyclerView'", RecyclerView.class);
    target.mLineTvStartSite = finder.findRequiredViewAsType(source, R.id.line_tv_start_site, "field 'mLineTvStartSite'", TextView.class);
    target.mLineTvEndSite = finder.findRequiredViewAsType(source, R.id.line_tv_end_site, "field 'mLineTvEndSite'", TextView.class);
    target.mLineTvServeTime = finder.findRequiredViewAsType(source, R.id.line_tv_serve_time, "field 'mLineTvServeTime'", TextView.class);
    target.mLineTvTicketPrice = finder.findRequiredViewAsType(source, R.id.line_tv_ticket_price, "field 'mLineTvTicketPrice'", TextView.class);
    // The Dengdai and numbered containers are declared as LinearLayout, so changing their view
    // class in the layout makes these type checks throw.
    target.mLineLlDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_dengdai, "field 'mLineLlDengdai'", LinearLayout.class);
    target.mLineLlOne = finder.findRequiredViewAsType(source, R.id.line_ll_one, "field 'mLineLlOne'", LinearLayout.class);
    target.mLineLlTwo = finder.findRequiredViewAsType(source, R.id.line_ll_two, "field 'mLineLlTwo'", LinearLayout.class);
    target.mLineLlThree = finder.findRequiredViewAsType(source, R.id.line_ll_three, "field 'mLineLlThree'", LinearLayout.class);
    target.mLineLlOneDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_one_dengdai, "field 'mLineLlOneDengdai'", LinearLayout.class);
    target.mLineLlTwoDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_two_dengdai, "field 'mLineLlTwoDengdai'", LinearLayout.class);
    target.mLineLlThreeDengdai = finder.findRequiredViewAsType(source, R.id.line_ll_three_dengdai, "field 'mLineLlThreeDengdai'", LinearLayout.class);
    target.mLineTvOneStationNum = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_num, "field 'mLineTvOneStationNum'", TextView.class);
    target.mLineTvOneStationLicense = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_license, "field 'mLineTvOneStationLicense'", TextView.class);
    target.mLineTvTwoStationLicense = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_license, "field 'mLineTvTwoStationLicense'", TextView.class);
    target.mLineTvThreeStationLicense = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_license, "field 'mLineTvThreeStationLicense'", TextView.class);
    target.mLineTvTwoStationNum = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_num, "field 'mLineTvTwoStationNum'", TextView.class);
    target.mLineTvThreeStationNum = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_num, "field 'mLineTvThreeStationNum'", TextView.class);
    target.mLineTvOneStationDistance = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_distance, "field 'mLineTvOneStationDistance'", TextView.class);
    target.mLineTvOneStationTime = finder.findRequiredViewAsType(source, R.id.line_tv_one_station_time, "field 'mLineTvOneStationTime'", TextView.class);
    target.mLineTvTwoStationDistance = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_distance, "field 'mLineTvTwoStationDistance'", TextView.class);
    target.mLineTvTwoStationTime = finder.findRequiredViewAsType(source, R.id.line_tv_two_station_time, "field 'mLineTvTwoStationTime'", TextView.class);
    target.mLineTvThreeStationDistance = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_distance, "field 'mLineTvThreeStationDistance'", TextView.class);
    target.mLineTvThreeStationTime = finder.findRequiredViewAsType(source, R.id.line_tv_three_station_time, "field 'mLineTvThreeStationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing, so each
    // binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the fragment outlive its view hierarchy without keeping those views
    // reachable through it.
    target.mRecyclerView = null;
    target.mLineTvStartSite = null;
    target.mLineTvEndSite = null;
    target.mLineTvServeTime = null;
    target.mLineTvTicketPrice = null;
    target.mLineLlDengdai = null;
    target.mLineLlOne = null;
    target.mLineLlTwo = null;
    target.mLineLlThree = null;
    target.mLineLlOneDengdai = null;
    target.mLineLlTwoDengdai = null;
    target.mLineLlThreeDengdai = null;
    target.mLineTvOneStationNum = null;
    target.mLineTvOneStationLicense = null;
    target.mLineTvTwoStationLicense = null;
    target.mLineTvThreeStationLicense = null;
    target.mLineTvTwoStationNum = null;
    target.mLineTvThreeStationNum = null;
    target.mLineTvOneStationDistance = null;
    target.mLineTvOneStationTime = null;
    target.mLineTvTwoStationDistance = null;
    target.mLineTvTwoStationTime = null;
    target.mLineTvThreeStationDistance = null;
    target.mLineTvThreeStationTime = null;

    // Cleared last; this arms the already-cleared check for any later call.
    this.target = null;
  }
}
