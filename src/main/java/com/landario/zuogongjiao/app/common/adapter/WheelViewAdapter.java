/*
 * Contract for a view source: callers ask for the item count, a view for each index or an empty
 * filler view, can pass a convertView to reuse, and register DataSetObservers for changes.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    /**
     * 获取数据条数
     */
    int getItemsCount();


    View getItem(int index, View convertView, ViewGroup parent);

    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
