/*
 * List adapter showing, for a single stop, every route passing through it: the stop name, route
 * name and terminal, and an arrival status. The status is chosen from each route's type,
 * stationNumber and time strings in a fixed order of checks. Either a waiting message is shown, or
 * the stop count and minutes are shown in their own layout. Rows are reused through a Butter Knife
 * holder kept in the view's tag.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.site.BusSiteBean;

import java.util.List;

//站点列表适配器
public class BusSiteAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The same stop name is written into every row.
     */
    private String siteNameStr;
    private List<BusSiteBean.DataBean.RouteBean> routeBeanList;

    public BusSiteAdapter(Context context, List<BusSiteBean.DataBean.RouteBean> routeBeanList, String siteName) {
        this.mContext = context;
        this.routeBeanList = routeBeanList;
        this.siteNameStr = siteName;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null route list reports zero rows, so getView is not reached for it.
        if (null != routeBeanList) {
            return routeBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        BusSiteBean.DataBean.RouteBean routeBean = null;
        if (null != routeBeanList) {
            routeBean = routeBeanList.get(position);
        }
        return routeBean;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        if (convertView == null) {
            // Inflated without a parent, so the adapter creates each row once and later reuses it
            // via the tag.
            convertView = mInflater.inflate(R.layout.item_bus_stie, null, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
           vh = (ViewHolder) convertView.getTag();
        }
        BusSiteBean.DataBean.RouteBean bean = routeBeanList.get(position);
        vh.tvSiteName.setText(siteNameStr);
        vh.tvRouteName.setText(bean.getRouteName());
        vh.tvEndStation.setText(bean.getEndStation());

        String stationNumberStr = bean.getStationNumber();
        String timeStr = bean.getTime();
        // type, stationNumber and time must be non-null, since each is compared with equals below.
        String type = bean.getType();
        // For type "1", an empty stationNumber is not parsed; a non-numeric
        // value throws NumberFormatException.
        if (type.equals("1") && !stationNumberStr.equals("") && (Integer.valueOf(stationNumberStr) <= 0)) {
            //根据公交车类型和站域判断是否有车，已过站
            vh.llHaveBus.setVisibility(View.GONE);
            vh.tvWaitBus.setVisibility(View.VISIBLE);
            vh.tvWaitBus.setText("已过站，请等待下一班车");
        } else if (stationNumberStr.equals("1")) {
            //判断站域，即将到站
            vh. llHaveBus.setVisibility(View.GONE);
            vh.tvWaitBus.setVisibility(View.VISIBLE);
            vh.tvWaitBus.setText("即将到站");
        } else if (type.equals("0") && timeStr.equals("0")) {
            //根据公交车类型和到站时间判断是否已到站
            vh.llHaveBus.setVisibility(View.GONE);
            vh.tvWaitBus.setVisibility(View.VISIBLE);
            vh.tvWaitBus.setText("已到站");
        } else {
            //其他情况，站域和到站时间都不为空时显示，否则等待发车
            if (!stationNumberStr.equals("") && !timeStr.equals("")) {
                vh.llHaveBus.setVisibility(View.VISIBLE);
                vh. tvWaitBus.setVisibility(View.GONE);
                vh.tvLeaveSite.setText(Integer.parseInt(bean.getStationNumber()) + "站");
                vh. tvTime.setText(Integer.parseInt(bean.getTime()) + "分钟");
            } else {
                vh. llHaveBus.setVisibility(View.GONE);
                vh.tvWaitBus.setVisibility(View.VISIBLE);
                vh.tvWaitBus.setText("等待发车");
            }
        }
        return convertView;
    }

    /**
     * Fields are package-private so the Butter Knife binding can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_site_name)
        TextView tvSiteName;
        @BindView(R.id.tv_route_name)
        TextView tvRouteName;
        @BindView(R.id.tv_end_station)
        TextView tvEndStation;
        @BindView(R.id.tv_leave_site)
        TextView tvLeaveSite;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_wait_bus)
        TextView tvWaitBus;
        @BindView(R.id.ll_have_bus)
        LinearLayout llHaveBus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
