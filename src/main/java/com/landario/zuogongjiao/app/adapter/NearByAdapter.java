/*
 * Lists stations near the user in item_address_pick rows, each with its name and its distance in
 * metres. Unlike the other adapters, it keeps no Context and inflates with the parent's.
 */
package com.landario.zuogongjiao.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.nearby.CommNearByBean;

import java.util.List;

/** Stations near the user (name and distance); getItem gives the NearbyStationsBean. */
public class NearByAdapter extends BaseAdapter {
    private final List<CommNearByBean.DataBean.NearbyStationsBean> datas;

    public NearByAdapter(List<CommNearByBean.DataBean.NearbyStationsBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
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
            // The parent's Context is used because the constructor takes none.
            convertView = View.inflate(parent.getContext(), R.layout.item_address_pick, null);
        }
        CommNearByBean.DataBean.NearbyStationsBean item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.address_item_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.address_item_address)).setText(item.getDistance() + "m");
        return convertView;
    }
}
