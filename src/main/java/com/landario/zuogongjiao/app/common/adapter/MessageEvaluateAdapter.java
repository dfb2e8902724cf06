/*
 * Binds the user's evaluation messages into a RecyclerView. Each row gets a city badge and title,
 * an unread dot, the reply text, the send time and the user's own evaluation. The app-level
 * source, or a missing city name, gets the app icon and an app title. Other cities get one of five
 * coloured circle backgrounds chosen by position, with the city name inside.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MesssageEvaluateBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class MessageEvaluateAdapter extends RecyclerBaseAdapter<MesssageEvaluateBean.ModelBean.EvaluationListBean> {

    /**
     * Five badge backgrounds, used in turn by row position.
     */
    private Integer[] mIcons = new Integer[]{
            R.drawable.shape_message_circle_1,
            R.drawable.shape_message_circle_2,
            R.drawable.shape_message_circle_3,
            R.drawable.shape_message_circle_4,
            R.drawable.shape_message_circle_5
    };

    public MessageEvaluateAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_message_evaluate);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object object) {
        MesssageEvaluateBean.ModelBean.EvaluationListBean evaluationListBean = (MesssageEvaluateBean.ModelBean.EvaluationListBean) object;
        //标题
        String cityName = evaluationListBean.cityName;
        if(!TextUtils.isEmpty(cityName)){
            // The app's own name as cityName is treated like a missing city: app icon, an empty
            // badge label, and the app name as the title.
            if (cityName.equals("坐公交")) {
                helper.setBackgroundRes(R.id.message_re_bgicon, R.drawable.icon_news_app).setText(R.id.message_tv_icon_name, "").setText(R.id.message_tv_title, "坐公交");

            } else {
                // position % 5 cycles through the five circles. For example, position 7 gives
                // index 2, so that row uses shape_message_circle_3.
                helper.setBackgroundRes(R.id.message_re_bgicon, mIcons[position % 5]).setText(R.id.message_tv_icon_name, cityName).setText(R.id.message_tv_title, cityName + "公交");
            }
        }else{
            helper.setBackgroundRes(R.id.message_re_bgicon, R.drawable.icon_news_app).setText(R.id.message_tv_icon_name, "").setText(R.id.message_tv_title, "坐公交");
        }
        // The unread dot is shown only when a response exists and its readState is exactly "0". A
        // missing response, an empty state or any other value hides it.
        if (evaluationListBean.userEvaluationResponse!=null) {
            String readstatus = evaluationListBean.userEvaluationResponse.readState;
            if(!TextUtils.isEmpty(readstatus)&&readstatus.equals("0")){
                helper.setVisibility(R.id.message_point, View.VISIBLE);
            }else {
                helper.setVisibility(R.id.message_point, View.GONE);
            }

        } else {
            helper.setVisibility(R.id.message_point, View.GONE);
        }
        //回复内容
        if (evaluationListBean.userEvaluationResponse!=null) {
            String replyMsg = evaluationListBean.userEvaluationResponse.responseContent;

            if (!TextUtils.isEmpty(replyMsg)) {
                helper.setText(R.id.message_tv_content, "回复我：" + replyMsg);
            }else{
                helper.setText(R.id.message_tv_content, "回复我：");
            }
        }else{
            helper.setText(R.id.message_tv_content, "回复我：");
        }
        //发送时间
        String time = evaluationListBean.evaluationTime;
        // An empty evaluationTime leaves the time view unwritten, so a recycled row can keep the
        // previous time.
        if (!TextUtils.isEmpty(time)) {
            helper.setText(R.id.message_tv_time, DateUtils.formatDate2(time));
        }

        //我的评价
        String starContent = evaluationListBean.starContent;
        // The "my evaluation" label is always set, with the star content appended only when it is
        // non-empty.
        if(!TextUtils.isEmpty(starContent)){
            helper.setText(R.id.message_tv_content_revert, "我的评价："+starContent);
        }else{
            helper.setText(R.id.message_tv_content_revert, "我的评价：");
        }
    }

}
