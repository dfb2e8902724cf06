/*
 * Wires RouteTripsDetailsActivity to its layout: looks up each bound view under a root view,
 * stores it in the activity's field, and sends clicks on four of the views to onViewClicked. The
 * listeners are DebouncingOnClickListener, which ignores a click that comes right after another.
 * unbind undoes all of this and may run only once.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.landario.zuogongjiao.app.R;

public class RouteTripsDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RouteTripsDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View backBtnView;
    private View customLineDetailsOverviewView;
    private View customLineDetailsHeaderView;
    private View mTvCommitView;

    public RouteTripsDetailsActivity_ViewBinding(RouteTripsDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RouteTripsDetailsActivity_ViewBinding(final RouteTripsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bus_title, "field 'tvBusTitle'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.custom_line_details_overview, "field 'customLineDetailsOverview' and method 'onViewClicked'");
        target.customLineDetailsOverview = Utils.castView(view, R.id.custom_line_details_overview, "field 'customLineDetailsOverview'", ImageView.class);
        customLineDetailsOverviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.custom_line_details_check, "field 'mCheckBox'", CheckBox.class);
        target.startName = Utils.findRequiredViewAsType(source, R.id.start_name, "field 'startName'", TextView.class);
        target.endName = Utils.findRequiredViewAsType(source, R.id.end_name, "field 'endName'", TextView.class);
        target.isSeat = Utils.findRequiredViewAsType(source, R.id.is_seat, "field 'isSeat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.custom_line_details_header, "field 'customLineDetailsHeader' and method 'onViewClicked'");
        target.customLineDetailsHeader = Utils.castView(view, R.id.custom_line_details_header, "field 'customLineDetailsHeader'", LinearLayout.class);
        customLineDetailsHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_line_details_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mCustomLineDetailsInfo = Utils.findRequiredViewAsType(source, R.id.custom_line_details_info, "field 'mCustomLineDetailsInfo'", LinearLayout.class);
        // This view has no field in the activity, only the click handler, so the reference is held
        // here alone.
        view = Utils.findRequiredView(source, R.id.custom_tv_commit, "method 'onViewClicked'");
        mTvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before anything else, so any later call hits the exception above.
        RouteTripsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding these views after unbinding.
        target.backBtn = null;
        target.tvBusTitle = null;
        target.mMapView = null;
        target.customLineDetailsOverview = null;
        target.mCheckBox = null;
        target.startName = null;
        target.endName = null;
        target.isSeat = null;
        target.customLineDetailsHeader = null;
        target.mRecyclerView = null;
        target.mCustomLineDetailsInfo = null;

        // Detaching the listeners drops their references to the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        customLineDetailsOverviewView.setOnClickListener(null);
        customLineDetailsOverviewView = null;
        customLineDetailsHeaderView.setOnClickListener(null);
        customLineDetailsHeaderView = null;
        mTvCommitView.setOnClickListener(null);
        mTvCommitView = null;
    }
}
