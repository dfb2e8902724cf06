/*
 * Supplies the rows of a wheel picker whose labels depend on a tag string: "walk" gives
 * walking-distance ranges, "people" gives group sizes, "less" gives numbered seat counts and
 * "more" gives a fixed set of larger vehicle sizes. The row count is passed in separately from the
 * tag, and any index the tag has no label for yields an empty string. getItem builds or reuses a
 * row view through the inherited AbstractWheelTextAdapter helpers, then fills it with getItemText.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SeatWheelAdapter extends AbstractWheelTextAdapter {
    /**
     * Number of wheel rows, set independently of the tag; for example, 3 with "walk" shows every
     * label that tag defines.
     */
    private int ItemsCount;
    private String tag = "";

    public SeatWheelAdapter(Context context, int ItemsCount, String tag) {
        super(context);
        this.ItemsCount = ItemsCount;
        this.tag = tag;
    }

    @Override
    public String getItemText(int index) {
        String item = "";
        // Switching on a String throws NullPointerException if tag is null. An unknown tag leaves
        // item as "".
        switch (tag) {
            case "walk":
                // Only indexes 0 to 2 have labels; higher indexes return "".
                switch (index) {
                    case 0:
                        item = "100米以内";
                        break;
                    case 1:
                        item = "100~300米";
                        break;
                    case 2:
                        item = "300~500米";
                        break;
                }
                break;
            case "people":
                if (index == 0) {
                    item = "10人以下";
                } else if (index == 1) {
                    item = "10人以上";
                }
                break;

            case "less":
                // Evaluated left to right as (index + 1) then "座", so index 0 gives "1座" and index
                // 4 gives "5座", for any index.
                item = index + 1 + "座";
                break;
            case "more":
                // Six fixed sizes for indexes 0 to 5; any other index returns "".
                switch (index) {
                    case 0:
                        item = "13座车";
                        break;
                    case 1:
                        item = "17座车";
                        break;
                    case 2:
                        item = "22座车";
                        break;
                    case 3:
                        item = "28座车";
                        break;
                    case 4:
                        item = "33座车";
                        break;
                    case 5:
                        item = "35座车";
                        break;
                }
                break;
        }
        return item;
    }

    @Override
    public int getItemsCount() {
        return ItemsCount;
    }

    /**
     * Creates a layout containing wheel value
     *
     * @param index      the wheel item index
     * @param cachedView the cached view
     * @param parent     the wheel containing parent view
     * @return the wheel item view
     */
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = null;
        // An index outside 0 to getItemsCount() - 1 returns null instead of a view.
        if (index >= 0 && index < getItemsCount()) {
            if (cachedView == null) {
                cachedView = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(cachedView, itemTextResourceId);
            if (textView != null) {
                String text = getItemText(index);
                // getItemText never returns null, so this guard only matters if an override
                // returns null.
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
                // Adds 12 pixels of padding above and below the text on every bound row, including
                // recycled ones.
                textView.setPadding(0,12,0,12);
                if (itemResourceId == -1){
                    configureTextView(textView);
                }
            }
            view = cachedView;
        }
        return view;
    }
}
