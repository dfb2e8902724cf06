package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * Wheel adapter over a list of names (stations, travel modes), each shown with the label after it.
 */
public class SelectStationAdapter extends AbstractWheelTextAdapter {

    private final List<String> items;
    private String label = "";

    public SelectStationAdapter(Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    @Override
    public String getItemText(int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index) + label;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }
}
