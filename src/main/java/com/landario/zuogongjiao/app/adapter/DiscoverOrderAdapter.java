/*
 * Lists the user's chartered-bus orders in item_address_pick rows. The first line shows the route
 * as from → to; the second shows the departure time, the rider count and the payment state.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.PackbusMyOrderBean;

import java.util.List;

/** The user's chartered-bus requests: route (from → to), time, riders, and whether it is paid. */
public class DiscoverOrderAdapter extends BaseAdapter {
    private final Context context;
    private final List<PackbusMyOrderBean.PackbusMyOrderDataBean> datas;

    public DiscoverOrderAdapter(Context context, List<PackbusMyOrderBean.PackbusMyOrderDataBean> datas) {
        this.context = context;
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
            // Reuses the address-pick row layout; its name and address views carry the route and
            // the details.
            convertView = View.inflate(context, R.layout.item_address_pick, null);
        }
        PackbusMyOrderBean.PackbusMyOrderDataBean o = datas.get(position);
        ((TextView) convertView.findViewById(R.id.address_item_name)).setText(o.from_state + " → " + o.to_state);
        ((TextView) convertView.findViewById(R.id.address_item_address)).setText(o.from_time + "  " + o.people_num + "人  "
                + ("1".equals(o.is_pay) ? "已支付" : "待支付"));
        return convertView;
    }
}
