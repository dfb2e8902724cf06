/*
 * ListView adapter over a String array that shows one selectable icon per row and keeps
 * single-choice state in a map keyed by the position as text. A row click sets every recorded flag
 * to false, marks the clicked position and calls notifyDataSetChanged, and getView then redraws
 * each icon from the map. getSelected reads the same map back to return the chosen string.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

import java.util.HashMap;

public class DriverTypeAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private String[] datas;//信息的列表
    private LayoutInflater inflater;//视图容器
    /**
     * Keys are String.valueOf(position). Entries are created when a row is first drawn, so only
     * positions that have been displayed have keys.
     */
    private HashMap<String, Boolean> states = new HashMap<String, Boolean>();//用于记录每一项的选中状态

    //构造函数
    public DriverTypeAdapter(Context context, String[] datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null array is treated as an empty list.
        if (datas != null) {
            return datas.length;
        }
        return 0;
    }
    @Override
    public Object getItem(int position) {
        if (datas != null) {
            return datas[position];
        }
        return null;
    }
    @Override
    public long getItemId(int position) {
        if (datas != null) {
            return position;
        }
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        // datas is read without a null check because getCount returns 0 for a null array, so
        // getView is not reached in that case.
        final String data = datas[position];
        //获得ViewHolder对象
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout params of the item's root element are
            // not applied.
            convertView = inflater.inflate(
                    R.layout.item_driver_type, null);
            holder.item = (RelativeLayout) convertView.findViewById(R.id.driver_type_re_item);
            holder.content = (TextView) convertView.findViewById(R.id.driver_type_tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //设置内容
        holder.content.setText(data);
        // The icon is looked up on every bind rather than once when the holder is created.
        holder.icon = (ImageView) convertView.findViewById(R.id.driver_type_iv_icon);
        //为条目设置点击监听器
        holder.item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //重置，确保最多只有一项被选中
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                // Every drawn row already has a key from the check below, so resetting all keys
                // first leaves exactly one true entry.
                states.put(String.valueOf(position), true);
                DriverTypeAdapter.this.notifyDataSetChanged();
            }
        });

        //根据记录的状态设置第position项的选中图标
        boolean res = false;
        // A missing entry is stored as false so the clearing loop in the click handler covers this
        // position from then on.
        if (states.get(String.valueOf(position)) == null
                || states.get(String.valueOf(position)) == false) {
            res = false;
            states.put(String.valueOf(position), false);
        } else
            res = true;

        if (res) {
            holder.icon.setImageResource(R.drawable.button_driving_theselected);
        } else {
            holder.icon.setImageResource(R.drawable.button_driving_nochoose);
        }

        return convertView;
    }

    /** The picked item, or null while none is. */
    public String getSelected() {
        // The key is turned back into an index, so key "2" returns datas[2]. Every stored value is
        // a non-null Boolean, so unboxing here cannot throw.
        for (String key : states.keySet()) {
            if (states.get(key)) return datas[Integer.parseInt(key)];
        }
        return null;
    }

    class ViewHolder {
        ImageView icon;
        RelativeLayout item;
        TextView content;
    }
}
