/*
 * Builds the view binding for CustomLineDetailsFragment: each bind call wires the fragment's views
 * found through source and returns that binding as the Unbinder.
 */
package com.landario.zuogongjiao.app.module.bus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomLineDetailsFragment_ViewBinder implements ViewBinder<CustomLineDetailsFragment> {
    @Override
    public Unbinder bind(Finder finder, CustomLineDetailsFragment target, Object source) {
        return new CustomLineDetailsFragment_ViewBinding<>(target, finder, source);
    }
}
