/*
 * Draws one route's stations as a strip. The first and last stations get "起"/"终" markers, the
 * boarding and alighting stations get "上"/"下" markers, and the current bus position gets an extra
 * icon. The four setters only store indexes, so rows change only when they are rebound.
 * upStationNo and downStationNo are compared with the 0-based position, but busStationNo is
 * 1-based. A selected row gets a light green background.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomLineDetailsBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class CustomLineDetailsAdapter extends RecyclerBaseAdapter {

    /**
     * -1 matches no position, so nothing is highlighted until setSelect is called.
     */
    private int selectItem = -1;
    private int upStationNo = -1;
    private int downStationNo = -1;
    /**
     * 1-based, and 0 or less hides the bus icon on every row. For example, busStationNo 3 shows
     * iv_center on position 2.
     */
    private int busStationNo = -1;

    public CustomLineDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_custom_line_details);
    }

    public void setSelect(int s) {
        selectItem = s;
    }

    public void setUpStationNo(int s) {
        upStationNo = s;
    }

    public void setBusStationNo(int s) {
        busStationNo = s;
    }

    public void setDownStationNo(int s) {
        downStationNo = s;
    }

    @Override
    public void initData(BGAViewHolderHelper viewHolderHelper, int position, Object model) {

        final CustomLineDetailsBean.DataBean.StationsBean objBean = (CustomLineDetailsBean.DataBean.StationsBean) mData.get(position);

        if (busStationNo > 0) {
            if ((busStationNo - 1) == position) {
                viewHolderHelper.setVisibility(R.id.iv_center, View.VISIBLE);
            } else {
                viewHolderHelper.setVisibility(R.id.iv_center, View.GONE);
            }
        } else {
            viewHolderHelper.setVisibility(R.id.iv_center, View.GONE);
        }

        // At the first station the boarding marker replaces the start marker when upStationNo is
        // 0. The left connector is hidden because nothing comes before it.
        if (position == 0) {
            viewHolderHelper.getView(R.id.view_left).setVisibility(View.GONE);
            viewHolderHelper.getView(R.id.up_down_dot).setVisibility(View.VISIBLE);
            viewHolderHelper.getView(R.id.center_dot).setVisibility(View.GONE);

            if (position == upStationNo) {
                viewHolderHelper.setText(R.id.up_down_dot, "上");
                viewHolderHelper.setBackgroundRes(R.id.up_down_dot, R.drawable.corners_7_ffffff);
                viewHolderHelper.setTextColor(R.id.up_down_dot, Color.parseColor("#2AB650"));
            } else {
                viewHolderHelper.setText(R.id.up_down_dot, "起");
                viewHolderHelper.setBackgroundRes(R.id.up_down_dot, R.drawable.corners_7_2ab650);
            }
        } else if (position == getData().size() - 1) {
            viewHolderHelper.getView(R.id.view_right).setVisibility(View.GONE);
            viewHolderHelper.getView(R.id.up_down_dot).setVisibility(View.VISIBLE);
            viewHolderHelper.getView(R.id.center_dot).setVisibility(View.GONE);
            if (downStationNo == position) {
                viewHolderHelper.setText(R.id.up_down_dot, "下");
                viewHolderHelper.setBackgroundRes(R.id.up_down_dot, R.drawable.corners_7_fb50421);
                viewHolderHelper.setTextColor(R.id.up_down_dot, Color.parseColor("#FB5042"));
            } else {
                viewHolderHelper.setText(R.id.up_down_dot, "终");
                viewHolderHelper.setBackgroundRes(R.id.up_down_dot, R.drawable.corners_7_fb5042);
            }
        } else {
            // A middle station that is neither the boarding nor the alighting stop gets a plain
            // dot with both connectors shown.
            if (upStationNo == position) {
                viewHolderHelper.getView(R.id.view_left).setVisibility(View.GONE);
                viewHolderHelper.getView(R.id.up_down_dot).setVisibility(View.VISIBLE);
                viewHolderHelper.getView(R.id.center_dot).setVisibility(View.GONE);
                viewHolderHelper.setText(R.id.up_down_dot, "上");
                viewHolderHelper.setBackgroundRes(R.id.up_down_dot, R.drawable.corners_7_ffffff);
                viewHolderHelper.setTextColor(R.id.up_down_dot, Color.parseColor("#2ab650"));
            } else if (downStationNo == position) {
                viewHolderHelper.getView(R.id.view_right).setVisibility(View.GONE);
                viewHolderHelper.getView(R.id.up_down_dot).setVisibility(View.VISIBLE);
                viewHolderHelper.getView(R.id.center_dot).setVisibility(View.GONE);
                viewHolderHelper.setBackgroundRes(R.id.up_down_dot, R.drawable.corners_7_fb50421);
                viewHolderHelper.setText(R.id.up_down_dot, "下");
                viewHolderHelper.setTextColor(R.id.up_down_dot, Color.parseColor("#FB5042"));
            } else {
                viewHolderHelper.getView(R.id.view_left).setVisibility(View.VISIBLE);
                viewHolderHelper.getView(R.id.view_right).setVisibility(View.VISIBLE);
                viewHolderHelper.getView(R.id.up_down_dot).setVisibility(View.GONE);
                viewHolderHelper.getView(R.id.center_dot).setVisibility(View.VISIBLE);
            }
        }

        // Both colours are set explicitly so that a recycled row does not keep the highlight of
        // another position.
        if (selectItem == position) {
            viewHolderHelper.setBackgroundColor(R.id.item, Color.parseColor("#E9F7ED"));
        } else {
            viewHolderHelper.setBackgroundColor(R.id.item, Color.parseColor("#ffffff"));
        }

        viewHolderHelper.setText(R.id.time, objBean.arrive_time);
        // The station field shown here is station_id, as it stands in the bean.
        viewHolderHelper.setText(R.id.tv_station_name, objBean.station_id);


    }
}
