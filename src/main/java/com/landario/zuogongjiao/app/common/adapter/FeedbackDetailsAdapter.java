/*
 * Renders a feedback conversation in which each entry's type picks both its layout and the fields
 * that are bound. getItemViewType maps type 2 to the second detail layout and every other type to
 * the first. initData then fills the views for type 1 or type 2. Type 1 rows show the profile
 * image stored in login preferences and fall back to a default head icon.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.FeedBackDetailsBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class FeedbackDetailsAdapter extends RecyclerBaseAdapter {
    public FeedbackDetailsAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object o) {
        // The cast requires every item in the list to be a FeedBackDetailsBean list entry.
        FeedBackDetailsBean.ModelBean.ListBean listBean = (FeedBackDetailsBean.ModelBean.ListBean) o;
        // Types other than 1 and 2 get the first layout from getItemViewType, but no fields are
        // bound here.
        switch (listBean.type) {
            case 1:
                //用户端
                helper.setText(R.id.service_username, listBean.commentPerson);
                helper.setText(R.id.service_time, DateUtils.formatDate2(listBean.createTime));
                helper.setText(R.id.service_content, listBean.comment);
                // The avatar comes from saved preferences, not from the entry, so every type 1 row
                // shows the same picture.
                String service_url = LoginSpUtils.getString("profile_image_url",
                        "");
                ImageView serviceTitleIv = helper.getImageView(R.id.service_iv_title);
                // An empty value or the literal placeholder "image" means no avatar is stored, so
                // the default icon is used.
                if (TextUtils.isEmpty(service_url)||service_url.equals("image")) {
                    serviceTitleIv.setImageResource(R.drawable.icon_head);
                } else {
                    Glide.with(helper.getConvertView().getContext()).load(service_url).into(serviceTitleIv);
                }

                break;
            case 2:
                //客服端
                helper.setText(R.id.tv_username, listBean.cityName);
                helper.setText(R.id.user_time, DateUtils.formatDate2(listBean.createTime));
                helper.setText(R.id.user_content, listBean.comment);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        FeedBackDetailsBean.ModelBean.ListBean listBean = (FeedBackDetailsBean.ModelBean.ListBean) mData.get(position);
        // Layout resource ids serve as the view type values.
        int type = R.layout.item_feedback_details;
        switch (listBean.type) {
            // default falls through to case 1, so unknown types use the first layout.
            default:
            case 1:
                type = R.layout.item_feedback_details;
                break;
            case 2:
                type = R.layout.item_feedback_details1;
                break;
        }
        return type;
    }
}
