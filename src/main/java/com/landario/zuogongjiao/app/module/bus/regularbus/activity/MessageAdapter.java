package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.bean.MesssageBean;

import java.util.List;

/**
 * The message list of MessageActivity (the older ListView form; common.adapter.MessageAdapter is
 * the RecyclerView form of the message tab): one row per message with its text; a row's item is
 * the message itself, which the screen opens in a dialog.
 */
public class MessageAdapter extends BaseAdapter {

    private final Context context;
    private final List<MesssageBean.MessageDataBean> datas;

    public MessageAdapter(Context context, List<MesssageBean.MessageDataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(datas.get(position).content);
        return convertView;
    }
}
