package com.landario.zuogongjiao.app.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ThumbModel;

import java.util.List;

/**
 * Thumbnail grid. Each cell loads its URL with Glide and always shows a delete badge.
 */
class NineThunmbAdapter extends BaseQuickAdapter<ThumbModel, BaseViewHolder> {
    public NineThunmbAdapter(int layoutResId, List<ThumbModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThumbModel item) {
        ImageView imageView = helper.getView(R.id.img_thumb);
        //显示删除角标
        helper.setVisible(R.id.dele_thumb,true);
        Glide.with(imageView.getContext()).load(item.getUrl()).into(imageView);
        //删除图章监听
        helper.addOnClickListener(R.id.dele_thumb);
        //图片点击监听
        helper.addOnClickListener(R.id.img_thumb);

    }


}
