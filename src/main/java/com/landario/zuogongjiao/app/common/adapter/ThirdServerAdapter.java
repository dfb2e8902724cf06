/*
 * Lists third-party services in two row kinds chosen by each ServiceListBean's type. Type 1 rows
 * use item_third_server and show a navigation name with a logo loaded by Glide, and every other
 * type uses item_third_server1. initData reads the bean from mData by position instead of using
 * the passed object.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ServiceListBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class ThirdServerAdapter extends RecyclerBaseAdapter<ServiceListBean> {

    public ThirdServerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_third_server);
    }

    @Override
    public void initData(BGAViewHolderHelper bgaViewHolderHelper, int i, Object o) {
        ServiceListBean serviceListBean = mData.get(i);
        int type = serviceListBean.type;
        // Types other than 0 and 1 bind nothing, so the row stays as inflated.
        switch (type) {
            case 0:
                // Only a type 0 row at position 0 hides view_jump; type 0 rows further down show
                // it.
                if (i == 0) {
                    bgaViewHolderHelper.setVisibility(R.id.view_jump, View.GONE);
                } else {
                    bgaViewHolderHelper.setVisibility(R.id.view_jump, View.VISIBLE);
                }
                bgaViewHolderHelper.setText(R.id.service_text, serviceListBean.title);
                break;
            case 1:
                bgaViewHolderHelper.setText(R.id.name, serviceListBean.navigationName);
                ImageView imageView = bgaViewHolderHelper.getImageView(R.id.iv);
                Glide.with(bgaViewHolderHelper.getConvertView().getContext()).load(serviceListBean.navigationLogo).into(imageView);
                break;
        }
    }

    @Override
    public int getItemViewType(int i) {
        ServiceListBean serviceListBean = getData().get(i);
        int type = serviceListBean.type;
        switch (type) {
            case 1:
                return R.layout.item_third_server;
        }

        return R.layout.item_third_server1;
    }
}
