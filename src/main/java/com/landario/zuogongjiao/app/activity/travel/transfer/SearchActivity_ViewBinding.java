/*
 * Binds SearchActivity's views and click handlers, and later clears them. The constructor looks up
 * each required view by id and casts it into the matching activity field. For the back button,
 * search box and clear button it also installs a click listener that forwards to the activity's
 * onClick. unbind nulls every bound field, detaches those three listeners, and can succeed only
 * once.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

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

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;
  /**
   * The clickable views are kept so unbind can still remove their listeners after the activity
   * fields are nulled.
   */
  private View viewBackBtn;
  private View viewEtSearch;
  private View viewClearBtn;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;

    // findRequiredView throws if the id is missing, using this text in its message; castView then
    // checks the view type.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener drops rapid repeat clicks and hands the rest to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onClick'");
    target.clearBtn = finder.castView(view, R.id.clear_btn, "field 'clearBtn'", ImageView.class);
    viewClearBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are fetched and cast in a single call each.
    target.mSearchLineList = finder.findRequiredViewAsType(source, R.id.search_line_list, "field 'mSearchLineList'", MyListView.class);
    target.mSearchStationList = finder.findRequiredViewAsType(source, R.id.search_station_list, "field 'mSearchStationList'", MyListView.class);
    target.mSearchLineTitle = finder.findRequiredViewAsType(source, R.id.search_line_title, "field 'mSearchLineTitle'", TextView.class);
    target.mSearchStationTitle = finder.findRequiredViewAsType(source, R.id.search_station_title, "field 'mSearchStationTitle'", TextView.class);
    target.mSearchLinHistore = finder.findRequiredViewAsType(source, R.id.search_lin_histore, "field 'mSearchLinHistore'", LinearLayout.class);
    target.mSearchSvLinesta = finder.findRequiredViewAsType(source, R.id.search_sv_linesta, "field 'mSearchSvLinesta'", ScrollView.class);
    target.mSearchHistoreLineTitle = finder.findRequiredViewAsType(source, R.id.search_histore_line_title, "field 'mSearchHistoreLineTitle'", TextView.class);
    target.mSearchHistoreLineList = finder.findRequiredViewAsType(source, R.id.search_histore_line_list, "field 'mSearchHistoreLineList'", MyListView.class);
    target.mSearchHistoreStationTitle = finder.findRequiredViewAsType(source, R.id.search_histore_station_title, "field 'mSearchHistoreStationTitle'", TextView.class);
    target.mSearchHistoreStationList = finder.findRequiredViewAsType(source, R.id.search_histore_station_list, "field 'mSearchHistoreStationList'", MyListView.class);
    target.mSearchHistoreSvLinesta = finder.findRequiredViewAsType(source, R.id.search_histore_sv_linesta, "field 'mSearchHistoreSvLinesta'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.etSearch = null;
    target.clearBtn = null;
    target.mSearchLineList = null;
    target.mSearchStationList = null;
    target.mSearchLineTitle = null;
    target.mSearchStationTitle = null;
    target.mSearchLinHistore = null;
    target.mSearchSvLinesta = null;
    target.mSearchHistoreLineTitle = null;
    target.mSearchHistoreLineList = null;
    target.mSearchHistoreStationTitle = null;
    target.mSearchHistoreStationList = null;
    target.mSearchHistoreSvLinesta = null;

    // The listeners are removed so these views no longer hold references back to the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewClearBtn.setOnClickListener(null);
    viewClearBtn = null;

    // Clearing target last marks this binding as used.
    this.target = null;
  }
}
