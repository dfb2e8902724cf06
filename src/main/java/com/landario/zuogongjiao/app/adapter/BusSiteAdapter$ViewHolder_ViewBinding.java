/*
 * Butter Knife binding for BusSiteAdapter.ViewHolder. The constructor looks up each of seven views
 * by id in the source and assigns them to the holder's fields. Each lookup is required, so a
 * missing view or one of the wrong type fails with a message naming the field. unbind nulls those
 * fields and drops the holder reference, so the binding can be cleared only once.
 */
package com.landario.zuogongjiao.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class BusSiteAdapter$ViewHolder_ViewBinding<T extends BusSiteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BusSiteAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvWaitBus = finder.findRequiredViewAsType(source, R.id.tv_wait_bus, "field 'tvWaitBus'", TextView.class);
    target.llHaveBus = finder.findRequiredViewAsType(source, R.id.ll_have_bus, "field 'llHaveBus'", LinearLayout.class);
    target.tvRouteName = finder.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tvRouteName'", TextView.class);
    target.tvSiteName = finder.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvEndStation = finder.findRequiredViewAsType(source, R.id.tv_end_station, "field 'tvEndStation'", TextView.class);
    target.tvLeaveSite = finder.findRequiredViewAsType(source, R.id.tv_leave_site, "field 'tvLeaveSite'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWaitBus = null;
    target.llHaveBus = null;
    target.tvRouteName = null;
    target.tvSiteName = null;
    target.tvEndStation = null;
    target.tvLeaveSite = null;
    target.tvTime = null;

    this.target = null;
  }
}
