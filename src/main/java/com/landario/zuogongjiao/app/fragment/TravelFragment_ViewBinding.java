/*
 * Connects TravelFragment's annotated fields and click method to the views in its layout. The
 * constructor finds each view by id, casts it to the declared type and stores it in the fragment.
 * For the five clickable controls it also keeps the view and attaches a debouncing listener that
 * forwards to the fragment's onClick. unbind reverses all of this: it nulls the fragment's fields,
 * detaches the listeners and clears the target, so a second unbind throws.
 */
package com.landario.zuogongjiao.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.view.CustomExpandableListView;
import com.landario.zuogongjiao.app.common.view.MyListView;

public class TravelFragment_ViewBinding<T extends TravelFragment> implements Unbinder {
  protected T target;

  /**
   * These five views are kept only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View searchBtnView;

  private View mapImageBtnView;

  private View startLocationView;

  private View endLocationView;

  private View reverseBtnView;

  public TravelFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the source layout; the description names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'", LinearLayout.class);
    searchBtnView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, and every bound control
    // forwards to the same onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map_image_btn, "field 'mapImageBtn' and method 'onClick'");
    target.mapImageBtn = finder.castView(view, R.id.map_image_btn, "field 'mapImageBtn'", RelativeLayout.class);
    mapImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in a single step and need no stored
    // reference.
    target.travelReOne = finder.findRequiredViewAsType(source, R.id.travel_re_one, "field 'travelReOne'", RelativeLayout.class);
    target.travelReTwo = finder.findRequiredViewAsType(source, R.id.travel_re_two, "field 'travelReTwo'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onClick'");
    target.startLocation = finder.castView(view, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    startLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onClick'");
    target.endLocation = finder.castView(view, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    endLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reverse_btn, "field 'reverseBtn' and method 'onClick'");
    target.reverseBtn = finder.castView(view, R.id.reverse_btn, "field 'reverseBtn'", LinearLayout.class);
    reverseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mElvInCommon = finder.findRequiredViewAsType(source, R.id.elv_incommon, "field 'mElvInCommon'", CustomExpandableListView.class);
    target.mLvNearBy = finder.findRequiredViewAsType(source, R.id.lv_nearby, "field 'mLvNearBy'", MyListView.class);
    target.mTravelTvMylocation = finder.findRequiredViewAsType(source, R.id.travel_tv_mylocation, "field 'mTravelTvMylocation'", TextView.class);
    target.mTravelLlNobusstation = finder.findRequiredViewAsType(source, R.id.travel_ll_nobusstation, "field 'mTravelLlNobusstation'", LinearLayout.class);
    target.mTravelSvBusstation = finder.findRequiredViewAsType(source, R.id.travel_sv_busstation, "field 'mTravelSvBusstation'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields releases the views after the view is destroyed; the fragment's
    // network callbacks test these fields for null.
    target.searchBtn = null;
    target.mapImageBtn = null;
    target.travelReOne = null;
    target.travelReTwo = null;
    target.startLocation = null;
    target.endLocation = null;
    target.reverseBtn = null;
    target.mElvInCommon = null;
    target.mLvNearBy = null;
    target.mTravelTvMylocation = null;
    target.mTravelLlNobusstation = null;
    target.mTravelSvBusstation = null;

    // The listeners hold the target, so they are detached before the references are dropped.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    mapImageBtnView.setOnClickListener(null);
    mapImageBtnView = null;
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
    reverseBtnView.setOnClickListener(null);
    reverseBtnView = null;

    this.target = null;
  }
}
