/*
 * Fills nearby-station rows from StationListBean items, where one bean type carries three row
 * kinds: an empty-list placeholder, a progress row and a station row. getItemViewType picks the
 * layout for each item, and initData fills the views of that layout, showing name, distance in
 * metres and the routes that stop there.
 */
package com.landario.zuogongjiao.app.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.StationListBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class NearSiteAdapter extends RecyclerBaseAdapter {

    public NearSiteAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_near_site);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object item) {
        StationListBean bean = (StationListBean) item;
        // The placeholder row only gets an icon and the "no nearby stations" text.
        if (bean.isListNull) {
            helper.setImageResource(R.id.null_img, R.drawable.icon_site);
            helper.setText(R.id.null_text, "暂无附近站点");
        } else if (bean.isProgress) {

        } else {
            String cont = bean.name;
            helper.setText(R.id.tv_station_name, cont + "");
            helper.setText(R.id.tv_distance, bean.distance + "m");
            String bus="";
            if (bean.routeNameList != null && bean.routeNameList.size() > 0) {
                // Route names are joined with "、" and nothing after the last: ["1路","2路"] gives
                // "1路、2路".
                for (int i = 0; i < bean.routeNameList.size(); i++) {
                    if (i==bean.routeNameList.size()-1){
                        bus +=bean.routeNameList.get(i);
                    }else {
                        bus +=bean.routeNameList.get(i)+"、";
                    }
                }
                helper.setText(R.id.more_bus, bus);
            } else {
                // An empty or missing route list still sets more_bus, so a recycled row shows no
                // routes from an earlier station.
                bus="";
                helper.setText(R.id.more_bus, bus);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (((StationListBean) mData.get(position)).isProgress) {
            // The layout id doubles as the view type; if both flags are set, isProgress wins.
            return R.layout.item_progress;
        } else if (((StationListBean) mData.get(position)).isListNull) {
            return R.layout.item_null;
        } else {
            return R.layout.item_near_site;
        }
    }
}
