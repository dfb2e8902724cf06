/*
 * Feeds a ListView of station search results, one row per station, showing each station name with
 * the first occurrence of the search key drawn in the highlight colour. getView reuses rows
 * through a ViewHolder stored in the row's tag. Every row shares the one SpannableStringBuilder
 * and ForegroundColorSpan built in the constructor, and the builder is cleared before each name is
 * written into it.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.SearchLineStationBean;

import java.util.List;

/**
 * 搜索站点数据适配器
 */
public class SearchStationAdapter extends BaseAdapter {
    private Context context;
    private List<SearchLineStationBean.ObjBean.StationsBean> station;
    private LayoutInflater inflater;
    private String key = "";
    /**
     * Reused by every row; getView clears it first so text from the previously bound row is not
     * carried over.
     */
    private SpannableStringBuilder mStyle;
    /**
     * A single span instance; calling setSpan again on the cleared builder moves it to the current
     * row's match range.
     */
    private ForegroundColorSpan mForegroundColorSpan;


    public SearchStationAdapter(Context context, List<SearchLineStationBean.ObjBean.StationsBean> station, String key) {
        this.context = context;
        this.station = station;
        inflater = LayoutInflater.from(context);
        this.key = key;
        mStyle = new SpannableStringBuilder();
        mForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.my_location));//高亮的颜色
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list.
        return station == null ? 0 : station.size();
    }

    @Override
    public Object getItem(int position) {
        return station != null ? station.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return station != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_search_address, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        mStyle.clear();

        // Reads the list directly; getView is only reached when getCount returned a positive size,
        // so station is non-null here.
        String stationname = station.get(position).getName();
        // A null or empty key skips highlighting and shows the plain name.
        if (!TextUtils.isEmpty(key)) {
            // Case-sensitive and only the first match is coloured: key "路" in "人民路口" starts at 2,
            // so the span covers 2 up to 3, end exclusive.
            int startsWith = stationname.indexOf(key);
            if (startsWith != -1) {
                mStyle.insert(0, stationname);
                mStyle.setSpan(mForegroundColorSpan, startsWith, key.length()
                        + startsWith, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.name.setText(mStyle);
            } else {
                viewHolder.name.setText(stationname);
            }
        } else {
            viewHolder.name.setText(stationname);
        }

        return convertView;
    }

    class ViewHolder {
        private TextView name;
    }
}
