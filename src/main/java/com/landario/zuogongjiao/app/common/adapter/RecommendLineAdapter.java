/*
 * Shows recommended lines and picks each row's layout from flags on the item. A progress item uses
 * the progress layout, an empty-list marker uses the empty layout, and anything else uses the line
 * layout. Only lines of type "2" get their texts filled in. Their arrival label comes from the
 * first remaining-station count when one exists, and otherwise from the first and last departure
 * times.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.common.utils.TravelUtil;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

import java.util.List;

public class RecommendLineAdapter extends RecyclerBaseAdapter {

    public RecommendLineAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_recommend_line);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object item) {
        // Every item must be a LineBean, otherwise this cast throws ClassCastException.
        LineBean line = (LineBean) item;
        if ("2".equals(line.type)) {
            helper.setText(R.id.route_name, line.routeName);
            helper.setText(R.id.start_route, line.startName);
            helper.setText(R.id.end_route, line.endName);
            helper.setText(R.id.start_time_tv, "首" + line.startTime);
            helper.setText(R.id.end_time_tv, "末" + line.endTime);
            ImageView iv = helper.getImageView(R.id.iv);
            List<LineBean.AllRouteLeftStation> routeLeftStations = line.allRouteLeftStations;
            // Only the first entry's count is used. A count of 0 or less hides the icon and shows
            // arrived; 3 shows "3站". The early return skips the time-based label below.
            if (null != routeLeftStations && routeLeftStations.size() != 0) {
                int leftStation = routeLeftStations.get(0).leftStation;
                if (leftStation <= 0) {
                    iv.setVisibility(View.GONE);
                    helper.setText(R.id.tvArrive, "已到站");
                } else {
                    iv.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvArrive, leftStation + "站");
                }
                return;
            }
            // 首班车和末班车判断
            int[] times = TravelUtil.getTime(line.startTime, line.endTime);
            iv.setVisibility(View.GONE);
            if (times[0] == -1) {
                helper.setText(R.id.tvArrive, "待发车");
            } else if (times[0] == 1 && times[1] <= 30) {
                helper.setText(R.id.tvArrive, "待发车");
            } else if (times[0] == 1 && times[1] > 30) {
                helper.setText(R.id.tvArrive, "不在运营时间内");
            } else if (times[0] == 2 && times[1] >= 30) {
                helper.setText(R.id.tvArrive, "不在运营时间内");
            } else if (times[0] == 2 && times[1] < 30) {
                helper.setText(R.id.tvArrive, "末班时间已过");
            }
        }
    }

    /**
     * Returns layout resource ids as view types, so each type also names the layout to inflate.
     * The progress flag is checked before the empty-list flag and wins when both are set.
     */
    @Override
    public int getItemViewType(int position) {
        if (((LineBean) mData.get(position)).isProgress) {
            return R.layout.item_progress;
        }

        if (((LineBean) mData.get(position)).isListNull) {
            return R.layout.item_null;
        }

        return R.layout.item_recommend_line;
    }

}
