/*
 * Lists label strings in a RecyclerView, filling each item's label view from the layout the caller
 * supplies.
 */
package com.landario.zuogongjiao.app.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

/**
 * The labels of an evaluation or a feedback, one tag each.
 */
public class MessageEvaluateListDetailAdapter extends RecyclerBaseAdapter<String> {

    public MessageEvaluateListDetailAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object model) {
        // The model must be a String, and the supplied layout must contain tv_label.
        helper.setText(R.id.tv_label, (String) model);
    }
}
