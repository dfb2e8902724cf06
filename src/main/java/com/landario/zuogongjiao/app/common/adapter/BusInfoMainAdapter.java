/*
 * Draws one row per station on a bus line in a RecyclerView, styling it by where the station sits
 * relative to the current station number. Stations up to and including the current one get the
 * travelled segment colour and coloured bus icons, and later ones get grey segments and grey
 * icons. The current station is also marked with a station icon and a highlight text colour.
 * Per-station flags show buses at, before or after a station, and counts greater than one are
 * shown as numbers.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.StationBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class BusInfoMainAdapter extends RecyclerBaseAdapter<StationBean>{

    /**
     * Index of the current station among the adapter's rows, compared directly with the position
     * passed to initData. It starts at 0.
     */
    private int currentStationNo;

    public BusInfoMainAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_item_bus_info_main);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int i, Object item) {
        StationBean stationBean = (StationBean) item;
        helper.setText(R.id.tv_position,""+stationBean.location);
        helper.setText(R.id.tv_station_name, stationBean.name);
        if (i == getCurrentStationNo()){
            helper.setImageResource(R.id.image_dot,R.drawable.icon_station);
            helper.getTextView(R.id.tv_station_name).setTextColor(ContextCompat.getColor(mContext,R.color.tourAroundColor_9433));
            helper.getTextView(R.id.tv_position).setTextColor(ContextCompat.getColor(mContext,R.color.tourAroundColor_9433));
            
        }else{
            helper.setImageResource(R.id.image_dot,R.drawable.whitedots);
            helper.getTextView(R.id.tv_station_name).setTextColor(ContextCompat.getColor(mContext,R.color.black_gray));
            helper.getTextView(R.id.tv_position).setTextColor(ContextCompat.getColor(mContext,R.color.black_gray));
        }
        // The right, left and all flags each control one bus icon. Only the exact string "1" shows
        // it, and null or any other value hides it.
        if ("1".equals(stationBean.right)) {
            helper.setVisibility(R.id.image_bus_right, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.image_bus_right, View.GONE);
        }
        if ("1".equals(stationBean.left)) {
            helper.setVisibility(R.id.image_bus_left, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.image_bus_left, View.GONE);
        }
        if ("1".equals(stationBean.all)) {
            helper.setVisibility(R.id.image_bus, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.image_bus, View.GONE);

        }
        if (i <= getCurrentStationNo()) {
            helper.setBackgroundColorRes(R.id.view_right, R.color.zhuanxain_bus);
            helper.setBackgroundColorRes(R.id.view_left, R.color.zhuanxain_bus);
            // The current station's right segment is greyed because the part of the line beyond it
            // has not been travelled yet. The same applies to its right bus icon further down.
            if (i == getCurrentStationNo())
                helper.setBackgroundColorRes(R.id.view_right, R.color.tourAroundColor_ddd);
            // busType chooses the icon set used for buses in this row, and the grey variant of
            // that set is used past the current station.
            if (stationBean.busType) {
                helper.setImageResource(R.id.image_bus, R.drawable.icon_transit_air);
                helper.setImageResource(R.id.image_bus_left, R.drawable.icon_transit_air);
                helper.setImageResource(R.id.image_bus_right, R.drawable.icon_transit_air);
                if (i == getCurrentStationNo()) {
                    helper.setImageResource(R.id.image_bus_right, R.drawable.icon_transit_air_grey);
                }
            }else{
                helper.setImageResource(R.id.image_bus, R.drawable.icon_transit1);
                helper.setImageResource(R.id.image_bus_left, R.drawable.icon_transit1);
                helper.setImageResource(R.id.image_bus_right, R.drawable.icon_transit1);
                if (i == getCurrentStationNo()) {
                    helper.setImageResource(R.id.image_bus_right, R.drawable.icon_transit_grey);
                }
            }
        }else{
            helper.setBackgroundColorRes(R.id.view_left, R.color.tourAroundColor_ddd);
            helper.setBackgroundColorRes(R.id.view_right, R.color.tourAroundColor_ddd);
            if (stationBean.busType) {
                helper.setImageResource(R.id.image_bus, R.drawable.icon_transit_air_grey);
                helper.setImageResource(R.id.image_bus_left, R.drawable.icon_transit_air_grey);
                helper.setImageResource(R.id.image_bus_right, R.drawable.icon_transit_air_grey);
            }else{
                helper.setImageResource(R.id.image_bus, R.drawable.icon_transit_grey);
                helper.setImageResource(R.id.image_bus_left, R.drawable.icon_transit_grey);
                helper.setImageResource(R.id.image_bus_right, R.drawable.icon_transit_grey);
            }
        }
        // Both count labels are hidden first so that a recycled row does not keep a count from an
        // earlier station. A single bus shows only its icon, so a number appears only when more
        // than one bus is at or between stations.
        helper.setVisibility(R.id.bus_tv_zhong,View.GONE);
        helper.setVisibility(R.id.bus_tv_num,View.GONE);
        if (stationBean.carNumOn > 1){
            helper.setVisibility(R.id.bus_tv_zhong,View.VISIBLE);
            helper.setText(R.id.bus_tv_zhong,""+ stationBean.carNumOn);
        }
        if (stationBean.carNumBetween > 1){
            helper.setVisibility(R.id.bus_tv_num,View.VISIBLE);
            helper.setText(R.id.bus_tv_num,""+stationBean.carNumBetween);
        }
    }
    
    public int getCurrentStationNo() {
        return currentStationNo;
    }

    /**
     * Only stores the value. Rows already bound keep their old styling until they are bound again,
     * so the caller has to refresh the list.
     */
    public void setCurrentStationNo(int currentStationNo) {
        this.currentStationNo = currentStationNo;
    }
}
