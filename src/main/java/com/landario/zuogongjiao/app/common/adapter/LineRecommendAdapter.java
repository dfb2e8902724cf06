/*
 * Lays out a route search screen as one list whose rows are chosen by position. The first row is
 * the origin and destination search bar, the second a recommendation header, the last an
 * open-custom-line row, and any rows between them are recommended lines. getItemViewType and
 * initData both rely on this order, so the data list must hold beans at those fixed slots. With
 * three or fewer items there are no line rows, so the header is hidden and the open-custom prompt
 * is shown; with more items it is the reverse.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomLineBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class LineRecommendAdapter extends RecyclerBaseAdapter {
    public LineRecommendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_od_search);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object o) {
        CustomLineBean customLineBean = (CustomLineBean) mData.get(position);
        // Row 1 is the header. It is shown only when at least one line row follows, that is, with
        // more than three items.
        if (position == 1) {
            if (mData.size() <= 3) {
                helper.setVisibility(R.id.recommend_title, View.GONE);
            } else {
                helper.setVisibility(R.id.recommend_title, View.VISIBLE);
            }
        }
        if (position == 0) {
            // 起始地
            helper.setText(R.id.travel_tv_mylocation, customLineBean.startAddress);
            // 目的地
            helper.setText(R.id.travel_tv_togo, customLineBean.endAddress);
        } else if (position == mData.size() - 1) {
            // Example: with 5 items, rows 2 and 3 are lines and row 4 hides the open-custom view.
            // With 3 items that view stays visible.
            if (mData.size() > 3) {
                helper.setVisibility(R.id.open_custom, View.GONE);
            } else {
                helper.setVisibility(R.id.open_custom, View.VISIBLE);
            }
            // 起始地
            helper.setText(R.id.custom_line_start_address, customLineBean.startAddress);
            // 目的地
            helper.setText(R.id.custom_line_end_address, customLineBean.endAddress);
        } else if (position != 1) {
            // Middle rows need the bean's o and d objects for the station names.
            helper.setText(R.id.custom_line_title, customLineBean.route_name + " " + customLineBean.o.name + " — " + customLineBean.d.name);
            helper.setText(R.id.price, "票价: " + customLineBean.ticket_price);
            helper.setText(R.id.mileage, "里程: " + customLineBean.mileage);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int position) {
        // Registers the search fields, the line row and the commit view for the item child click
        // listener.
        helper.setItemChildClickListener(R.id.start_location);
        helper.setItemChildClickListener(R.id.end_location);
        helper.setItemChildClickListener(R.id.custom_line);
        helper.setItemChildClickListener(R.id.custom_tv_commit);
    }

    @Override
    public int getItemViewType(int position) {
        // The checks are ordered, so positions 0 and 1 win before the last-row test. With two
        // items, row 1 therefore gets the header layout.
        return position == 0 ? R.layout.layout_od_search :
                position == 1 ? R.layout.item_custom_line_4 :
                        position == mData.size() - 1 ? R.layout.item_open_custom : R.layout.item_custom_line;
    }
}
