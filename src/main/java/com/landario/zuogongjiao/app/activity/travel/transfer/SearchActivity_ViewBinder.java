/*
 * Creates a SearchActivity_ViewBinding for the given activity, which binds views and listeners in
 * its constructor and is returned as the Unbinder.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {


    @Override
    public Unbinder bind(Finder finder, SearchActivity target, Object source) {
        return new SearchActivity_ViewBinding<>(target, finder, source);
    }
}
