/*
 * Shows the travel results list, where each LineBean row is either a direct route (type "2") or a
 * transfer plan (type "3"), and getItemViewType gives each kind its own layout. Binding first
 * takes the operating hours from the line's first detail route. It then picks a station count or a
 * status label from the stations value, highlights the selected row and fills in route or transfer
 * text. Clicks on the reverse and transfer-detail children go to the StartAndEndAdapterViewClick
 * given at construction. An empty or null list is replaced by one blank LineBean, whose null type
 * maps to the empty-result layout.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.bean.LineDetailDataBean;
import com.landario.zuogongjiao.app.common.utils.TravelUtil;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

//出行 "起点  -- 终点"的adapter
public class StartAndEndAdapter extends RecyclerBaseAdapter<LineBean> {
    private StartAndEndAdapterViewClick mStartAndEndAdapterViewClick;
    /**
     * Only stored and read back through isCustom and setCustom; no binding in this class reads it.
     */
    private boolean isCustom = false;

    public StartAndEndAdapter(RecyclerView recyclerView,
                              StartAndEndAdapterViewClick mStartAndEndAdapterViewClick) {
        super(recyclerView, R.layout.item_baseroutes1);
        this.mStartAndEndAdapterViewClick = mStartAndEndAdapterViewClick;
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int selectIndex, Object item) {
        final LineBean vo = (LineBean) item;
        // These stay empty unless the line's first detail carries a route, and in that case the
        // empty values are what TravelUtil.isInOperationTime receives.
        String startTime = "";
        String endTime = "";
        if(vo.lineDetail != null && vo.lineDetail.firstDetail != null && vo.lineDetail.firstDetail.getRoute() != null){
            LineDetailDataBean.RouteBean route = vo.lineDetail.firstDetail.getRoute();
            startTime = route.startTime;
            endTime = route.endTime;
        }

        if (vo.type != null && helper != null) {
            if ("2".equals(vo.type) || "3".equals(vo.type)) {
                helper.setText(R.id.stations_tv, vo.stations + "站");
                // The stations value sets the state: 0 means arrived, a positive value is the
                // number of stops away (3 shows "3站"), -2 means arriving soon, and any other
                // negative value means not yet departed. That last case shows "待发车" inside
                // operating hours and "末班时间已过" outside them.
                if (vo.stations == 0) {
                    helper.setVisibility(R.id.stations_tv, View.GONE);
                    helper.setVisibility(R.id.bus_status_tv, View.VISIBLE);
                    helper.setText(R.id.bus_status_tv, "已到站");
                } else if (vo.stations > 0) {
                        helper.setVisibility(R.id.stations_tv, View.VISIBLE);
                    helper.setVisibility(R.id.bus_status_tv, View.GONE);

                } else if (vo.stations == -2) {
                    helper.setVisibility(R.id.stations_tv, View.GONE);
                    helper.setVisibility(R.id.bus_status_tv, View.VISIBLE);
                    helper.setText(R.id.bus_status_tv, "即将到站");
                } else {
                    helper.setVisibility(R.id.stations_tv, View.GONE);
                            helper.setVisibility(R.id.bus_status_tv, View.VISIBLE);
                            if (TravelUtil.isInOperationTime(startTime,endTime)) {
                                helper.setText(R.id.bus_status_tv, "待发车");
                            } else {
                                helper.setText(R.id.bus_status_tv, "末班时间已过");

                            }

                }
                       }

            if (vo.select) {
                helper.setVisibility(R.id.travel_item_select, View.VISIBLE);
                helper.setBackgroundColorRes(R.id.root_layout, R.color.travel_item_bg);
                // The selected item keeps the position it was last bound at.
                vo.selectIndex = selectIndex;
            } else {
                helper.setVisibility(R.id.travel_item_select, View.GONE);
                helper.setBackgroundColorRes(R.id.root_layout, R.color.white);
            }
        }

        // Type 2 uses the route name as the title and prefers the boarding stop over the line's
        // start as the origin. Type 3 uses the plan title and the boarding stop.
        if ("2".equals(vo.type)) {
            helper.setText(R.id.title_tv, vo.routeName);
            helper.setText(R.id.end_name_tv, "开往" + vo.endName);
            if (!TextUtils.isEmpty(vo.upStation)) {
         helper.setText(R.id.start_name_tv,vo.upStation);
            } else {
                helper.setText(R.id.start_name_tv,vo.startName);
            }
            helper.setItemChildClickListener(R.id.reverse_tv);
        } else if ("3".equals(vo.type)) {
            helper.setText(R.id.title_tv, vo.title);
            helper.setText(R.id.start_name_tv, vo.upStation);
            helper.setItemChildClickListener(R.id.trans_detail_tv);
        }

        // The listener captures this row's vo, so a click reports the item bound here together
        // with the position the helper passes in.
        helper.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                switch (view.getId()) {
                    case R.id.reverse_tv:
                        mStartAndEndAdapterViewClick.reverseClick(vo, position);
                        break;
                    case R.id.trans_detail_tv:
                        mStartAndEndAdapterViewClick.transDetail(vo);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, position 0 still maps to the empty layout and the list is never read.
        if (getData().size() == 0) return R.layout.item_travel_null;
        LineBean vo = getData().get(position);
        if ("2".equals(vo.type)) {
            return R.layout.item_baseroutes1;
        } else if ("3".equals(vo.type)) {
            return R.layout.item_trans;
        } else {
            return R.layout.item_travel_null;
        }
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void showNoDataView(String msg) {
        LineBean vo = new LineBean();
        List<LineBean> list = new ArrayList<>();
        list.add(vo);
        updateData(list);
    }


    @Override
    public void updateData(List<LineBean> data) {
        // Null or empty input goes through showNoDataView, which calls back here with a one-item
        // list, so the recursion stops after one step.
        if ((data == null || data.size() == 0)) {
            showNoDataView("");
            return;
        }

        if (data != null) {
            // The caller's list is kept by reference and becomes the adapter's data.
            mData = data;
        } else {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    public interface StartAndEndAdapterViewClick {
        void reverseClick(LineBean vo, int position);

        void transDetail(LineBean vo);
    }
}
