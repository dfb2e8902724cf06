/*
 * Backs a city picker list: rows are built in code as a letter header above the city name, and a
 * header shows only on the first row of its letter. letterOf derives each row's letter from its
 * pinyin, and both getView and getPositionForSelection use it, so the side bar jumps to the same
 * row whose header it shows.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.bean.CityCodeBean;

import java.util.List;

/**
 * Cities sorted by pinyin, each row under its first letter (the letter shows on the first city
 * of each letter). getPositionForSelection finds the first city of a letter for the side bar.
 */
public class CityCodeAdapter extends BaseAdapter {

    private final Context context;
    private final List<CityCodeBean.CityCodeDataBean> list;

    public CityCodeAdapter(Context context, List<CityCodeBean.CityCodeDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty picker instead of a crash in the list view.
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

    private String letterOf(int position) {
        String first = list.get(position).getFirstPinYin();
        // Uppercased first character of the pinyin, e.g. "beijing" gives "B"; null or empty pinyin
        // falls under "#".
        return first == null || first.isEmpty() ? "#" : first.substring(0, 1).toUpperCase();
    }

    /** Position of the first city whose letter is section, or -1. */
    public int getPositionForSelection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // section is a character code; uppercasing it lets 'b' match "B". The scan is linear
            // and stops at the first match.
            if (letterOf(i).charAt(0) == Character.toUpperCase((char) section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView letter;
        TextView name;
        // Rows made below always hold the letter at child 0 and the name at child 1, so a recycled
        // row can be read back by index.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            letter = (TextView) row.getChildAt(0);
            name = (TextView) row.getChildAt(1);
        } else {
            // 12 dp turned into pixels for the current screen density.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            letter = new TextView(context);
            letter.setBackgroundColor(0xFFF2F2F2);
            letter.setTextColor(0xFF999999);
            letter.setPadding(pad, pad / 3, pad, pad / 3);
            name = new TextView(context);
            name.setTextSize(16);
            name.setTextColor(0xFF333333);
            name.setPadding(pad, pad, pad, pad);
            row.addView(letter);
            row.addView(name);
        }
        String l = letterOf(position);
        letter.setText(l);
        // Shown when the letter changes from the row above, e.g. letters B, B, C show B, hide,
        // show C; the list must be sorted by letter for one header per letter.
        letter.setVisibility(position == 0 || !l.equals(letterOf(position - 1)) ? View.VISIBLE : View.GONE);
        name.setText(list.get(position).getCityname());
        return row;
    }
}
