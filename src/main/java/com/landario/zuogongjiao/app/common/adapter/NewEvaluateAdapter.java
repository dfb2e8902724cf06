/*
 * Shows each evaluation label as a tag whose look follows its selection: the description becomes
 * the text, then isCheck picks green text on evaluate_normal3 or grey text on normal_bg1. The
 * caller supplies the row layout, which must contain flow_tv.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.StarLabelBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class NewEvaluateAdapter extends RecyclerBaseAdapter {
    public NewEvaluateAdapter(RecyclerView recyclerView, int res) {
        super(recyclerView, res);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object item) {
        StarLabelBean.ModelBean data = (StarLabelBean.ModelBean) item;
        helper.setText(R.id.flow_tv, data.desciption);
        // Both branches set colour and background, so a recycled tag never keeps the other state's
        // look.
        if (data.isCheck) {
            helper.setTextColor(R.id.flow_tv, Color.parseColor("#2AB650"));
            helper.setBackgroundRes(R.id.flow_tv, R.drawable.evaluate_normal3);
        } else {
            helper.setTextColor(R.id.flow_tv, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.flow_tv, R.drawable.normal_bg1);
        }
    }
}
