/*
 * Drives the custom-line home screen, where positions 0 to 3 are fixed sections and every later
 * position is a recommended line or one placeholder. getItemViewType chooses the layout by
 * position, and initData fills positions 1, 2 and above 3 from the CustomLineBean at that index.
 * When the recommendation request has failed or returned nothing, the caller puts a bean with
 * isListNull set after the headers, and its exception chooses the message. setItemChildListener
 * registers the clickable views of all sections in one place.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomLineBean;
import com.landario.zuogongjiao.app.common.utils.StringUtils;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.List;

public class CustomLineAdapter extends RecyclerBaseAdapter {

    private DecimalFormat df0 = new DecimalFormat("00");

    public CustomLineAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_custom_line);
    }

    /** Takes the list with one row replaced and redraws only that row. */
    public void updateItemChanged(List<CustomLineBean> data, int position) {
        mData = data;
        notifyItemChangedWrapper(position);
    }

    @Override
    public void initData(BGAViewHolderHelper viewHolderHelper, int position, Object model) {
        final CustomLineBean objBean = (CustomLineBean) mData.get(position);

        // Positions 0 and 3 bind nothing here, because their layouts have no per-item data.
        if (position == 1) {
            viewHolderHelper.setText(R.id.travel_tv_mylocation, objBean.startAddress);
            viewHolderHelper.setText(R.id.travel_tv_togo, objBean.endAddress);
        } else if (position == 2) {
            // Only statuses 0 and 1 set the history block's visibility. Any other value leaves it
            // as the recycled view had it.
            if (objBean.status == 0) {
                viewHolderHelper.setVisibility(R.id.ll_custom_history, View.GONE);
            } else if (objBean.status == 1) {
                viewHolderHelper.setVisibility(R.id.ll_custom_history, View.VISIBLE);
                viewHolderHelper.setVisibility(R.id.tv_buy_bus_statue, View.VISIBLE);
                viewHolderHelper.setText(R.id.tv_buy_bus_statue, "请提前15分钟到达上车站点");
                viewHolderHelper.setText(R.id.tv_buy_type, "未使用");
                viewHolderHelper.setText(R.id.tv_buy_time, objBean.startTime);
            }

            viewHolderHelper.setText(R.id.tv_buy_license, objBean.routeName);
            viewHolderHelper.setText(R.id.tv_buy_start_time, objBean.upStationTime);
            viewHolderHelper.setText(R.id.tv_buy_end_time, objBean.downStationTime);
            viewHolderHelper.setText(R.id.tv_buy_start_station, objBean.upStationName);
            viewHolderHelper.setText(R.id.tv_buy_end_station, objBean.downStationName);

            // For example, start "A" and end "B" give "A - B".
            viewHolderHelper.setText(R.id.tv_buy_start_end, objBean.startStationName + " - " + objBean.endStationName);

        } else if (position > 3) {
            if (objBean.isListNull) {
                Throwable e = objBean.e;
                // A null exception means the request succeeded with no lines. A network exception
                // shows the no-network text. Any other exception shows its own message, or the
                // generic service text when that message is empty.
                if (e==null){
                    viewHolderHelper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_bus_station);
                    viewHolderHelper.setText(R.id.null_tv_info, "暂时没有推荐专线");
                }else if ((e instanceof ConnectException) ||
                        (e instanceof SocketException) ||
                        (e instanceof SocketTimeoutException)) {
                    viewHolderHelper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_no_network);
                    viewHolderHelper.setText(R.id.null_tv_info, R.string.nonet_toast);
                } else {
                    viewHolderHelper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_error_server);
                    if (!StringUtils.isEmpty((e.getMessage()))) {
                        viewHolderHelper.setText(R.id.null_tv_info, e.getMessage());
                    } else {
                        viewHolderHelper.setText(R.id.null_tv_info, R.string.service_nodata);
                    }
                }
            } else {
                // For example, ticket_price 5 and mileage 12.5 give "票价：¥5" and "里程：12.5km".
                viewHolderHelper.setText(R.id.custom_line_title, objBean.line_name + "  " + objBean.up_station + " — " + objBean.down_station);
                viewHolderHelper.setText(R.id.price, "票价：¥" + objBean.ticket_price);
                viewHolderHelper.setText(R.id.mileage, "里程：" + objBean.mileage + "km");
            }

        }


    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper holder, int viewType) {
        // Views from every section layout are registered for every holder. Presumably an id
        // missing from the inflated layout is simply not wired.
        holder.setItemChildClickListener(R.id.ll_in_custom);
        holder.setItemChildClickListener(R.id.custom_line);
        holder.setItemChildClickListener(R.id.line_recruit);
        holder.setItemChildClickListener(R.id.line_enterprise);
        holder.setItemChildClickListener(R.id.start_location);
        holder.setItemChildClickListener(R.id.end_location);
        holder.setItemChildClickListener(R.id.ll_custom_history);
        holder.setItemChildClickListener(R.id.custom_ticket);
        holder.setItemChildClickListener(R.id.tv_pay_ticket);
    }

    /**
     * The first four positions are fixed section layouts whatever their beans hold. The list must
     * therefore hold at least four entries before any recommendation row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.item_custom_line_1;
        } else if (position == 1) {
            return R.layout.item_custom_line_2;
        } else if (position == 2) {
            return R.layout.item_custom_line_3_1;
        } else if (position == 3){
            return R.layout.item_custom_line_4;
        } else {
            CustomLineBean obj = (CustomLineBean) mData.get(position);
             if (obj.isListNull){
                 return R.layout.layout_null_info;
             }else return R.layout.item_custom_line;
        }
    }
}
