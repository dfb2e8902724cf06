/*
 * Shows custom-bus ride records in three layouts chosen by each record's type field. Types 1 and 3
 * show the shared status text set through setPostionStatue. Type 2 uses a layout with nothing
 * bound. Any other type shows a full record with route, time, stations and an evaluation button.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomBusBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class CustomBusAdapter extends RecyclerBaseAdapter {
    /**
     * The same text is shown on every type 1 or type 3 row. It stays null until setPostionStatue
     * is called, and changing it affects rows only when they are rebound.
     */
    private String statue;

    public CustomBusAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_custom_bus);
    }

    public void setPostionStatue(String s) {
        statue = s;
    }

    @Override
    public void initData(BGAViewHolderHelper viewHolderHelper, int position, Object model) {

        final CustomBusBean.DataBean.ListBean.RecordsBean objBean = (CustomBusBean.DataBean.ListBean.RecordsBean) model;
        // These checks must stay in step with getItemViewType, or a row would look for views its
        // layout lacks.
        if (objBean.type == 1 || objBean.type == 3) {
            viewHolderHelper.setText(R.id.tv_custom, statue);
        } else if (objBean.type == 2) {
            // type 2 rows use a layout with nothing to bind
        } else {
            // For example, routeName "12" is shown as "12路".
            viewHolderHelper.setText(R.id.item_bus_num, objBean.routeName+"路");
            viewHolderHelper.setText(R.id.item_ticket_month1, objBean.checkTime);
            viewHolderHelper.setText(R.id.tv_buy_start_station, objBean.upStationName);
            viewHolderHelper.setText(R.id.tv_buy_end_station, objBean.downStationName);

            //评价显示
            switch (objBean.isEvaluation) {
                // "1" shows the grey, already-evaluated style, and "0" shows the green button. Any
                // other value leaves the view as the recycled holder last had it.
                case "1":
                    viewHolderHelper.setBackgroundRes(R.id.item_evaluate, R.drawable.evaluate_selecter);
                    viewHolderHelper.setText(R.id.item_evaluate, "已评价");
                    viewHolderHelper.setTextColor(R.id.item_evaluate, Color.parseColor("#999999"));
                    break;
                case "0":

                    viewHolderHelper.setText(R.id.item_evaluate, "评价");
                    viewHolderHelper.setBackgroundRes(R.id.item_evaluate, R.drawable.evaluate_normal);
                    viewHolderHelper.setTextColor(R.id.item_evaluate, Color.parseColor("#2AB650"));
                    break;
            }



        }


    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns a layout resource as the view type. Types 1 and 3 share item_custom_bus1, type 2
     * gets item_ridingrecord1, and everything else gets item_custom_bus.
     */
    @Override
    public int getItemViewType(int position) {
        CustomBusBean.DataBean.ListBean.RecordsBean obj = (CustomBusBean.DataBean.ListBean.RecordsBean) mData.get(position);
        if (obj.type == 1||obj.type == 3) {
            return R.layout.item_custom_bus1;
        } else if (obj.type == 2) {
            return R.layout.item_ridingrecord1;
        } else {
            return R.layout.item_custom_bus;
        }
    }
}
