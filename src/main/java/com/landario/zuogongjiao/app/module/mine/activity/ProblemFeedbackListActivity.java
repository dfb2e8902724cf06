/*
 * Shows a bottom-dialog list of problem types passed in through the intent and lets the user mark
 * one. On confirm it posts the marked item over the default EventBus and closes. Tapping a row
 * rebuilds mModelBeans from the original list with only that row flagged, then swaps it into the
 * adapter. position remembers the tap so confirm can fetch the same item from mModelBeans.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ProblemtypeListBean;
import com.landario.zuogongjiao.app.common.adapter.ProblemFeedbackListAdapter;
import com.landario.zuogongjiao.app.module.base.BaseBottomDialogActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProblemFeedbackListActivity extends BaseBottomDialogActivity implements BGAOnRVItemClickListener, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private ProblemFeedbackListAdapter mAdapter;
    private TextView mOk, mNo;
    private ProblemtypeListBean mProblemtypeListBean;
    private List<ProblemtypeListBean.ModelBean> mModelBeans = new ArrayList<>();
    /**
     * -1 means no row has been tapped yet, and confirm is ignored until one is.
     */
    private int position = -1;
    @Override
    protected void initView() {
        setContentView(R.layout.layout_problem_list);
    }

    @Override
    protected void initData() {
        super.initData();
        // The list must arrive under this key, because the adapter is first filled from its model.
        mProblemtypeListBean = (ProblemtypeListBean) getIntent().getSerializableExtra("mProblemtypeListBean");
        mRecyclerView = findViewById(R.id.problem_recycleview);
        mOk = findViewById(R.id.ok);
        mNo = findViewById(R.id.no);
        mOk.setOnClickListener(this);
        mNo.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProblemFeedbackListAdapter(mRecyclerView, R.layout.item_problem);
        mAdapter.updateData(mProblemtypeListBean.model);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRVItemClickListener(this);

    }


    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int positions) {
        position = positions;
        // The list is rebuilt from the untouched source list each time, so only one entry carries
        // the selected flag. For example, tapping index 2 of four rows yields false, false, true,
        // false.
        mModelBeans.clear();
        for (int i = 0; i < mProblemtypeListBean.model.size(); i++) {
            if (positions == i) {
                //选中
                mModelBeans.add(new ProblemtypeListBean.ModelBean(true, mProblemtypeListBean.model.get(i).id, mProblemtypeListBean.model.get(i).desciption));
            } else {
                //未选中
                mModelBeans.add(new ProblemtypeListBean.ModelBean(false, mProblemtypeListBean.model.get(i).id, mProblemtypeListBean.model.get(i).desciption));
            }
        }
        mAdapter.updateData(mModelBeans);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                if (position != -1) {
                    // Subscribers receive the new ModelBean copy with its selected flag set, not
                    // the object that came from the intent.
                    EventBus.getDefault().post(mModelBeans.get(position));
                    finish();
                }
                break;
            case R.id.no:
                finish();
                break;
        }
    }

}
