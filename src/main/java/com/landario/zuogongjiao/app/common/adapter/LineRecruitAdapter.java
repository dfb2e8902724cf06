/*
 * Shows recruiting bus lines from CustomLineBean rows in a RecyclerView, or a single status row
 * when a bean is flagged isListNull. getItemViewType picks the status layout or the line layout
 * from that flag. initData fills whichever layout was picked: for a status row it chooses the icon
 * and message from the exception held in e; for a line row it fills the route, price, type,
 * mileage and sign-up count. A click on the line_recruit child is passed to the base adapter's
 * child-click handling.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomLineBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class LineRecruitAdapter extends RecyclerBaseAdapter {

    public LineRecruitAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_line_recruit);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Only the line_recruit child is made clickable, so the base adapter's child-click
        // listener receives taps on that view alone.
        helper.setItemChildClickListener(R.id.line_recruit);
    }


    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object object) {
        // The bean is read from mData by position rather than taken from the object argument, and
        // the cast assumes every item in the list is a CustomLineBean.
        CustomLineBean customLineBean = (CustomLineBean) mData.get(position);
        // For a status row, a null e means the query worked but found no lines; a
        // ConnectException, SocketException or SocketTimeoutException shows the no-network
        // message; any other exception shows the server-error message.
        if (customLineBean.isListNull) {
            if (customLineBean.e == null) {
                helper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_bus_station);
                helper.setText(R.id.null_tv_info, "暂时没有推荐专线");
            } else if (customLineBean.e instanceof ConnectException ||
                    customLineBean.e instanceof SocketException ||
                    customLineBean.e instanceof SocketTimeoutException) {
                helper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_no_network);
                helper.setText(R.id.null_tv_info, R.string.nonet_toast);
            } else {
                helper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_error_server);
                helper.setText(R.id.null_tv_info, R.string.service_nodata);
            }

        } else {
            // The last row shows underline_2 in place of underline_1. For example, with 5 items,
            // positions 0 to 3 show underline_1 and position 4 shows underline_2.
            if (position != mData.size() - 1) {
                helper.setVisibility(R.id.underline_1, View.VISIBLE);
                helper.setVisibility(R.id.underline_2, View.GONE);
            } else {
                helper.setVisibility(R.id.underline_1, View.GONE);
                helper.setVisibility(R.id.underline_2, View.VISIBLE);
            }

            //线路名称
            helper.setText(R.id.custom_line_title, customLineBean.stationName + " — " + customLineBean.endName);
            //票价
            if(customLineBean.price>0){
                // The price text is written only when price is above 0; otherwise the price view
                // is not touched for this row.
                helper.setText(R.id.price,"票价："+customLineBean.price+"元");
            }
            //线路类型
            switch (customLineBean .stationType){
                // stationType is matched as a string. Values other than "0", "1" and "2" leave the
                // type view unchanged, and a null stationType makes the string switch throw a
                // NullPointerException.
                case "0" :helper.setText(R.id.tv_station_type, "线路类型：早晚双程线路");
                break;
                case "1" :helper.setText(R.id.tv_station_type, "线路类型：早单程线路");
                break;
                case "2" :helper.setText(R.id.tv_station_type, "线路类型：晚单程线路");
                break;
            }
            //里程
            helper.setText(R.id.mileage, "里程：" +customLineBean.mileage + "km");

            //已报名
            helper.setText(R.id.tv_Signed, "已报名：" + customLineBean.count);

        }
    }

    @Override
    public int getItemViewType(int position) {
        CustomLineBean customLineBean = (CustomLineBean) mData.get(position);
        // The layout resource id itself is the view type, so status rows and line rows are never
        // recycled into each other's holders.
        return customLineBean.isListNull ? R.layout.layout_null_info : R.layout.item_line_recruit;
    }

}
