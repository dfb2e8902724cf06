/*
 * Supplies a list widget with one row per package-bus order, showing trip type, both endpoints,
 * start time, passenger count and a colored status line. getView keeps one inflated row per
 * position in lmap instead of recycling convertView. It binds the row's TextViews through
 * ButterKnife via ViewHolder, then fills them from the order at that position. The count, item and
 * id methods treat a null list as empty.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.PackBusOrderBean;

import java.util.HashMap;
import java.util.List;

public class DiscoverOrderAdapter extends BaseAdapter {
    private List<PackBusOrderBean.PackBusOrderDataBean> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Maps each list position to the row view built for it. Entries are added in getView and never
     * removed, so each position's row is inflated at most once while this adapter lives.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();

    public DiscoverOrderAdapter(Context context, List<PackBusOrderBean.PackBusOrderDataBean> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an item's id follows its place in the list, not the
        // order itself.
        return datas != null ? position : 0;
    }

    class ViewHolder {
        @BindView(R.id.order_tv_bookBusType)
        TextView mOrderTvBookBusType;
        @BindView(R.id.order_type)
        TextView mOrderType;
        @BindView(R.id.order_tv_sourceLocation)
        TextView mOrderTvSourceLocation;
        @BindView(R.id.order_tv_targetLocation)
        TextView mOrderTvTargetLocation;
        @BindView(R.id.order_tv_startTime)
        TextView mOrderTvStartTime;
        @BindView(R.id.order_tv_passengerNum)
        TextView mOrderTvPassengerNum;

        /**
         * ButterKnife.bind fills the annotated fields from view, so a missing or mistyped id fails
         * here when the row is first built.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder viewHolder;
        // Reuse is keyed by position, not by convertView. The first call for position 3 inflates
        // and stores a row, and later calls for position 3 return that same View along with the
        // holder kept in its tag.
        if (lmap.get(position) == null) {
            v = inflater.inflate(R.layout.item_discover_order, null);
            viewHolder = new ViewHolder(v);
            lmap.put(position, v);
            v.setTag(viewHolder);
        } else {
            v = lmap.get(position);
            viewHolder = (ViewHolder) v.getTag();
        }
        // datas is read without a null check here. The list asks only for positions below
        // getCount, which is 0 when datas is null.
        final PackBusOrderBean.PackBusOrderDataBean data = datas.get(position);
        int bookBusType = data.bookBusType;
        // Types 1, 2 and 3 each get a fixed label. Any other value leaves the text unchanged,
        // which on a cached row is whatever was last set for that position.
        if (bookBusType == 1) {
            viewHolder.mOrderTvBookBusType.setText("单程");
        } else if (bookBusType == 2) {
            viewHolder.mOrderTvBookBusType.setText("往返");
        } else if (bookBusType == 3) {
            viewHolder.mOrderTvBookBusType.setText("包天");
        }
        viewHolder.mOrderTvSourceLocation.setText(data.sourceLocation);
        viewHolder.mOrderTvTargetLocation.setText(data.targetLocation);
        // The count is joined with a unit suffix, so 4 becomes "4人".
        viewHolder.mOrderTvPassengerNum.setText(data.passengerNum + "人");
        viewHolder.mOrderTvStartTime.setText(data.startTime);
        /**订单状态，0：待报价；1:待付款;2、5、6:已付款;3:已取消;4:已完成**/
        int status = data.status;
        // Status sets both the text and its color. Statuses 1, 2, 5 and 6 append orderPrice, so
        // status 1 with price 120 shows the pending-payment label, then 120 and the currency unit.
        // Only status 1 uses color_wolk; each other matched status uses my_location.
        if (status == 0) {
            viewHolder.mOrderType.setText("待报价");
            viewHolder.mOrderType.setTextColor(context.getResources().getColor(R.color.my_location));
        } else if (status == 1) {
            viewHolder.mOrderType.setText("待付款：" + data.orderPrice + "元");
            viewHolder.mOrderType.setTextColor(context.getResources().getColor(R.color.color_wolk));
        } else if (status == 2 || status == 5 || status == 6) {
            viewHolder.mOrderType.setText("已付款：" + data.orderPrice + "元");
            viewHolder.mOrderType.setTextColor(context.getResources().getColor(R.color.my_location));
        } else if (status == 3) {
            viewHolder.mOrderType.setText("已取消");
            viewHolder.mOrderType.setTextColor(context.getResources().getColor(R.color.my_location));
        } else if (status == 4) {
            viewHolder.mOrderType.setText("已完成");
            viewHolder.mOrderType.setTextColor(context.getResources().getColor(R.color.my_location));
        } else if (status == 5) {
            viewHolder.mOrderType.setText("退款申请中");
            viewHolder.mOrderType.setTextColor(context.getResources().getColor(R.color.my_location));
        } else if (status == 5) {
            viewHolder.mOrderType.setText("已退款");
            viewHolder.mOrderType.setTextColor(context.getResources().getColor(R.color.my_location));
        }
        return v;
    }
}
