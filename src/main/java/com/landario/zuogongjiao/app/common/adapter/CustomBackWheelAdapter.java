/*
 * Supplies a wheel with a run of whole numbers, formatting the value at each index on demand
 * instead of storing a list of strings.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;

/**
 * Wheel adapter over the whole numbers minValue..maxValue, each shown through format with the
 * label after it (e.g. 2010..2025 as "2010", 1..12 as "01").
 */
public class CustomBackWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";

    public CustomBackWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    @Override
    public String getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Index maps straight to value, e.g. minValue 2010 and index 3 give 2013.
        int value = minValue + index;
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return text + label;
    }

    @Override
    public int getItemsCount() {
        // Both ends included: 1..12 gives 12 items.
        return maxValue - minValue + 1;
    }
}
