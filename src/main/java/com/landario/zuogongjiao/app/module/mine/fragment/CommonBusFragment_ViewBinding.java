/*
 * Connects the six view fields of CommonBusFragment to views in an inflated layout and clears them
 * again. The constructor looks up each view by id and checks its type. unbind sets those fields to
 * null, and a second call to unbind throws IllegalStateException.
 */
package com.landario.zuogongjiao.app.module.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.FooterView;
import com.landario.zuogongjiao.app.common.view.HeaderView;

public class CommonBusFragment_ViewBinding implements Unbinder{
    private CommonBusFragment target;

    public CommonBusFragment_ViewBinding(CommonBusFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception that names the field when the id is missing
        // from the layout or the view has a different type.
        target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", HeaderView.class);
        target.mRidingRecordRecycleView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRidingRecordRecycleView'", RecyclerView.class);
        target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", FooterView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.frag_common_bus_date_lay = Utils.findRequiredViewAsType(source, R.id.frag_common_bus_date_lay, "field 'frag_common_bus_date_lay'", LinearLayout.class);
        target.frag_common_bus_date_tv = Utils.findRequiredViewAsType(source, R.id.frag_common_bus_date_tv, "field 'frag_common_bus_date_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonBusFragment target = this.target;
        // Clearing target on the first unbind is what makes a second unbind fail instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.swipeRefreshHeader = null;
        target.mRidingRecordRecycleView = null;
        target.swipeLoadMoreFooter = null;
        target.mSwipeToLoadLayout = null;
        target.frag_common_bus_date_lay = null;
        target.frag_common_bus_date_tv = null;
    }
}
