/*
 * Shows a list of carpool dynamic messages, each row holding the message text and a formatted
 * time. getView reuses convertView when one is given, keeping the two TextViews in a ViewHolder
 * stored as the row's tag. It then fills them from the entry at that position. The count, item and
 * id methods treat a null list as empty.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CarpoolDynamicBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;

import java.util.List;

public class DynamicMessageAdapter extends BaseAdapter {
    private List<CarpoolDynamicBean.Obj.Dynamics> dynamics;
    private Context context;
    private LayoutInflater inflater;

    public DynamicMessageAdapter(Context context, List<CarpoolDynamicBean.Obj.Dynamics> dynamics) {
        this.dynamics = dynamics;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dynamics != null ? dynamics.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dynamics != null ? dynamics.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return dynamics != null ? position : 0;
    }

    class ViewHolder {
        TextView dynamic_msg, dynamic_time;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This local named dynamics shadows the list field. From here on it refers to the single
        // entry at position.
        CarpoolDynamicBean.Obj.Dynamics dynamics = this.dynamics.get(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated, its two
        // TextViews are looked up once and the holder is kept in the tag. Otherwise the stored
        // holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_dynamic_message, null);
            holder.dynamic_msg = (TextView) convertView.findViewById(R.id.dynamic_msg);
            holder.dynamic_time = (TextView) convertView.findViewById(R.id.dynamic_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.dynamic_msg.setText(dynamics.message);
        String time = dynamics.time;
        // time holds a number as a string; Long.valueOf parses it and DecimalUtils.getTime formats
        // it, and a non-numeric value makes Long.valueOf throw NumberFormatException. A null or
        // empty time clears the text, so a recycled row never keeps an earlier time.
        if(!TextUtils.isEmpty(time)){
            holder.dynamic_time.setText(DecimalUtils.getTime(Long.valueOf(time)));
        }else{
            holder.dynamic_time.setText("");
        }
        return convertView;
    }
}
