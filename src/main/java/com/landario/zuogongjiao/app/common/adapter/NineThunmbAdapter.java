/*
 * Shows picture thumbnails, each with a delete badge. convert makes the badge visible and loads
 * the ThumbModel's URL into img_thumb with Glide, while dele_thumb and img_thumb are registered
 * for child clicks so the owner's listener can tell a delete tap from a tap on the picture.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ThumbModel;

import java.util.List;

class NineThunmbAdapter extends BaseQuickAdapter<ThumbModel, BaseViewHolder> {
    public NineThunmbAdapter(int layoutResId, List<ThumbModel> data) {
        super(layoutResId, data);
        // BRVAH 3 binds child clicks when a holder is made: register the ids up front too.
        addChildClickViewIds(R.id.dele_thumb, R.id.img_thumb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThumbModel item) {
        ImageView imageView = helper.getView(R.id.img_thumb);
        //显示删除角标
        helper.setVisible(R.id.dele_thumb,true);
        // Loading into a recycled ImageView replaces any request Glide still had running for that
        // view.
        Glide.with(imageView.getContext()).load(item.getUrl()).into(imageView);
        //删除图章监听
        addChildClickViewIds(R.id.dele_thumb);
        //图片点击监听
        addChildClickViewIds(R.id.img_thumb);

    }


}
