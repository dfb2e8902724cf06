/*
 * Backs a ListView of custom bus routes in a display-only form, reusing the item_busline row
 * layout. Each row shows the start time, the end stations, the price and the distance with an
 * estimated time. The crowdfunding progress text and the add control are hidden on every row. The
 * top, bottom or middle background is picked from the row's position, as in the list adapter.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomBusLineListBean;

import java.util.List;

@SuppressWarnings("ALL")
public class CustomBusLineSelectAdapter extends BaseAdapter {
    public Context context;
    private LayoutInflater inflater;
    /**
     * May be null. getCount then reports 0, so getView is never asked for a row.
     */
    private List<CustomBusLineListBean.DataList> selectDatas;
    private int defaultSelection;
    private OnClickListener onClickListener;

    public CustomBusLineSelectAdapter(Context context, List<CustomBusLineListBean.DataList> selectDatas) {
        this.context = context;
        this.selectDatas = selectDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return selectDatas != null ? selectDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return selectDatas != null ? selectDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, or 0 when there is no list.
        return selectDatas != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Each row view is inflated once and its child lookups are cached in the tag. A reused
        // convertView skips straight to rebinding.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_busline, null);
            viewHolder.item_busline_top = convertView.findViewById(R.id.item_busline_top);
            viewHolder.item_busline_bottom = convertView.findViewById(R.id.item_busline_bottom);
            viewHolder.item_busline_all = convertView.findViewById(R.id.item_busline_all);

            viewHolder.item_busline_tv_add = convertView.findViewById(R.id.item_busline_tv_add);
            viewHolder.item_busline_tv_progress = (TextView) convertView.findViewById(R.id.item_busline_tv_progress);

            viewHolder.item_busline_time = (TextView) convertView.findViewById(R.id.item_busline_time);
            viewHolder.item_busline_start_station = (TextView) convertView.findViewById(R.id.item_busline_start_station);
            viewHolder.item_busline_end_station = (TextView) convertView.findViewById(R.id.item_busline_end_station);
            viewHolder.item_busline_price = (TextView) convertView.findViewById(R.id.item_busline_price);
            viewHolder.item_busline_distance_alltime = (TextView) convertView.findViewById(R.id.item_busline_distance_alltime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both controls are hidden on every bind, so even a reused row shows only the route
        // details.
        viewHolder.item_busline_tv_add.setVisibility(View.GONE);
        viewHolder.item_busline_tv_progress.setVisibility(View.GONE);
        //按position设置上中下3段背景
        if (position == 0) {
            viewHolder.item_busline_top.setVisibility(View.VISIBLE);
            viewHolder.item_busline_bottom.setVisibility(View.GONE);
            viewHolder.item_busline_all.setVisibility(View.GONE);
        } else if (position == selectDatas.size() - 1) {
            viewHolder.item_busline_top.setVisibility(View.GONE);
            viewHolder.item_busline_bottom.setVisibility(View.VISIBLE);
            viewHolder.item_busline_all.setVisibility(View.GONE);
        } else {
            viewHolder.item_busline_top.setVisibility(View.GONE);
            viewHolder.item_busline_bottom.setVisibility(View.GONE);
            viewHolder.item_busline_all.setVisibility(View.VISIBLE);
        }
        viewHolder.item_busline_time.setText(selectDatas.get(position).startworktime);
        viewHolder.item_busline_start_station.setText(selectDatas.get(position).startstation);
        viewHolder.item_busline_end_station.setText(selectDatas.get(position).endstation);
        // The price goes through plain string concatenation, without the DecimalUtils formatting
        // that CustomBusLineListAdapter uses.
        viewHolder.item_busline_price.setText(selectDatas.get(position).price + "元");
        // The text reads as "<distance>公里，约<budgettime>分钟".
        viewHolder.item_busline_distance_alltime.setText(selectDatas.get(position).distance + "公里，约" + selectDatas.get(position).budgettime + "分钟");
        return convertView;
    }

    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    public void addOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemViewClick(View view, int position);
    }

    /**
     * Child views of one row, cached in the row view's tag.
     */
    class ViewHolder {
        private View item_busline_top;
        private View item_busline_bottom;
        private View item_busline_all;
        private View item_busline_tv_add;
        private TextView item_busline_tv_progress;
        private TextView item_busline_time;//线路开通时间
        private TextView item_busline_start_station;//起点站
        private TextView item_busline_end_station;//终点站
        private TextView item_busline_price;//票价
        private TextView item_busline_distance_alltime;//全程
    }
}
