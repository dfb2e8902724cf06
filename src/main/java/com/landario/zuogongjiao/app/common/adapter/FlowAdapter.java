/*
 * Shows problem types as selectable tags and paints each one from its bean's isSelect flag. The
 * adapter never changes the selection itself. A tap only reports the position to the registered
 * ItemClickListeer, so the caller has to update isSelect and refresh before the look changes.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ProblemtypeListBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class FlowAdapter extends RecyclerBaseAdapter {

    private ItemClickListeer itemClickListeer;

    public FlowAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, final int position, Object o) {
        ProblemtypeListBean.ModelBean modelBean = (ProblemtypeListBean.ModelBean) getData().get(position);
        // Selected tags get the filled background with white text; others get the plain background
        // with gray text.
        if (modelBean.isSelect) {
            helper.getTextView(R.id.flow_tv).setBackgroundResource(R.drawable.evaluate_normal2);
            helper.getTextView(R.id.flow_tv).setTextColor(Color.parseColor("#ffffff"));

        } else {
            helper.getTextView(R.id.flow_tv).setTextColor(Color.parseColor("#666666"));
            helper.getTextView(R.id.flow_tv).setBackgroundResource(R.drawable.normal_bg);
        }


        helper.setText(R.id.flow_tv, modelBean.desciption);
        // The position is captured at bind time. A tap with no listener set does nothing.
        helper.getView(R.id.flow_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListeer != null) {
                    itemClickListeer.onItemViewClick(position);
                }
            }
        });
    }

    public void setOnItemClickListeer(ItemClickListeer itemClickListeer1) {
        this.itemClickListeer = itemClickListeer1;
    }


    public interface ItemClickListeer {
        void onItemViewClick(int position);
    }

}
