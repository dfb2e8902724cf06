/*
 * Fills a drop-down list with the status name of each TicketClassification.DataBean. A divider is
 * drawn under every row except the last.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.TicketClassification;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class CustomAdapter extends RecyclerBaseAdapter {

    private Context context;

    public CustomAdapter(RecyclerView recyclerView, Context contex) {
        super(recyclerView, R.layout.item_drop);
        this.context = contex;
    }

    @Override
    public void initData(BGAViewHolderHelper viewHolderHelper, int position, Object model) {
        // Reads from mData by position rather than using the model argument, and casts each
        // element to TicketClassification.DataBean.
        viewHolderHelper.setText(R.id.tv_custom, ((TicketClassification.DataBean) mData.get(position)).getStatusName());
        // Both visibility states are set explicitly because rows are recycled. For example, with 3
        // items only position 2 hides v_line.
        if (position == getData().size() - 1) {
            viewHolderHelper.setVisibility(R.id.v_line, View.GONE);
        } else {
            viewHolderHelper.setVisibility(R.id.v_line, View.VISIBLE);
        }


    }
}
