/*
 * Shows a list of dates as plain text, one per item_ticket_to_paid row. Each item is cast to
 * String and written as is. A non-String item throws inside the try and is only logged.
 */
package com.landario.zuogongjiao.app.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

import java.text.SimpleDateFormat;

public class TicketToPaidAdapter extends RecyclerBaseAdapter {

    private final SimpleDateFormat mSdf;

    public TicketToPaidAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_ticket_to_paid);
        mSdf = new SimpleDateFormat("yyyyMMdd");
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object item) {
        try {
            String date = (String)this.mData.get(position);
            helper.setText(R.id.date,date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
