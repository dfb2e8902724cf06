/*
 * Fills the five view fields of a NearMapPagerAdapter.ViewHolder from a layout source in the
 * constructor, then nulls them in unbind. The holder is kept in target between the two calls, so
 * unbind knows which object to clear.
 */
package com.landario.zuogongjiao.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class NearMapPagerAdapter$ViewHolder_ViewBinding<T extends NearMapPagerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NearMapPagerAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup goes through findRequiredViewAsType, so the view must exist under this id and be
    // of the given class; the quoted field name is what the resulting error reports.
    target.mNearmapIvNext = finder.findRequiredViewAsType(source, R.id.nearmap_iv_next, "field 'mNearmapIvNext'", ImageView.class);
    target.mNearmapTvStationname = finder.findRequiredViewAsType(source, R.id.nearmap_tv_stationname, "field 'mNearmapTvStationname'", TextView.class);
    target.mNearmapTvDistance = finder.findRequiredViewAsType(source, R.id.nearmap_tv_distance, "field 'mNearmapTvDistance'", TextView.class);
    target.mNearmapTvNavigation = finder.findRequiredViewAsType(source, R.id.nearmap_tv_navigation, "field 'mNearmapTvNavigation'", TextView.class);
    target.mNearmapTvChange = finder.findRequiredViewAsType(source, R.id.nearmap_tv_change, "field 'mNearmapTvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNearmapIvNext = null;
    target.mNearmapTvStationname = null;
    target.mNearmapTvDistance = null;
    target.mNearmapTvNavigation = null;
    target.mNearmapTvChange = null;

    this.target = null;
  }
}
