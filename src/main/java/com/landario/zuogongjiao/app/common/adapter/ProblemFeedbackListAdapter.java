/*
 * Lists feedback problem types with the selected entries highlighted by their row background.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ProblemtypeListBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class ProblemFeedbackListAdapter extends RecyclerBaseAdapter<ProblemtypeListBean.ModelBean> {


    public ProblemFeedbackListAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }


    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object item) {
        ProblemtypeListBean.ModelBean modelBean = mData.get(position);
        TextView textView = helper.getTextView(R.id.tv_problem);
        textView.setText(modelBean.desciption);
        // Both branches set a color, so a recycled row never keeps a stale highlight. The selected
        // color is in ARGB form with alpha 0x66, which makes a translucent tint.
        if (modelBean.isSelect) {
            helper.getConvertView().setBackgroundColor(Color.parseColor("#66e8ffee"));
        } else {
            helper.getConvertView().setBackgroundColor(Color.parseColor("#ffffff"));
        }

    }

}
