/*
 * Binds driving-school records into a RecyclerView. A record shows its name, licence type and
 * address, or an empty-state message and icon when its noData flag is set. getItemViewType picks
 * the matching layout from the same flag, so initData and the layout always agree on which views
 * exist.
 */
package com.landario.zuogongjiao.app.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.DrivingSchoolListBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class DrivingSchoolAdapter extends RecyclerBaseAdapter<DrivingSchoolListBean.ModelBean.RecordsBean> {

    /**
     * The layoutId given here goes to the base adapter, while the layout actually used is chosen
     * per item by getItemViewType.
     */
    public DrivingSchoolAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object t) {
        // Unlike getItemViewType, this reads the item from t rather than from the data list by
        // position.
        DrivingSchoolListBean.ModelBean.RecordsBean dataListBean = (DrivingSchoolListBean.ModelBean.RecordsBean) t;
        // The branch must follow the same flag as getItemViewType, because each layout contains
        // only its own view IDs.
        if (!dataListBean.noData) {
            helper.setText(R.id.driving_name, dataListBean.driverSchoolName);
            helper.setText(R.id.driving_type, "驾照类型：" + dataListBean.licenseType);
            helper.setText(R.id.driving_address, "地址：" + dataListBean.address);
        } else {
            helper.setText(R.id.null_tv_info, "暂无网上驾校");
            helper.setImageResource(R.id.null_iv_icon, R.drawable.icon_driving_school);
        }
    }


    @Override
    public int getItemViewType(int position) {
        DrivingSchoolListBean.ModelBean.RecordsBean dataListBean = (DrivingSchoolListBean.ModelBean.RecordsBean) getData().get(position);
        // Layout resource IDs serve directly as view type values.
        return (dataListBean.noData ? R.layout.item_driving_school1 : R.layout.item_driving_school);
    }
}
