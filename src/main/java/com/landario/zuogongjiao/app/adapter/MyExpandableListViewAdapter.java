/*
 * Feeds an expandable list of nearby stations. Each group is a station with its distance, and its
 * children are the lines serving it, taken from the list at the same index in childDatas. Rows are
 * reused through a holder kept as the view's tag. Each child row shows either a status message or
 * a station and minute countdown, chosen from the line's type, station number and time strings.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.nearby.CommNearByBean;

import java.util.List;

/**
 * 周围公交
 */
public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<CommNearByBean.DataBean.CurrentStationBean> groupDatas;
    /**
     * Holds one inner list per group, in the same order as groupDatas. getChildrenCount needs an
     * entry for every group index.
     */
    private List<List<CommNearByBean.DataBean.CurrentStationLinesBean>> childDatas;

    /**
     * The fields refer to the caller's list objects, so later changes to those lists appear the
     * next time the list redraws.
     */
    public MyExpandableListViewAdapter(Context context, List<CommNearByBean.DataBean.CurrentStationBean> groupDatas, List<List<CommNearByBean.DataBean.CurrentStationLinesBean>> childDatas) {
        this.context = context;
        this.groupDatas = groupDatas;
        this.childDatas = childDatas;
    }

    @Override
    public int getGroupCount() {
        return groupDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childDatas.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childDatas.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only childPosition, so children at the same index in different groups
        // share an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // The row is inflated only when there is no view to reuse. The holder stored as the tag
        // lets later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_group_layout, null);
            groupHolder = new GroupHolder();
            groupHolder.stationName = (TextView) convertView.findViewById(R.id.tv_group_station_name);
            groupHolder.leftLength = (TextView) convertView.findViewById(R.id.tv_group_left_len);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder)convertView.getTag();
        }
        CommNearByBean.DataBean.CurrentStationBean currentStationBean = groupDatas.get(groupPosition);
        groupHolder.stationName.setText(currentStationBean.getName());
        // The distance gets an "m" suffix, so a distance of 350 shows as "350m".
        groupHolder.leftLength.setText(currentStationBean.getDistance() + "m");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_item_layout, null);
            itemHolder = new ItemHolder();
            itemHolder.lineNumber = convertView.findViewById(R.id.tv_line_number);
            itemHolder.startTo = convertView.findViewById(R.id.tv_start_to);
            itemHolder.stationSum = convertView.findViewById(R.id.tv_station_sum);
            itemHolder.leftTime = convertView.findViewById(R.id.tv_left_time);
            itemHolder.tvWaitBus = convertView.findViewById(R.id.tv_wait_bus);
            itemHolder.llHaveBus = convertView.findViewById(R.id.ll_have_bus);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder)convertView.getTag();
        }
        CommNearByBean.DataBean.CurrentStationLinesBean currentStationLinesBean = childDatas.get(groupPosition).get(childPosition);
        itemHolder.lineNumber.setText(currentStationLinesBean.getRouteName());
        itemHolder.startTo.setText(currentStationLinesBean.getEndStation());
        String stationNumberStr = currentStationLinesBean.getStationNumber();
        String timeStr = currentStationLinesBean.getTime();
        String type = currentStationLinesBean.getType();
        // The branch order sets priority. Here type "1" with a station number of 0 or less shows
        // the passed-the-stop message. The empty-string test comes first so that Integer.valueOf
        // is never given "", which would throw NumberFormatException.
        if (type.equals("1") && !stationNumberStr.equals("") && (Integer.valueOf(stationNumberStr) <= 0)) {
            // Every branch sets both visibilities because a reused row may still have the other
            // state from its previous use.
            itemHolder.llHaveBus.setVisibility(View.GONE);
            itemHolder.tvWaitBus.setVisibility(View.VISIBLE);
            itemHolder.tvWaitBus.setText("已过站，请等待下一班车");
        } else if (stationNumberStr.equals("1")) {
            itemHolder.llHaveBus.setVisibility(View.GONE);
            itemHolder.tvWaitBus.setVisibility(View.VISIBLE);
            itemHolder.tvWaitBus.setText("即将到站");
        } else if (type.equals("0") && timeStr.equals("0")) {
            itemHolder.llHaveBus.setVisibility(View.GONE);
            itemHolder.tvWaitBus.setVisibility(View.VISIBLE);
            itemHolder.tvWaitBus.setText("已到站");
        } else if (stationNumberStr.equals("") || timeStr.equals("")) {
            itemHolder.llHaveBus.setVisibility(View.GONE);
            itemHolder.tvWaitBus.setVisibility(View.VISIBLE);
            itemHolder.tvWaitBus.setText("等待发车");
        } else {
            itemHolder.llHaveBus.setVisibility(View.VISIBLE);
            itemHolder.tvWaitBus.setVisibility(View.GONE);
            // Both values are parsed here, so leading zeros drop out: station number "3" and time
            // "05" show as "3站" and "5分钟".
            itemHolder.stationSum.setText(Integer.parseInt(currentStationLinesBean.getStationNumber()) + "站");
            itemHolder.leftTime.setText(Integer.parseInt(currentStationLinesBean.getTime()) + "分钟");
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
