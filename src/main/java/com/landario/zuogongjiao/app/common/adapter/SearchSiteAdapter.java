/*
 * Lists place search results, one name per row. The first occurrence of the search key is drawn in
 * a fixed colour with a ForegroundColorSpan. The key is fixed when the adapter is built, so a new
 * search needs a new adapter.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.bean.SearchLineStationBean;

import java.util.List;

/**
 * Places found for a search word, one name a row, the word marked in colour.
 */
public class SearchSiteAdapter extends BaseAdapter {

    private final Context context;
    private final List<SearchLineStationBean.ObjBean.MyPois> list;
    /**
     * The text to highlight; it never changes after construction.
     */
    private final String key;

    public SearchSiteAdapter(Context context, List<SearchLineStationBean.ObjBean.MyPois> list, String key) {
        this.context = context;
        this.list = list;
        this.key = key;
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
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // A null name becomes "", which keeps the SpannableString and indexOf calls working.
        String name = list.get(position).getName();
        if (name == null) {
            name = "";
        }
        SpannableString text = new SpannableString(name);
        // A null or empty key skips the search. indexOf("") would return 0 and add an empty span.
        int at = key == null || key.isEmpty() ? -1 : name.indexOf(key);
        // Only the first match is coloured: name "人民广场站" with key "广场" gives at = 2, coloring
        // characters 2 to 4.
        if (at >= 0) {
            text.setSpan(new ForegroundColorSpan(0xFF2196F3), at, at + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
