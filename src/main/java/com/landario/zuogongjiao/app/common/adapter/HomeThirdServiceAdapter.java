/*
 * Binds each third-party service entry to a tile showing its logo, loaded with Glide, and its
 * name, using the layout passed to the constructor.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.FindFragmentBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class HomeThirdServiceAdapter extends RecyclerBaseAdapter<FindFragmentBean.ModelBean.ServiceListBean> {

    public HomeThirdServiceAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object o) {
        // Reads the item from mData by position and ignores the passed object.
        FindFragmentBean.ModelBean.ServiceListBean serviceListBeans = mData.get(position);
        ImageView iv = helper.getImageView(R.id.iv);
        Glide.with(mContext).load(serviceListBeans.navigationLogo).into(iv);
        helper.setText(R.id.name, serviceListBeans.navigationName);
    }
}
