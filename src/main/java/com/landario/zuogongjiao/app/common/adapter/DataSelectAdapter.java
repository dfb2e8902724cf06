/*
 * Binds a date-selection grid in which positions 0 to 6 are header cells showing only a name and
 * later positions are date cells. Date cells show a name and availability text and are coloured by
 * that text, the bean's status and its click flag. initData and getItemViewType both split at
 * position 6, so the list must put its seven header items first.
 */
package com.landario.zuogongjiao.app.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.DataSelectBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class DataSelectAdapter extends RecyclerBaseAdapter {

    public DataSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_week);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, final int position, Object t) {
        DataSelectBean dataSelectBean = (DataSelectBean) mData.get(position);
        // Header cells use item_week, which is why only the week text is set for them.
        if (position <= 6) {
            helper.setText(R.id.week, dataSelectBean.getName());
        } else {
            helper.setText(R.id.data, dataSelectBean.getName());
            String info = dataSelectBean.getInfo();
            helper.setText(R.id.info, info);
            // Switching on a String throws NullPointerException if info is null. Any text not
            // listed below leaves the colours and background from the recycled view.
            switch (info) {
                case "有票":
                    // A status of 0 greys the cell out even when tickets are reported. Otherwise
                    // the info text is coloured and the date is highlighted only when isClick is
                    // true.
                    if (dataSelectBean.getStatus() == 0) {
                        // Resource ID 0 clears the background left from an earlier highlight.
                        helper.setBackgroundRes(R.id.data, 0);
                        helper.setTextColor(R.id.data, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                        helper.setTextColor(R.id.info, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                    } else {
                        helper.setTextColor(R.id.info, mContext.getResources().getColor(R.color.my_location));

                        if (dataSelectBean.isClick()) {
                            helper.setBackgroundRes(R.id.data, R.drawable.shape_2ab650_14);
                            helper.setTextColor(R.id.data, mContext.getResources().getColor(R.color.white));
                        } else {
                            helper.setBackgroundRes(R.id.data, 0);
                            helper.setTextColor(R.id.data, mContext.getResources().getColor(R.color.tourAroundBlack_3));
                        }
                    }

                    break;
                case "无票":
                case "停售":
                case "无班次":
                case "":
                    helper.setBackgroundRes(R.id.data, 0);
                    helper.setTextColor(R.id.data, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                    helper.setTextColor(R.id.info, mContext.getResources().getColor(R.color.tourAroundBlack_9));
                    break;
            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        return position <= 6 ? R.layout.item_week : R.layout.item_data;
    }
}
