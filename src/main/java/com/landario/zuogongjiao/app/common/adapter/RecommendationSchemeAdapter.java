/*
 * Binds one recommended transit scheme per row. A transfer scheme (type "3") shows two route names
 * cut from its title. Any other type shows its single route name and hides the second route. Every
 * row then shows walking distance, stop count, fare and boarding stop with unit suffixes.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

/**
 * 推荐线路
 */
public class RecommendationSchemeAdapter extends RecyclerBaseAdapter {

    public RecommendationSchemeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_recommendation_scheme);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object model) {
        LineBean lineBean = (LineBean) model;
        // For type "3" the title is split at "转", so "1路 转 5路" yields "1路" and "5路" after
        // trimming. An empty or null title skips the text update.
        if ("3".equals(lineBean.type)) {
            helper.setVisibility(R.id.scheme_route_to, View.VISIBLE);
            helper.setVisibility(R.id.scheme_route_two, View.VISIBLE);
            String title = lineBean.title;
            if (!TextUtils.isEmpty(title)) {
                String[] separated = title.split("转");
                String station1 = separated[0].trim();
                String station2 = separated[1].trim();
                helper.setText(R.id.scheme_route_one, station1);
                helper.setText(R.id.scheme_route_two, station2);
            }
        } else {
            helper.setText(R.id.scheme_route_one, lineBean.routeName);
            helper.setVisibility(R.id.scheme_route_to, View.GONE);
            helper.setVisibility(R.id.scheme_route_two, View.GONE);
        }
        // Values are concatenated as they are, so an allWalk of 350 reads "350米" and a money of 2
        // reads "2元".
        helper.setText(R.id.scheme_wolk, lineBean.allWalk + "米");
        helper.setText(R.id.scheme_stations, lineBean.stations+"站");
        helper.setText(R.id.scheme_money, lineBean.money+"元");
        helper.setText(R.id.scheme_upstation, lineBean.upStation+"上车");
    }
    
}
