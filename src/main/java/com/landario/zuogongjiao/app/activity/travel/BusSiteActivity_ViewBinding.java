/*
 * Binds BusSiteActivity's list of sites and its title into the activity, and forwards clicks on
 * back_btn and ll_destination_Search to the activity's single onClick. Every view is required: a
 * missing id stops the constructor with an exception naming the field or method. unbind reverses
 * the work once, in a fixed order: activity fields, then listeners, then target.
 */
package com.landario.zuogongjiao.app.activity.travel;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.landario.zuogongjiao.app.R;

// Generated code from Butter Knife. Do not modify!
// (Written by hand in the 8.0 form its BusSiteActivity_ViewBinder calls, from the @BindView/@OnClick of BusSiteActivity.)
public class BusSiteActivity_ViewBinding<T extends BusSiteActivity> implements Unbinder {
  protected T target;

  private View view_back_btn;

  private View view_ll_destination_Search;

  public BusSiteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The list and title are looked up and cast in one call, so a view of the wrong type throws
    // here instead of at first use.
    target.lvBusSite = finder.findRequiredViewAsType(source, R.id.lv_bus_site, "field 'lvBusSite'", ListView.class);
    target.tvBusTitle = finder.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_destination_Search, "method 'onClick'");
    view_ll_destination_Search = view;
    // This shares onClick with the back button, so the activity must branch on the clicked view's
    // id.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBusSite = null;
    target.tvBusTitle = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
    view_ll_destination_Search.setOnClickListener(null);
    view_ll_destination_Search = null;

    this.target = null;
  }
}
