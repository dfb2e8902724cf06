/*
 * Lists line trips, or a single placeholder row when a CustomLineBean has isListNull set.
 * getItemViewType picks the empty-state layout for such rows and the trip layout otherwise, and
 * initData branches on the same flag. For the placeholder, the stored exception picks the message.
 * No exception means there are simply no trips; connection, socket or timeout failures mean no
 * network; anything else is shown as a server failure. Taps on the trip row and its buy-ticket
 * view are registered as item child clicks.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomLineBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class FlightLineAdapter extends RecyclerBaseAdapter {

    public FlightLineAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_flight_line);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object o) {
        // Reads the bean from mData by position rather than using the passed object.
        CustomLineBean customLineBean = (CustomLineBean) mData.get(position);
        if (customLineBean.isListNull) {
            // A null exception means the list came back empty without an error.
            if (customLineBean.e == null) {
                helper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_bus_station);
                helper.setText(R.id.null_tv_info, "暂时没有线路趟次");
            } else if (customLineBean.e instanceof ConnectException ||
                    customLineBean.e instanceof SocketException ||
                    customLineBean.e instanceof SocketTimeoutException) {
                // Reached for connection, socket or timeout errors. ConnectException is itself a
                // SocketException, while SocketTimeoutException is not and needs its own test.
                helper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_no_network);
                helper.setText(R.id.null_tv_info, R.string.nonet_toast);
            } else {
                // Any other exception is shown as a server error.
                helper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_error_server);
                helper.setText(R.id.null_tv_info, R.string.service_nodata);
            }
        } else {
            // Sets the buy-ticket view visible on every trip row.
            helper.setVisibility(R.id.custom_line_buyticket, View.VISIBLE);
            helper.setText(R.id.custom_line_title, customLineBean.line_name + " " + customLineBean.start_station + " — " + customLineBean.end_station);
            String start_time = customLineBean.start_time;
            // Times are set only when present. An empty time leaves the view's current text
            // unchanged.
            if (!TextUtils.isEmpty(start_time)) {
                helper.setText(R.id.custom_line_start_time, start_time);
            }
            String end_time = customLineBean.end_time;
            if (!TextUtils.isEmpty(end_time)) {
                helper.setText(R.id.custom_line_end_time, end_time);
            }
            helper.setText(R.id.custom_line_start_address, customLineBean.start_station);
            helper.setText(R.id.custom_line_end_address, customLineBean.end_station);
            // Example: price 5 and mileage 12 give "票价: 5 元     里程:12km".
            helper.setText(R.id.custom_line_price, "票价: " + customLineBean.ticket_price + " 元     里程:" + customLineBean.mileage + "km");
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registers these two child views so their taps reach the adapter's item child click
        // listener.
        helper.setItemChildClickListener(R.id.flight_line);
        helper.setItemChildClickListener(R.id.custom_line_buyticket);
    }

    @Override
    public int getItemViewType(int position) {
        CustomLineBean busLineBean = (CustomLineBean) mData.get(position);
        return busLineBean.isListNull ? R.layout.layout_null_info : R.layout.item_flight_line;
    }
}
