/*
 * Backs an expandable list of a user's trips. Each group is one MineTripBean.DataBean labelled by
 * its scheduleTime, and its children are the entries of that bean's schedule list. Group and child
 * rows are inflated when no convertView is given and otherwise reused through a holder stored in
 * the view tag. Child rows show the route, stations, times, distance, carbon figure and evaluation
 * state, and switch between a last-item and a middle-item connector. Ids are plain positions, and
 * the adapter reports them as stable.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MineTripBean;

import java.util.List;

public class MineTripAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Groups in display order; a null list yields zero groups.
     */
    private List<MineTripBean.DataBean> groupDatas;

    public MineTripAdapter(Context context, List<MineTripBean.DataBean> groupDatas) {
        this.context = context;
        this.groupDatas = groupDatas;
    }

    @Override
    public int getGroupCount() {
        return groupDatas != null ? groupDatas.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null schedule gives zero children. groupDatas itself is not checked here, but it is
        // non-null whenever the list shows any group, since getGroupCount returns 0 for null.
        List<MineTripBean.DataBean.Schedule> childDatas = groupDatas.get(groupPosition).schedule;
        return childDatas != null ? childDatas.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupDatas != null ? groupDatas.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<MineTripBean.DataBean.Schedule> childDatas = groupDatas.get(groupPosition).schedule;
        return childDatas != null ? childDatas.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // A group's id is its position. Because hasStableIds returns true, the list treats the
        // same position as the same group across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the XML root are not applied
            // to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.trip_group_layout, null);
            holder = new GroupHolder();
            holder.tripGroupTvData = (TextView) convertView.findViewById(R.id.trip_group_tv_data);
            holder.trip_group_iv = (ImageView) convertView.findViewById(R.id.trip_group_iv);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The icon is hidden for the first group only: group 0 shows none, and groups 1 and up
        // show it. Both branches set visibility so a recycled view always gets the right state.
        if (groupPosition == 0) {
            holder.trip_group_iv.setVisibility(View.GONE);
        } else {
            holder.trip_group_iv.setVisibility(View.VISIBLE);
        }
        // A null scheduleTime skips setText, leaving whatever text the view already had.
        if(groupDatas.get(groupPosition).scheduleTime!=null){
            holder.tripGroupTvData.setText(groupDatas.get(groupPosition).scheduleTime);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.trip_child_layout, null);
            holder = new ChildHolder();
            holder.mTripChildTvRoutename = (TextView) convertView.findViewById(R.id.trip_child_tv_routename);
            holder.mTripChildTvCarbonEmission = (TextView) convertView.findViewById(R.id.trip_child_tv_carbon_emission);
            holder.mTripChildTvEvaluateStatus = (TextView) convertView.findViewById(R.id.trip_child_tv_evaluate_status);
            holder.mTripChildTvStart = (TextView) convertView.findViewById(R.id.trip_child_tv_start);
            holder.mTripChildTvEnd = (TextView) convertView.findViewById(R.id.trip_child_tv_end);
            holder.mTripChildTvStarttimeVal = (TextView) convertView.findViewById(R.id.trip_child_tv_starttime_val);
            holder.mTripChildTvTimeTotal = (TextView) convertView.findViewById(R.id.trip_child_tv_time_total);
            holder.mTripChildTvDistanceTotal = (TextView) convertView.findViewById(R.id.trip_child_tv_distance_total);
            holder.mTripChildViewLast = convertView.findViewById(R.id.trip_child_view_last);
            holder.mTripChildView = convertView.findViewById(R.id.trip_child_view);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // childPosition indexes the group's schedule, which is non-null here because
        // getChildrenCount returns 0 for a null schedule.
        MineTripBean.DataBean.Schedule childData = groupDatas.get(groupPosition).schedule.get(childPosition);
        holder.mTripChildTvStart.setText(childData.startStationName);
        holder.mTripChildTvEnd.setText(childData.endStationName);
        holder.mTripChildTvRoutename.setText(childData.routeName);
        // Numbers are joined with unit text, so a carbonEmission of 1.2 shows the label followed
        // by "1.2kg". The same pattern adds the minutes unit to timeUnit and "km" to
        // trailDistance.
        holder.mTripChildTvCarbonEmission.setText("碳排放 " + childData.carbonEmission + "kg");
        String evaluateStatus = childData.evaluateStatus;
        // The evaluation state is a string code. "0" shows the unevaluated label in gray_text on
        // shape_transfer_pass, and "1" the evaluated label in color_wolk on shape_wolk. Null,
        // empty or other codes change nothing, so a recycled row keeps its previous look.
        if (!TextUtils.isEmpty(evaluateStatus)) {
            if (evaluateStatus.equals("0")) {
                holder.mTripChildTvEvaluateStatus.setText("未评价");
                holder.mTripChildTvEvaluateStatus.setTextColor(context.getResources().getColor(R.color.gray_text));
                holder.mTripChildTvEvaluateStatus.setBackgroundResource(R.drawable.shape_transfer_pass);
            } else if (evaluateStatus.equals("1")) {
                holder.mTripChildTvEvaluateStatus.setText("已评价");
                holder.mTripChildTvEvaluateStatus.setTextColor(context.getResources().getColor(R.color.color_wolk));
                holder.mTripChildTvEvaluateStatus.setBackgroundResource(R.drawable.shape_wolk);
            }
        }
        holder.mTripChildTvStarttimeVal.setText(childData.startTimeVal);
        holder.mTripChildTvTimeTotal.setText(childData.timeUnit+"分钟");
        holder.mTripChildTvDistanceTotal.setText(childData.trailDistance+"km");
        // Exactly one connector shows. For a group with 3 schedules, child 2 shows
        // mTripChildViewLast and hides mTripChildView, and children 0 and 1 do the reverse. Both
        // views are set in each branch so recycled rows switch correctly.
        if (childPosition == groupDatas.get(groupPosition).schedule.size() - 1) {
            holder.mTripChildViewLast.setVisibility(View.VISIBLE);
            holder.mTripChildView.setVisibility(View.GONE);
        } else {
            holder.mTripChildViewLast.setVisibility(View.GONE);
            holder.mTripChildView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so taps on child rows reach the list's child click handling.
        return true;
    }

    /**
     * Holds the group row's date TextView and icon so they are looked up once per inflated row.
     */
    class GroupHolder {
        TextView tripGroupTvData;
        ImageView trip_group_iv;
    }

    /**
     * Holds the child-row views that getChildView looks up once per inflated row and then reads
     * back from the tag.
     */
    class ChildHolder {
        TextView mTripChildTvRoutename;
        TextView mTripChildTvCarbonEmission;
        TextView mTripChildTvEvaluateStatus;
        View mItemBuslineTop;//线程的上半部分
        View mItemBuslineBottom;//线程的下半部分
        View mItemBuslineAll;//线程的全部部分
        TextView mTripChildTvStart;
        TextView mTripChildTvEnd;
        TextView mTripChildTvStarttimeVal;
        TextView mTripChildTvTimeTotal;
        TextView mTripChildTvDistanceTotal;
        View mTripChildViewLast;//线程最后的view
        View mTripChildView;//线程中间的view
    }
    /**
     * A holder for the same child-row ids plus the three line views, with each field filled by
     * ButterKnife through the binding class when the constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.trip_child_tv_routename)
        TextView mTripChildTvRoutename;
        @BindView(R.id.trip_child_tv_carbon_emission)
        TextView mTripChildTvCarbonEmission;
        @BindView(R.id.trip_child_tv_evaluate_status)
        TextView mTripChildTvEvaluateStatus;
        @BindView(R.id.item_busline_top)
        View mItemBuslineTop;
        @BindView(R.id.item_busline_bottom)
        View mItemBuslineBottom;
        @BindView(R.id.item_busline_all)
        View mItemBuslineAll;
        @BindView(R.id.trip_child_tv_start)
        TextView mTripChildTvStart;
        @BindView(R.id.trip_child_tv_end)
        TextView mTripChildTvEnd;
        @BindView(R.id.trip_child_tv_starttime_val)
        TextView mTripChildTvStarttimeVal;
        @BindView(R.id.trip_child_tv_time_total)
        TextView mTripChildTvTimeTotal;
        @BindView(R.id.trip_child_tv_distance_total)
        TextView mTripChildTvDistanceTotal;
        @BindView(R.id.trip_child_view_last)
        View mTripChildViewLast;
        @BindView(R.id.trip_child_view)
        View mTripChildView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
