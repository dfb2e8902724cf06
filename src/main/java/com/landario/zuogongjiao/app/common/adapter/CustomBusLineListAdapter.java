/*
 * Backs a ListView of custom bus routes. Each row shows the start time, the end stations, a
 * formatted price and the distance with an estimated time. Rows use a top, bottom or middle
 * background according to their position. For routes not yet running (status other than 4), the
 * row also shows crowdfunding progress and a join control, styled by whether the user already
 * joined. Taps on that control go to the listener set with addOnClickListener.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomBusLineListBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;

import java.util.List;

@SuppressWarnings("ALL")
public class CustomBusLineListAdapter extends BaseAdapter {
    public Context context;
    private LayoutInflater inflater;
    /**
     * May be null. getCount then reports 0, so getView is never asked for a row.
     */
    private List<CustomBusLineListBean.DataList> listDatas;
    private OnClickListener onClickListener;

    public CustomBusLineListAdapter(Context context, List<CustomBusLineListBean.DataList> listDatas) {
        this.context = context;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listDatas != null ? listDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, or 0 when there is no list.
        return listDatas != null ? position : 0;
    }

    /**
     * setBackground(Drawable), used below, exists only from API 16 (Jelly Bean), which this
     * annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Each row view is inflated once and its child lookups are cached in the tag. A reused
        // convertView skips straight to rebinding, so each property below must be set on every
        // path.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_busline, null);
            viewHolder = new ViewHolder();
            viewHolder.item_busline_top = convertView.findViewById(R.id.item_busline_top);
            viewHolder.item_busline_bottom = convertView.findViewById(R.id.item_busline_bottom);
            viewHolder.item_busline_all = convertView.findViewById(R.id.item_busline_all);

            viewHolder.item_busline_tv_add = convertView.findViewById(R.id.item_busline_tv_add);
            viewHolder.item_busline_tv_progress = (TextView) convertView.findViewById(R.id.item_busline_tv_progress);
            viewHolder.item_tv_state = (TextView) convertView.findViewById(R.id.item_tv_state);

            viewHolder.item_busline_time = (TextView) convertView.findViewById(R.id.item_busline_time);
            viewHolder.item_busline_start_station = (TextView) convertView.findViewById(R.id.item_busline_start_station);
            viewHolder.item_busline_end_station = (TextView) convertView.findViewById(R.id.item_busline_end_station);
            viewHolder.item_busline_price = (TextView) convertView.findViewById(R.id.item_busline_price);
            viewHolder.item_busline_distance_alltime = (TextView) convertView.findViewById(R.id.item_busline_distance_alltime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_busline_tv_add.setVisibility(View.VISIBLE);
        viewHolder.item_busline_tv_progress.setVisibility(View.VISIBLE);
        //按position设置上中下3段背景
        if (position == 0) {
            viewHolder.item_busline_top.setVisibility(View.VISIBLE);
            viewHolder.item_busline_bottom.setVisibility(View.GONE);
            viewHolder.item_busline_all.setVisibility(View.GONE);
        } else if (position == listDatas.size() - 1) {
            viewHolder.item_busline_top.setVisibility(View.GONE);
            viewHolder.item_busline_bottom.setVisibility(View.VISIBLE);
            viewHolder.item_busline_all.setVisibility(View.GONE);
        } else {
            viewHolder.item_busline_top.setVisibility(View.GONE);
            viewHolder.item_busline_bottom.setVisibility(View.GONE);
            viewHolder.item_busline_all.setVisibility(View.VISIBLE);
        }
        viewHolder.item_busline_time.setText(listDatas.get(position).startworktime);
        viewHolder.item_busline_start_station.setText(listDatas.get(position).startstation);
        viewHolder.item_busline_end_station.setText(listDatas.get(position).endstation);
        // The price is formatted with DecimalUtils.getDouble before the yuan suffix is added.
        viewHolder.item_busline_price.setText(DecimalUtils.getDouble(listDatas.get(position).price.doubleValue()) + "元");
        // The text reads as "<distance>公里，约<budgettime>分钟".
        viewHolder.item_busline_distance_alltime.setText(listDatas.get(position).distance + "公里，约" + listDatas.get(position).budgettime + "分钟");

        //已通车
        if (listDatas.get(position).status == 4) {
            viewHolder.item_busline_tv_progress.setVisibility(View.GONE);
            viewHolder.item_busline_tv_add.setVisibility(View.GONE);
        } else {
            viewHolder.item_busline_tv_progress.setVisibility(View.VISIBLE);
            viewHolder.item_busline_tv_add.setVisibility(View.VISIBLE);
            viewHolder.item_busline_tv_progress.setText("众筹进度：" + listDatas.get(position).currentcount + "/" + listDatas.get(position).count);

            boolean isPartIn = listDatas.get(position).isPartIn;//已加入
            // The joined style and the join style each set text, colour and background, so a
            // recycled row never keeps the other state's look.
            if (isPartIn) {
                viewHolder.item_tv_state.setText("已加入");
                viewHolder.item_tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_wolk));
                viewHolder.item_tv_state.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rect_round));//设置按钮背景
            } else {
                viewHolder.item_tv_state.setText("加入");
                viewHolder.item_tv_state.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.item_tv_state.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_my_discovery));
            }
        }

        // A new listener is set on every bind, so a recycled row reports its current position. The
        // listener field is read at tap time, so a listener registered after binding still
        // receives taps.
        viewHolder.item_busline_tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.onItemViewClick(view, position);
            }
        });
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
        private TextView item_tv_state;

        private TextView item_busline_time;//线路开通时间
        private TextView item_busline_start_station;//起点站
        private TextView item_busline_end_station;//终点站
        private TextView item_busline_price;//票价
        private TextView item_busline_distance_alltime;//全程
    }
}
