/*
 * Lists pushed messages. Each row shows the selected city's name, the push time, the title and the
 * content. Every message gets one of five background circles in turn, and a dot appears while it
 * is unread.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CustomMessageBean;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class CustomMessageAdapter extends RecyclerBaseAdapter<CustomMessageBean.DataBean.RecordsBean> {
    private Context context;
    /**
     * Read once when the adapter is built, with "" if no city was saved. A later city change shows
     * only in a new adapter.
     */
    private final String cityName;
    /**
     * Cycled by position, so the order here sets the colour sequence.
     */
    private Integer[] mIcons = {
            R.drawable.shape_message_circle_1,
            R.drawable.shape_message_circle_2,
            R.drawable.shape_message_circle_3,
            R.drawable.shape_message_circle_4,
            R.drawable.shape_message_circle_5
    };

    public CustomMessageAdapter(RecyclerView recyclerView, Context contex) {
        super(recyclerView, R.layout.item_custom_message);
        this.context = contex;
        cityName = SPUtils.getString("SelectCityName", "");
    }

    @Override
    public void initData(BGAViewHolderHelper viewHolderHelper, int position, Object model) {

        final CustomMessageBean.DataBean.RecordsBean objBean = mData.get(position);

        // For example, a saved city name X makes the title "X公交", and an empty name leaves just
        // "公交".
        viewHolderHelper.setText(R.id.message_tv_title, cityName + "公交");
        viewHolderHelper.setText(R.id.message_tv_icon_name, cityName);
        viewHolderHelper.setText(R.id.message_tv_time, objBean.getPushTime());
        viewHolderHelper.setText(R.id.message_tv_content, objBean.getTitle());
        viewHolderHelper.setText(R.id.message_tv_content_revert, objBean.getContent());
        // For example, position 7 gives index 2, which is shape_message_circle_3.
        viewHolderHelper.setBackgroundRes(R.id.message_re_bgicon, mIcons[position % 5]);
        // A read value of 0 means unread. Any other value hides the dot.
        if (objBean.getRead() == 0) {
            viewHolderHelper.setVisibility(R.id.message_point, View.VISIBLE);
        } else {
            viewHolderHelper.setVisibility(R.id.message_point, View.GONE);
        }


    }
}
