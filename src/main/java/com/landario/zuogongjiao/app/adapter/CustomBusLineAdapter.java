/*
 * Shows a fixed list of three rows that all use the same layout. Each row makes one of three
 * sections visible, chosen by its position. A tap on a row's add text view is passed, with that
 * row's position, to the one listener registered through addOnClickListener. The click handler
 * reads the listener field at click time, so a listener registered after the rows are built still
 * receives their clicks.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

public class CustomBusLineAdapter extends BaseAdapter{
    public Context context;
    /**
     * The row count returned by getCount. With 3 rows, getView's branches map position 0 to the
     * top section, 2 to the bottom section and 1 to the all section.
     */
    private int data = 3;
    private LayoutInflater inflater;
    private OnClickListener onClickListener;

    public CustomBusLineAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call builds a new holder and inflates a new row without using convertView, so no
        // visibility state carries over from an earlier row.
        final ViewHolder viewHolder = new ViewHolder();
        View view = inflater.inflate(R.layout.item_busline, null);
        viewHolder.item_busline_top = view.findViewById(R.id.item_busline_top);
        viewHolder.item_busline_bottom = view.findViewById(R.id.item_busline_bottom);
        viewHolder.item_busline_all = view.findViewById(R.id.item_busline_all);
        viewHolder.item_busline_tv_add = (TextView) view.findViewById(R.id.item_busline_tv_add);

        // Exactly one section is left visible per row. For example, position 1 matches neither 0
        // nor 2, so only item_busline_all is shown.
        if (position == 0) {
            viewHolder.item_busline_top.setVisibility(View.VISIBLE);
            viewHolder.item_busline_bottom.setVisibility(View.GONE);
            viewHolder.item_busline_all.setVisibility(View.GONE);
        } else if (position == 2) {
            viewHolder.item_busline_top.setVisibility(View.GONE);
            viewHolder.item_busline_bottom.setVisibility(View.VISIBLE);
            viewHolder.item_busline_all.setVisibility(View.GONE);
        } else {
            viewHolder.item_busline_top.setVisibility(View.GONE);
            viewHolder.item_busline_bottom.setVisibility(View.GONE);
            viewHolder.item_busline_all.setVisibility(View.VISIBLE);
        }
        viewHolder.item_busline_tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is registered, taps on the add text do nothing.
                if (onClickListener != null) {
                    onClickListener.onItemViewClick(v, position);
                }
            }
        });

        return view;
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    public void addOnClickListener(OnClickListener clickListener) {
        this.onClickListener = clickListener;
    }

    class ViewHolder {
        private View item_busline_top;
        private View item_busline_bottom;
        private View item_busline_all;
        private TextView item_busline_tv_add;
    }

    public interface OnClickListener {
        void onItemViewClick(View view, int position);
    }
}
