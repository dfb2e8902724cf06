/*
 * Lists labels the user has already chosen, so every item gets the same selected look: its
 * selectLabelName in green on evaluate_normal3, with no unselected branch. The caller passes the
 * row layout, which must hold flow_tv.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.HasEvaluateBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class NewEvaluateAdapter1 extends RecyclerBaseAdapter {
    public NewEvaluateAdapter1(RecyclerView recyclerView, int res) {
        super(recyclerView, res);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object item) {
        HasEvaluateBean.ModelBean.UserEvaluationLabelListBean bean = (HasEvaluateBean.ModelBean.UserEvaluationLabelListBean) item;
        helper.setText(R.id.flow_tv, bean.selectLabelName);
        helper.setTextColor(R.id.flow_tv, Color.parseColor("#2AB650"));
        helper.setBackgroundRes(R.id.flow_tv, R.drawable.evaluate_normal3);
    }
}
