/*
 * Lists the user's feedback records in the built-in two-line row. The feedback text goes on top.
 * The creation date and reply status go underneath, formatted through DateUtils.stampToDate.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.bean.FeedbackRecordBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;

import java.util.List;

/**
 * The user's feedback: its text, and its date with the latest reply; getItem gives the entry.
 */
public class OpinionAdapter extends BaseAdapter {

    private final Context context;
    private final List<FeedbackRecordBean.FeedbackRecordDataBean> list;

    public OpinionAdapter(Context context, List<FeedbackRecordBean.FeedbackRecordDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is built only when no recycled view is offered.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        FeedbackRecordBean.FeedbackRecordDataBean entry = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(entry.content);
        // A null or empty last reply shows "待回复"; otherwise the reply follows "回复：". The second
        // line reads "yyyy.MM.dd  <status>". createtime passes through String.valueOf, and
        // stampToDate returns "" for anything it can't read as a timestamp or date text.
        String reply = entry.sysLastReply == null || entry.sysLastReply.isEmpty() ? "待回复" : "回复：" + entry.sysLastReply;
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(DateUtils.stampToDate(String.valueOf(entry.createtime)) + "  " + reply);
        return convertView;
    }
}
