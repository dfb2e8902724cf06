/*
 * Renders a mixed search list in one RecyclerView: section titles, a my-location row, a delete
 * row, route results, station results and coordinate-only place results. getItemViewType picks a
 * layout for each item from its flags and ids, and initData fills the matching views. Route,
 * station and place names have the first match of the search key (set through setKey) coloured.
 * The my-location row reads the saved current position from SPUtils. The my-location and clear
 * buttons are registered as child click targets.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.SearchDataBean;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

/**
 * @description:搜索适配器
 */
public class SearchAdapter extends RecyclerBaseAdapter {

    /**
     * Search key to highlight; when it is empty, names are shown without colour.
     */
    private String key = "";
    /**
     * One builder and one span are shared across all rows and reused on every bind.
     */
    private SpannableStringBuilder mStyle = new SpannableStringBuilder();
    private ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.my_location));

    public SearchAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_line_layout);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object model) {
        SearchDataBean bean = (SearchDataBean) model;
        String titleName = bean.getTitleName();
        if (!TextUtils.isEmpty(titleName)) {
            helper.setText(R.id.search_title, titleName);
        } else {
            if (bean.isShowMyLocation()) {
                // An empty saved value leaves the row's text empty.
                String currentposition = SPUtils.getString("CurrentPosition", "");
                helper.setText(R.id.select_mylocation1, !TextUtils.isEmpty(currentposition) ? currentposition : "");
            } else {
                String routeid = bean.getRouteid();
                String stationid = bean.getStationid();
                String lat = bean.getLat();
                if (!TextUtils.isEmpty(routeid)) {
                    String routename = bean.getRoutename();
                    // Only the first occurrence is coloured. For example, key "10" in routename
                    // "110路" gives firstIndex 1, so characters 1 up to 3 (exclusive), "10", are
                    // coloured.
                    if (!TextUtils.isEmpty(key)) {
                        int firstIndex = routename.indexOf(key);
                        if (firstIndex != -1) {
                            // The shared builder is cleared before each reuse so text from a
                            // previously bound row is not carried into this one.
                            mStyle.clear();
                            mStyle.insert(0, routename);
                            mStyle.setSpan(mForegroundColorSpan, firstIndex, firstIndex + key.length(), 0x21);
                            helper.setText(R.id.search_line_route, mStyle);
                        } else
                            helper.setText(R.id.search_line_route, routename);
                    } else {
                        helper.setText(R.id.search_line_route, routename);
                    }

                    helper.setText(R.id.search_line_goto, "开往" + bean.getEndstation());
                } else if (!TextUtils.isEmpty(stationid) || !TextUtils.isEmpty(lat)) {
                    String name = bean.getName();
                    if (!TextUtils.isEmpty(key)) {
                        int firstIndex = name.indexOf(key);
                        if (firstIndex != -1) {
                            mStyle.clear();
                            mStyle.insert(0, name);
                            mStyle.setSpan(mForegroundColorSpan, firstIndex, firstIndex + key.length(), 0x21);
                            helper.setText(R.id.name, mStyle);
                        } else
                            helper.setText(R.id.name, name);
                    } else {
                        helper.setText(R.id.name, name);
                    }
                }
            }
        }

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, final int position) {
        helper.setItemChildClickListener(R.id.select_mylocation);
        helper.setItemChildClickListener(R.id.clear_btn);
    }

    @Override
    public int getItemViewType(int position) {
        SearchDataBean bean = (SearchDataBean) getData().get(position);
        String titleName = bean.getTitleName();

        // Checks run in a fixed order. A delete flag wins over the my-location flag, which wins
        // over a title. routeid is tested before stationid, and stationid before lat.
        if (bean.isShowDelete()) {
            return R.layout.search_adapter_delete;
        }
        if (bean.isShowMyLocation()) {
            return R.layout.search_adapter_mylocation;
        }
        if (!TextUtils.isEmpty(titleName)) {
            return R.layout.item_search_title;
        }
        String routeid = bean.getRouteid();
        String stationid = bean.getStationid();
        String lat = bean.getLat();
        if (!TextUtils.isEmpty(routeid)) {
            return R.layout.item_search_line_layout;
        }
        if (!TextUtils.isEmpty(stationid)) {
            return R.layout.item_search_address;
        }
        if (!TextUtils.isEmpty(lat)) {
            return R.layout.item_search_site;
        }
        // Items matching none of the checks fall back to the route layout.
        return R.layout.item_search_line_layout;

    }
}
