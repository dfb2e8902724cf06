/*
 * Creates a NearListFragment_ViewBinding for the given target and source, which assigns the
 * fragment's four bound views.
 */
package com.landario.zuogongjiao.app.fragment.nearfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearListFragment_ViewBinder implements ViewBinder<NearListFragment> {
    @Override
    public Unbinder bind(Finder finder, NearListFragment target, Object source) {
        return new NearListFragment_ViewBinding<>(target, finder, source);
    }
}
