/*
 * Renders the problem-feedback list from its records. The city name picks the row's icon and
 * title, readState toggles an unread dot, and the creation time and comment fill the other views.
 * Rows whose city is empty or equals "坐公交" get the app icon, no icon label and the title "坐公交".
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ProblemFeedBackListBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

/**
 * @Description: 问题反馈列表
 */

public class OpinionAdapter1 extends RecyclerBaseAdapter<ProblemFeedBackListBean.ModelBean.RecordsBean> {

    /**
     * Five circle backgrounds chosen by position modulo five, so adjacent city rows never share a
     * colour.
     */
    private Integer[] mIcons = new Integer[]{
            R.drawable.shape_message_circle_1,
            R.drawable.shape_message_circle_2,
            R.drawable.shape_message_circle_3,
            R.drawable.shape_message_circle_4,
            R.drawable.shape_message_circle_5,
    };

    public OpinionAdapter1(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_opinion);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object item) {
        ProblemFeedBackListBean.ModelBean.RecordsBean model = (ProblemFeedBackListBean.ModelBean.RecordsBean) item;
        String cityName = model.cityName;
        if (!TextUtils.isEmpty(cityName)) {
            if (cityName.equals("坐公交")) {
                helper.setBackgroundRes(R.id.message_re_bgicon, R.drawable.icon_news_app)
                        .setText(R.id.message_tv_icon_name, "")
                        .setText(R.id.message_tv_title, "坐公交");
            } else {
                // Position 7 gives 7 % 5 = 2, the third circle, with the city name drawn on it and
                // "公交" appended in the title.
                helper.setBackgroundRes(R.id.message_re_bgicon, mIcons[position % 5])
                        .setText(R.id.message_tv_icon_name, cityName)
                        .setText(R.id.message_tv_title, cityName + "公交");
            }
        } else {
            helper.setBackgroundRes(R.id.message_re_bgicon, R.drawable.icon_news_app)
                    .setText(R.id.message_tv_icon_name, "")
                    .setText(R.id.message_tv_title, "坐公交");
        }
        String readState = model.readState;
        // Only the value "1" shows the dot; null, empty or any other value hides it.
        if (!TextUtils.isEmpty(readState) && readState.equals("1")) {
            helper.setVisibility(R.id.message_point, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.message_point, View.GONE);
        }

        String createTime = model.createTime;
        // An empty createTime leaves message_tv_time as it was, so a reused row keeps the text set
        // for an earlier record; the comment below behaves the same way.
        if (!TextUtils.isEmpty(createTime)) {
            helper.setText(R.id.message_tv_time, DateUtils.formatDate2(createTime));
        }
        String comment = model.comment;
        if (!TextUtils.isEmpty(comment)) {
            helper.setText(R.id.message_tv_content, comment);
        }

    }
}
