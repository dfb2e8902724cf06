package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MesssageBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

/**
 * Notices of the older message tab: title, time and text, with a dot while unread
 * (news_status "1").
 */
public class MessageAdapter extends RecyclerBaseAdapter<MesssageBean.Obj.Rows> {

    public MessageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_message);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object model) {
        MesssageBean.Obj.Rows rows = (MesssageBean.Obj.Rows) model;
        helper.setText(R.id.tv_title, rows.title)
                .setText(R.id.tv_time, rows.publishTime)
                .setText(R.id.tv_content, rows.contentText != null ? rows.contentText : rows.content);
        helper.setVisibility(R.id.view_read, "1".equals(rows.news_status) ? View.VISIBLE : View.GONE);
    }
}
