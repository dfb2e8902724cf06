/*
 * ButterKnife binding for TipsDialog. It finds both buttons, stores them in the dialog's fields
 * and routes their clicks through debouncing listeners to onViewClicked; unbind reverses all of
 * it.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class TipsDialog_ViewBinding implements Unbinder {
    private TipsDialog target;

    /**
     * Kept so unbind can remove the click listener after the dialog's own field has been cleared.
     */
    private View cancelClickView;

    private View commitClickView;

    public TipsDialog_ViewBinding(TipsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public TipsDialog_ViewBinding(final TipsDialog target,
                                  View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelClickView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap forwards a
        // single click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        commitClickView = view;
        // Uses the same onViewClicked target as cancel; the method tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TipsDialog target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.commit = null;

        // Removing the listeners means the views no longer hold the anonymous classes that
        // reference the dialog.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
    }
}
