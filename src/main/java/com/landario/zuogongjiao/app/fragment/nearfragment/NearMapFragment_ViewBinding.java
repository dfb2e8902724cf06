/*
 * Fills the three view fields of a NearMapFragment from its inflated layout and clears them on
 * unbind. findRequiredViewAsType expects each id to exist with the given type, and it uses the
 * quoted field name when it reports a failure.
 */
package com.landario.zuogongjiao.app.fragment.nearfragment;

import androidx.viewpager.widget.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.landario.zuogongjiao.app.R;

public class NearMapFragment_ViewBinding<T extends NearMapFragment> implements Unbinder {
  protected T target;

  public NearMapFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMapview = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mLinearMap = finder.findRequiredViewAsType(source, R.id.linearMap, "field 'mLinearMap'", LinearLayout.class);
    target.mNearmapViewpager = finder.findRequiredViewAsType(source, R.id.nearmap_viewpager, "field 'mNearmapViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once: a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapview = null;
    target.mLinearMap = null;
    target.mNearmapViewpager = null;

    this.target = null;
  }
}
