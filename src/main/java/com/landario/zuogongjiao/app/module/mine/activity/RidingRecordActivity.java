/*
 * Shows the ride records in two tabs, ordinary bus and custom bus, each a fragment in a pager
 * driven by the tab layout.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.CustomViewPager;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.mine.fragment.CommonBusFragment;
import com.landario.zuogongjiao.app.module.mine.fragment.CustomBusFragment;

import java.util.ArrayList;

/**
 * 乘车记录
 */
public class RidingRecordActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.home_view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.tv_bus_title)
    TextView tv_bus_title;
    /**
     * Tab titles; their order must match the order of the fragments added to mFragmentList.
     */
    private String[] mTitles = {"普通公交", "定制公交"};
    public ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_bus_title.setText("乘车记录");

        mViewPager.setPagingEnabled(false);
        mViewPager.setOffscreenPageLimit(2);
        // Overrides the limit of 2 set just above; only this later value stays in effect.
        mViewPager.setOffscreenPageLimit(0);
        // Cleared first so the list holds just the two fragments even if initData runs again.
        mFragmentList.clear();
        mFragmentList.add(CommonBusFragment.newInstance());
        mFragmentList.add(CustomBusFragment.newInstance());

        // Titles and fragments are paired by index, so both arrays must have the same length.
        tablayout.setViewPager(mViewPager, mTitles, this, mFragmentList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_riding_record;
    }


    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }
}
