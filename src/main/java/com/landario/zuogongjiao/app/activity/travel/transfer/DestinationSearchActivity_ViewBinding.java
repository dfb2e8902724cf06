/*
 * Finds the six views DestinationSearchActivity uses and assigns them to its fields. It also
 * routes clicks on back_btn, et_search and clear_btn to the activity's onClick. Each clicked view
 * is kept in a field so unbind can detach its listener later. unbind clears the fields and the
 * listeners, then drops the target, so a second call throws.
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

public class DestinationSearchActivity_ViewBinding<T extends DestinationSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view; the two fields below serve the
   * same purpose.
   */
  private View backBtnView;

  private View etSearchView;

  private View clearBtnView;

  public DestinationSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails when the layout has no back_btn; castView then checks that it is an ImageView before
    // assigning it.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_search gets the same click routing, although the activity's onClick has no case for it.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List and container views only need their fields set, so no click wiring is done for them.
    target.mSearchList = finder.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchList'", ListView.class);
    view = finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onClick'");
    target.clearBtn = finder.castView(view, R.id.clear_btn, "field 'clearBtn'", ImageView.class);
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchHistoryList = finder.findRequiredViewAsType(source, R.id.search_history_list, "field 'mSearchHistoryList'", ListView.class);
    target.mSearchLinHistore = finder.findRequiredViewAsType(source, R.id.ll_history_record, "field 'mSearchLinHistore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.etSearch = null;
    target.mSearchList = null;
    target.clearBtn = null;
    target.mSearchHistoryList = null;
    target.mSearchLinHistore = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;

    this.target = null;
  }
}
