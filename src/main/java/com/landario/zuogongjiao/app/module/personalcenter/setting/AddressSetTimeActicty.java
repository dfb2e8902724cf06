/*
 * Shows a bottom dialog with three wheels, for half of day, hour and tens of minutes, which
 * AddressManageActivity uses to pick commute times. It opens on the indices passed in the intent.
 * Confirm returns the selected indices with result code 0, while cancel just finishes and returns
 * no data. Turning the indices into a clock time is left to the caller.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.NumericWheelAdapter;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;
import com.landario.zuogongjiao.app.module.base.BaseBottomDialogActivity;

/**
 * 功能描述：设置上下班时间
 */

public class AddressSetTimeActicty extends BaseBottomDialogActivity {
    @BindView(R.id.settime_tv_title)
    TextView mSettimeTvTitle;
    @BindView(R.id.settime_noon)
    WheelView mSettimeNoon;
    @BindView(R.id.settime_hour)
    WheelView mSettimeHour;
    @BindView(R.id.settime_mins)
    WheelView mSettimeMins;

    @Override
    protected void initView() {
        // The wheels that initData uses are bound here.
        setContentView(R.layout.activity_address_set_time);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A value of -1 means the caller sent nothing, and that wheel then starts at item 0.
        int noonCurrentItem = intent.getIntExtra("noonCurrentItem", -1);
        int hourCurrentItem = intent.getIntExtra("hourCurrentItem", -1);
        int minsCurrentItem = intent.getIntExtra("minsCurrentItem", -1);

        mSettimeTvTitle.setText(title);
        //init noon
        initNoon();
        if (noonCurrentItem == -1) {
            mSettimeNoon.setCurrentItem(0);
        } else {
            mSettimeNoon.setCurrentItem(noonCurrentItem);
        }
        mSettimeNoon.setVisibleItems(4);
        //init hour
        initHour();
        if (hourCurrentItem == -1) {
            mSettimeHour.setCurrentItem(0);
        } else {
            mSettimeHour.setCurrentItem(hourCurrentItem);
        }
        mSettimeHour.setVisibleItems(4);
        //init mins
        initMins();
        if (minsCurrentItem == -1) {
            mSettimeMins.setCurrentItem(0);
        } else {
            mSettimeMins.setCurrentItem(minsCurrentItem);
        }
        mSettimeMins.setVisibleItems(4);


    }

    private void initMins() {
        // Six items, 0 to 5. The caller appends a 0 to the chosen index, so item 3 means 30
        // minutes.
        NumericWheelAdapter mMinsAdapter = new NumericWheelAdapter(this, 0, 5, "%02d");
        mMinsAdapter.setLabel("0分");
        mMinsAdapter.setTextSize(18);
        mSettimeMins.setViewAdapter(mMinsAdapter);
        mSettimeMins.setCyclic(false);
    }

    private void initHour() {
        // Twelve hours, 0 to 11, cyclic so the wheel wraps from 11 back to 0. The caller adds 12
        // when the noon wheel is at 1.
        NumericWheelAdapter mHourAdapter = new NumericWheelAdapter(this, 0, 11, "%02d");
        mHourAdapter.setLabel("点");
        mHourAdapter.setTextSize(18);
        mSettimeHour.setViewAdapter(mHourAdapter);
        mSettimeHour.setCyclic(true);
    }

    private void initNoon() {
        // Two items: 0 for morning and 1 for afternoon.
        NumericWheelAdapter mNoonAdapter = new NumericWheelAdapter(this, 0, 1, "%02d");
        mNoonAdapter.setLabel("午");
        mNoonAdapter.setTextSize(18);
        mSettimeNoon.setViewAdapter(mNoonAdapter);
        mSettimeNoon.setCyclic(false);
    }


    @OnClick({R.id.settime_tv_cancle, R.id.settime_tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settime_tv_cancle:
                // Finishing without setResult returns no data, which AddressManageActivity treats
                // as no change.
                finish();
                break;
            case R.id.settime_tv_sure:
                int noonItem = mSettimeNoon.getCurrentItem();
                int hourItem = mSettimeHour.getCurrentItem();
                int minsItem = mSettimeMins.getCurrentItem();
                Bundle bundle = new Bundle();
                bundle.putInt("noonCurrentItem", noonItem);
                bundle.putInt("hourCurrentItem", hourItem);
                bundle.putInt("minsCurrentItem", minsItem);
                // The extras are added onto the launching intent and overwrite the three index
                // keys it arrived with. Result code 0 is the value AddressManageActivity checks
                // for.
                setResult(0, getIntent().putExtras(bundle));
                finish();
                break;
        }
    }
}
