/*
 * Binds riding-record rows. Each record is either a placeholder (noData) with its own layout and
 * no bound fields, or a real trip showing route name, charged amount, formatted boarding time and
 * an evaluate button. getItemViewType picks the layout from the noData flag and initData fills
 * only real records. setItemChildListener makes the evaluate button clickable on its own.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.RidingRecordListBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

/**
 *乘车记录
 */
public class RidingRecordAdapter extends RecyclerBaseAdapter<RidingRecordListBean.ModelBean.RecordsBean> {

    public RidingRecordAdapter(RecyclerView recyclerView, int id) {
        super(recyclerView, id);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object model) {
        RidingRecordListBean.ModelBean.RecordsBean recordsBean = (RidingRecordListBean.ModelBean.RecordsBean) model;
        // Placeholder records are left untouched here; their layout comes from getItemViewType.
        if (!recordsBean.noData) {
            helper.setText(R.id.item_bus_num, recordsBean.routeName);
            // The amount is shown as a deduction, so an amount of 2 reads "-2元".
            helper.setText(R.id.item_ticket_price, "-" + recordsBean.amount+"元");
            helper.setText(R.id.item_ticket_month1, DateUtils.formatDate3(recordsBean.upSwipeUtcTime));
            // Status "0" shows the green "评价" prompt and "1" shows the grey "已评价" label. Any other
            // value leaves the button as it was last drawn.
            if ("0".equals(recordsBean.commentStatus)) {
                helper.setBackgroundRes(R.id.item_evaluate, R.drawable.evaluate_normal);
                helper.setTextColor(R.id.item_evaluate, Color.parseColor("#2AB650"));
                helper.setText(R.id.item_evaluate, "评价");
            } else if ("1".equals(recordsBean.commentStatus)) {
                helper.setBackgroundRes(R.id.item_evaluate, R.drawable.evaluate_selecter);
                helper.setTextColor(R.id.item_evaluate, Color.parseColor("#999999"));
                helper.setText(R.id.item_evaluate, "已评价");
            }
        }
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.item_evaluate);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type returned is a layout resource id, chosen from the same noData flag that
        // initData checks.
        RidingRecordListBean.ModelBean.RecordsBean recordsBean = (RidingRecordListBean.ModelBean.RecordsBean) getData().get(position);
        if (recordsBean.noData) {
            return R.layout.item_ridingrecord1;
        } else {
            return R.layout.item_ridingrecord;
        }
    }
}
