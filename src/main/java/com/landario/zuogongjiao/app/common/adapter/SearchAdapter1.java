/*
 * Binds search results of help questions through RecyclerBaseAdapter, one ItemsBean title per row
 * in tv_title.
 */
package com.landario.zuogongjiao.app.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.QuestionsListBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

/**
 * Help questions found by a search, one title a row.
 */
public class SearchAdapter1 extends RecyclerBaseAdapter<QuestionsListBean.ModelBean.ItemsBean> {

    /**
     * The item layout must contain R.id.tv_title.
     */
    public SearchAdapter1(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object model) {
        // The cast assumes ItemsBean models.
        helper.setText(R.id.tv_title, ((QuestionsListBean.ModelBean.ItemsBean) model).title);
    }
}
