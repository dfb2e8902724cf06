/*
 * Connects SelectCityActivity's annotated fields and its onClick method to views found in a
 * source. The constructor looks up each required view by id, casts it and stores it in the
 * matching field. It then gives the delete icon, the cancel text and the clear button debouncing
 * click listeners that forward to target.onClick. unbind undoes this once: it nulls the fields,
 * removes the three listeners and drops the target, so a second call throws.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.MyListView;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> implements Unbinder {
  protected T target;

  /**
   * The three views that get click listeners are held here so unbind can detach those listeners.
   */
  private View view2131756107;

  private View view2131756105;

  private View view2131755462;

  public SelectCityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with the description naming the field if the view is missing or
    // of another type, so a layout change shows up as an error at bind time rather than as a null
    // field.
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mSearchStationList = finder.findRequiredViewAsType(source, R.id.search_station_list, "field 'mSearchStationList'", MyListView.class);
    target.mSearchSiteList = finder.findRequiredViewAsType(source, R.id.search_site_list, "field 'mSearchSiteList'", MyListView.class);
    target.mSearchHistoreStationList = finder.findRequiredViewAsType(source, R.id.search_histore_station_list, "field 'mSearchHistoreStationList'", MyListView.class);
    target.mSearchHistoreSiteList = finder.findRequiredViewAsType(source, R.id.search_histore_site_list, "field 'mSearchHistoreSiteList'", MyListView.class);
    target.mSearchSvLinesta = finder.findRequiredViewAsType(source, R.id.search_sv_linesta, "field 'mSearchSvLinesta'", ScrollView.class);
    target.mSearchHistoreSvLinesta = finder.findRequiredViewAsType(source, R.id.search_histore_sv_linesta, "field 'mSearchHistoreSvLinesta'", ScrollView.class);
    target.mSearchHistoreNull = finder.findRequiredViewAsType(source, R.id.search_histore_null, "field 'mSearchHistoreNull'", LinearLayout.class);
    target.mSelectLinMylocation = finder.findRequiredViewAsType(source, R.id.select_lin_mylocation, "field 'mSelectLinMylocation'", LinearLayout.class);
    target.mSearchStationTitle = finder.findRequiredViewAsType(source, R.id.search_station_title, "field 'mSearchStationTitle'", TextView.class);
    target.mSearchSiteTitle = finder.findRequiredViewAsType(source, R.id.search_site_title, "field 'mSearchSiteTitle'", TextView.class);
    target.mSearchNull = finder.findRequiredViewAsType(source, R.id.searvh_null, "field 'mSearchNull'", LinearLayout.class);
    target.mNullIvIcon = finder.findRequiredViewAsType(source, R.id.null_iv_icon, "field 'mNullIvIcon'", ImageView.class);
    target.mNullTvInfo = finder.findRequiredViewAsType(source, R.id.null_tv_info, "field 'mNullTvInfo'", TextView.class);
    // The delete icon is both a field and a click target, so it is found once, cast into its field
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.search_iv_detelect, "field 'mSearchIvDetelect' and method 'onClick'");
    target.mSearchIvDetelect = finder.castView(view, R.id.search_iv_detelect, "field 'mSearchIvDetelect'", ImageView.class);
    view2131756107 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap forwards only one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and clear are only click targets and get no field.
    view = finder.findRequiredView(source, R.id.search_tv_cancle, "method 'onClick'");
    view2131756105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_btn, "method 'onClick'");
    view2131755462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and checking it first makes a repeated unbind fail at once
    // instead of touching views that were already cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.mSearchStationList = null;
    target.mSearchSiteList = null;
    target.mSearchHistoreStationList = null;
    target.mSearchHistoreSiteList = null;
    target.mSearchSvLinesta = null;
    target.mSearchHistoreSvLinesta = null;
    target.mSearchHistoreNull = null;
    target.mSelectLinMylocation = null;
    target.mSearchStationTitle = null;
    target.mSearchSiteTitle = null;
    target.mSearchNull = null;
    target.mNullIvIcon = null;
    target.mNullTvInfo = null;
    target.mSearchIvDetelect = null;

    // Removing the listeners means these views no longer hold references to the activity through
    // them.
    view2131756107.setOnClickListener(null);
    view2131756107 = null;
    view2131756105.setOnClickListener(null);
    view2131756105 = null;
    view2131755462.setOnClickListener(null);
    view2131755462 = null;

    this.target = null;
  }
}
