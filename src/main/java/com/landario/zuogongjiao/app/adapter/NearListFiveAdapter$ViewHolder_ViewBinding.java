/*
 * Looks up all five views of a NearListFiveAdapter row holder by id when constructed, and sets
 * them back to null on unbind. findRequiredViewAsType fails when an id is missing or has the wrong
 * view type. The quoted field name identifies which field failed.
 */
package com.landario.zuogongjiao.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.landario.zuogongjiao.app.R;

public class NearListFiveAdapter$ViewHolder_ViewBinding<T extends NearListFiveAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NearListFiveAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mNearmapIvNext = finder.findRequiredViewAsType(source, R.id.nearmap_iv_next, "field 'mNearmapIvNext'", ImageView.class);
    target.mNearmapTvStationname = finder.findRequiredViewAsType(source, R.id.nearmap_tv_stationname, "field 'mNearmapTvStationname'", TextView.class);
    target.mNearmapTvDistance = finder.findRequiredViewAsType(source, R.id.nearmap_tv_distance, "field 'mNearmapTvDistance'", TextView.class);
    target.mNearmapTvNavigation = finder.findRequiredViewAsType(source, R.id.nearmap_tv_navigation, "field 'mNearmapTvNavigation'", TextView.class);
    target.mNearmapTvChange = finder.findRequiredViewAsType(source, R.id.nearmap_tv_change, "field 'mNearmapTvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once. The second call throws because target was set to null at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNearmapIvNext = null;
    target.mNearmapTvStationname = null;
    target.mNearmapTvDistance = null;
    target.mNearmapTvNavigation = null;
    target.mNearmapTvChange = null;

    this.target = null;
  }
}
