/*
 * Shows place search results in a list. Each row is a map from the supplied list, and its "name"
 * and "address" entries fill the two text views of item_address_pick. The list is held, not
 * copied, so changes to it show after notifyDataSetChanged.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

import java.util.HashMap;
import java.util.List;

/** Place search results (name and address); getItem gives the place's map (name, address, lat, lng). */
public class AddressAdapter extends BaseAdapter {
    private final Context context;
    private final List<HashMap<String, String>> datas;

    public AddressAdapter(Context context, List<HashMap<String, String>> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list yields no rows, so getItem and getView are then never asked for a position.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; both texts are set on every call, so no old values
        // linger.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_address_pick, null);
        }
        HashMap<String, String> item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.address_item_name)).setText(item.get("name"));
        ((TextView) convertView.findViewById(R.id.address_item_address)).setText(item.get("address"));
        return convertView;
    }
}
