/*
 * Lets ButterKnife bind a NearMapFragment: bind passes the fragment, the finder and the source
 * view to a new NearMapFragment_ViewBinding, which looks up the views and is returned as the
 * Unbinder.
 */
package com.landario.zuogongjiao.app.fragment.nearfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearMapFragment_ViewBinder implements ViewBinder<com.landario.zuogongjiao.app.fragment.nearfragment.NearMapFragment> {
  @Override public Unbinder bind(Finder finder,
      com.landario.zuogongjiao.app.fragment.nearfragment.NearMapFragment target, Object source) {
    return new NearMapFragment_ViewBinding<>(target, finder, source);
  }
}
