package com.landario.zuogongjiao.app.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies views for a wheel by index. getItemsCount sets the index range, and getEmptyItem fills
 * slots that have no item.
 */
public interface WheelViewAdapter
{
    // Count of items
    int getItemsCount();

    // Return view for specified item
    View getItem(int index, View convertView, ViewGroup parent);

    // Return empty view item
    View getEmptyItem(View convertView, ViewGroup parent);

    // Register an observer that is called when changes happen to the data used by this adapter
    void registerDataSetObserver(DataSetObserver observer);

    // Unregister an observer
    void unregisterDataSetObserver(DataSetObserver observer);
}
