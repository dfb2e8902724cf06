/*
 * Builds the home list from ServiceListBean items in two row shapes: type 2 rows use the titled
 * layout and every other type uses the service tile layout. getItemViewType returns the layout id
 * for each item. initData binds type 2 titles and type 3 tiles, while other types get the tile
 * layout with nothing bound. A title row's scan icon appears only when the saved selected city is
 * 邯郸, and taps on it go through the item child click listener.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ServiceListBean;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class HomeAdapter extends RecyclerBaseAdapter<ServiceListBean> {

    public HomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_type3_adapter);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object o) {
        ServiceListBean serviceListBean = (ServiceListBean) o;
        switch (serviceListBean.type) {
            case 2:
                // An empty title hides the title text, the scan icon and the divider, collapsing
                // the row.
                if (TextUtils.isEmpty(serviceListBean.title)) {
                    helper.setVisibility(R.id.text_tv2, View.GONE);
                    helper.setVisibility(R.id.iv_scan, View.GONE);
                    helper.setVisibility(R.id.line, View.GONE);
                } else {
                    // The selected city is read from preferences on every bind, so a city change
                    // shows once the list is rebound.
                    if ("邯郸".equals(SPUtils.getString("SelectCityName", ""))) {
                        helper.setVisibility(R.id.iv_scan, View.VISIBLE);
                    } else {
                        helper.setVisibility(R.id.iv_scan, View.GONE);
                    }
                    helper.setText(R.id.text_tv2, "" + serviceListBean.title);
                    helper.setVisibility(R.id.text_tv2, View.VISIBLE);
                    helper.setVisibility(R.id.line, View.VISIBLE);
                }
                break;
            case 3:
                helper.setText(R.id.name_tv, serviceListBean.navigationName);
                ImageView iconImg = helper.getImageView(R.id.icon_img);
                // Loads the logo through Glide using the adapter's context.
                Glide.with(mContext).load(serviceListBean.navigationLogo).into(iconImg);
                break;
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
       helper.setItemChildClickListener(R.id.iv_scan);
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, falls back to the base adapter's view type.
        if (getData().size() == 0) {
            return super.getItemViewType(position);
        }else {
            ServiceListBean serviceListBean = getData().get(position);
            if (serviceListBean.type == 2) {
                return R.layout.home_type2_adapter;
            }
            return R.layout.home_type3_adapter;
        }
    }


}
