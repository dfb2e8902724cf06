/*
 * Centered dialog listing the lines that pass a stop, titled with the string given as postion. The
 * root height is picked from the number of lines, and the list is filled from the data passed to
 * the constructor. Tapping a line opens RealTimeBusActivity for that line's route and direction.
 * The close icon is the only view wired to onClick.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.common.adapter.SiteElectronicMapDialogAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.module.home.RealTimeBusActivity;

import java.util.List;

/**
 * @Description: 站点经过的线路
 */
public class SiteElectronicMapDialog extends BaseDialog implements View.OnClickListener, BGAOnRVItemClickListener {
    private ImageView mIv_cancel;
    private TextView mTv_site_title;
    private RecyclerView mItem_site_map;
    /**
     * Title text shown at the top of the dialog.
     */
    private String postion = "";
    private LinearLayout mLl_root;
    private SiteElectronicMapDialogAdapter mAdapter;
    private Context mContext;
    /**
     * Its size is read once, in initRecycleView, to fix the dialog height.
     */
    private List<LineBean> mData;

    public SiteElectronicMapDialog(Context context, int themeResId, List<LineBean> data, String postion) {
        // The width is 285 dp converted by DisplayUtil for this screen.
        super(context, Gravity.CENTER, DisplayUtil.dip2px(context, 285));
        this.mData = data;
        this.postion = postion;
        this.mContext = context;
    }

    @Override
    public void initView() {
        setContentView(R.layout.item_site_electronic_map);
        mTv_site_title = (TextView) findViewById(R.id.tv_site_title);
        mItem_site_map = (RecyclerView) findViewById(R.id.item_site_map);
        mIv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        mLl_root = (LinearLayout) findViewById(R.id.ll_root);
        mTv_site_title.setText(postion);
        // Both calls run after the views are looked up, because both use them.
        initEvent();
        initRecycleView();
    }

    private void initRecycleView() {
        //根据线路数量调整弹窗高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLl_root.getLayoutParams();
        // Heights rise by about 52 dp per line, from 96 dp for one line up to 410 dp for seven. An
        // empty list and lists of eight or more both take the 500 dp fallback. Example: three
        // lines give dip2px(mContext, 201).
        if (mData.size() == 1) {
            params.height = DisplayUtil.dip2px(mContext, 96);
        } else if (mData.size() == 2) {
            params.height = DisplayUtil.dip2px(mContext, 148);
        } else if (mData.size() == 3) {
            params.height = DisplayUtil.dip2px(mContext, 201);
        } else if (mData.size() == 4) {
            params.height = DisplayUtil.dip2px(mContext, 253);
        } else if (mData.size() == 5) {
            params.height = DisplayUtil.dip2px(mContext, 306);
        } else if (mData.size() == 6) {
            params.height = DisplayUtil.dip2px(mContext, 358);
        } else if (mData.size() == 7) {
            params.height = DisplayUtil.dip2px(mContext, 410);
        } else {
            params.height = DisplayUtil.dip2px(mContext, 500);
        }
        // Setting the params back is what applies the new height.
        mLl_root.setLayoutParams(params);
        mItem_site_map.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SiteElectronicMapDialogAdapter(mItem_site_map, R.layout.item_site_electronic_map1);
        mItem_site_map.setAdapter(mAdapter);
        mAdapter.updateData(mData);
        // Item taps come back to onRVItemClick with the adapter position.
        mAdapter.setOnRVItemClickListener(this);
    }

    private void initEvent() {
        mIv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent intent = new Intent(mContext, RealTimeBusActivity.class);
        // Reads from the adapter's data, so the position matches the row shown. firstRouteId goes
        // out under the key routeid, and the dialog is left open.
        LineBean item = (LineBean) mAdapter.getData().get(position);
        intent.putExtra("routeid", item.firstRouteId);
        intent.putExtra("direction", item.direction);
        mContext.startActivity(intent);
    }
}
