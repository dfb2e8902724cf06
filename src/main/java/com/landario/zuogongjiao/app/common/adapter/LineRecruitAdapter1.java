/*
 * Lists submitted enterprise-line requests from EnterpriseLine items, or one "no submission
 * record" status row when an item is flagged isListNull. getItemViewType picks the status layout
 * or the line layout from that flag, and initData fills the route, boarding and alighting times
 * and the expected passenger count.
 */
package com.landario.zuogongjiao.app.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.EnterpriseLine;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class LineRecruitAdapter1 extends RecyclerBaseAdapter {

    public LineRecruitAdapter1(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_line_recruit1);
    }


    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object object) {
        // Unlike getItemViewType, which reads mData by position, this casts the object argument,
        // so that argument must be the EnterpriseLine at the same position.
        EnterpriseLine enterpriseLine = (EnterpriseLine) object;
        if (enterpriseLine.isListNull) {
            helper.setBackgroundRes(R.id.null_iv_icon, R.drawable.icon_recording);
            helper.setText(R.id.null_tv_info, "暂无提交记录");
        } else {
            //线路名称
            helper.setText(R.id.custom_line_title, enterpriseLine.upName + " — " + enterpriseLine.downName);
            //上车时间
            helper.setText(R.id.custom_line_uptime, "上车时间："+enterpriseLine.upTime);

            // Alighting time, shown in the same label-plus-value form as the boarding time above
            // it.
            helper.setText(R.id.custom_line_downtime, "下车时间："+enterpriseLine.downTime);
            //乘车人数
            helper.setText(R.id.custom_line_people_num, "预计乘车人数:" + enterpriseLine.peopleNumber+"人");

        }
    }

    @Override
    public int getItemViewType(int position) {
        EnterpriseLine enterpriseLine = (EnterpriseLine) mData.get(position);
        // Layout ids double as view types, keeping the status layout and the line layout in
        // separate recycle pools.
        return enterpriseLine.isListNull ? R.layout.layout_null_info : R.layout.item_line_recruit1;
    }

}
