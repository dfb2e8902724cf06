/*
 * Binds SelectCityActivity's views on creation and releases them in unbind. The constructor looks
 * up each required view, casts it into the matching target field, and routes clicks on the back
 * button and the search box to target.onClick. It keeps those two views so unbind can detach their
 * listeners and clear every field.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  private View etSearchView;

  public SelectCityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the view is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener passes the click on to target.onClick, collapsing rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchList = finder.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchList'", ListView.class);
    target.mSearchLinHistore = finder.findRequiredViewAsType(source, R.id.search_lin_histore, "field 'mSearchLinHistore'", LinearLayout.class);
    target.mSearchHistoryList = finder.findRequiredViewAsType(source, R.id.search_history_list, "field 'mSearchHistoryList'", ListView.class);
    target.mSelectIvDelete = finder.findRequiredViewAsType(source, R.id.select_iv_delete, "field 'mSelectIvDelete'", ImageView.class);
    target.mSelectLinMylocation = finder.findRequiredViewAsType(source, R.id.select_lin_mylocation, "field 'mSelectLinMylocation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.etSearch = null;
    target.mSearchList = null;
    target.mSearchLinHistore = null;
    target.mSearchHistoryList = null;
    target.mSelectIvDelete = null;
    target.mSelectLinMylocation = null;

    // Detaching the listeners drops their references to the target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;

    this.target = null;
  }
}
