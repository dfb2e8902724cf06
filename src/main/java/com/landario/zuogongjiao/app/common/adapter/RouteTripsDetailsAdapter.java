/*
 * Draws each stop of a route trip's detail list as a timeline row, using the custom-line item
 * layout. The first row gets a "起" badge, the last a "终" badge, and rows between get connectors
 * and a centre dot. The row whose index was passed to setSelect is tinted. Every row shows the
 * stop's arrive_time and, in the name slot, its station_id field. Items come from mData by
 * position, not from the model argument.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.RouteTripsDetailsBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

/**
 *线路车次详情，站点详情
 */
public class RouteTripsDetailsAdapter extends RecyclerBaseAdapter {
    /**
     * Highlighted row index; -1 matches no row, so all rows stay white.
     */
    private int selectItem = -1;

    public RouteTripsDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_custom_line_details);
    }

    /**
     * Stores the index without notifying, so the tint moves only when rows are rebound.
     */
    public void setSelect(int index) {
        selectItem = index;
    }


    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object model) {
        RouteTripsDetailsBean.DataBean.StationsBean stations = (RouteTripsDetailsBean.DataBean.StationsBean) mData.get(position);
        if (position == 0) {
            helper.getView(R.id.view_left).setVisibility(View.GONE);
            helper.getView(R.id.up_down_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.center_dot).setVisibility(View.GONE);
            helper.setText(R.id.up_down_dot, "起");
            helper.setBackgroundRes(R.id.up_down_dot, R.drawable.corners_7_2ab650);
        } else if (position == getData().size() - 1) {
            helper.getView(R.id.view_right).setVisibility(View.GONE);
            helper.getView(R.id.up_down_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.center_dot).setVisibility(View.GONE);
            helper.setText(R.id.up_down_dot, "终");
            helper.setBackgroundRes(R.id.up_down_dot, R.drawable.corners_7_fb5042);
        } else {
            helper.getView(R.id.view_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.up_down_dot).setVisibility(View.GONE);
            helper.getView(R.id.center_dot).setVisibility(View.VISIBLE);
        }
        if (selectItem == position) {
            helper.setBackgroundColor(R.id.item, Color.parseColor("#E9F7ED"));
        } else {
            helper.setBackgroundColor(R.id.item, Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.time,  stations.arrive_time);
        helper.setText(R.id.tv_station_name, stations.station_id);
    }


}
