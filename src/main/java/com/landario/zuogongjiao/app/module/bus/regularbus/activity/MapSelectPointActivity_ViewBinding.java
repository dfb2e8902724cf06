/*
 * Connects MapSelectPointActivity to its layout. It looks up the title and name text views by id
 * and stores them in the activity's fields. Clicks on the confirm view go to the activity's
 * onClick through a debouncing listener, which ignores rapid repeated clicks. unbind reverses all
 * of this.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landario.zuogongjiao.app.R;

public class MapSelectPointActivity_ViewBinding implements Unbinder {
    private MapSelectPointActivity target;

    /**
     * Kept here so unbind can detach the click listener, because the activity has no field for
     * this view.
     */
    private View pointTvSure;

    public MapSelectPointActivity_ViewBinding(MapSelectPointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapSelectPointActivity_ViewBinding(final MapSelectPointActivity target, View source) {
        this.target = target;

        target.mTvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'mTvBusTitle'", TextView.class);
        target.mPointTvName = Utils.findRequiredViewAsType(source, R.id.point_tv_name, "field 'mPointTvName'", TextView.class);
        pointTvSure = Utils.findRequiredView(source, R.id.point_tv_sure, "method 'onClick'");
        pointTvSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MapSelectPointActivity target = this.target;
        // A second unbind call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBusTitle = null;
        target.mPointTvName = null;

        pointTvSure.setOnClickListener(null);
        pointTvSure = null;
    }
}
