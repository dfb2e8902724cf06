/*
 * Lists places picked before, showing only each CityNameBean's name in the item_address_pick row
 * with the address line hidden. Rows follow the list's order as given.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CityNameBean;

import java.util.List;

/** Places picked before (newest first); getItem gives the CityNameBean. */
public class HistoreAddressAdapter extends BaseAdapter {
    private final Context context;
    private final List<CityNameBean> datas;

    public HistoreAddressAdapter(Context context, List<CityNameBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view instead of an exception.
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_address_pick, null);
        }
        ((TextView) convertView.findViewById(R.id.address_item_name)).setText(datas.get(position).getName());
        // Hidden on every bind, so a recycled row never shows the address line.
        convertView.findViewById(R.id.address_item_address).setVisibility(View.GONE);
        return convertView;
    }
}
