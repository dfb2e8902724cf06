/*
 * Shows the rider's current ride, read back as JSON from ACache under buy_bus_status_value, and
 * sends both the get-off and the help buttons to DownBusHelpActivity with that ride. When nothing
 * is stored, the JSON fails to parse, or msgData is missing, the screen says there is no ride
 * record and those buttons only show a toast.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BuyBusStatusBean;
import com.landario.zuogongjiao.app.common.utils.ACache;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

/**
 * 下车: shows the ride kept under "buy_bus_status_value" (stored when the rider got on);
 * getting off and help both lead to DownBusHelpActivity, which submits the get-off.
 */
public class BusDownActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    private TextView mInfo;

    private BuyBusStatusBean mBuyBusStatusBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bus_down;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("下车");
        mInfo = (TextView) findViewById(R.id.info);
        String value = ACache.get(this).getAsString("buy_bus_status_value");
        // isEmpty covers both a null result and an empty string, so Gson is only handed stored
        // text.
        if (!TextUtils.isEmpty(value)) {
            // A malformed entry is only logged; the bean stays null, so the no-record text shows
            // and the buttons stay blocked.
            try {
                mBuyBusStatusBean = new Gson().fromJson(value, BuyBusStatusBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mBuyBusStatusBean != null && mBuyBusStatusBean.getMsgData() != null) {
            mInfo.setText(mBuyBusStatusBean.getMsgData().getRouteName() + "  开往 " + mBuyBusStatusBean.getMsgData().getEndStation());
        } else {
            mInfo.setText("当前没有乘车记录");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.down_tv:
            case R.id.help_tv:
                // This is the same check as in initData, so DownBusHelpActivity is never started
                // without a ride.
                if (mBuyBusStatusBean == null || mBuyBusStatusBean.getMsgData() == null) {
                    ToastUtils.showShortToast(this, "当前没有乘车记录");
                    return;
                }
                Intent intent = new Intent(this, DownBusHelpActivity.class);
                // The ride goes over as an extra object; the next screen reads it under this key.
                intent.putExtra("bus_down_force_bean", mBuyBusStatusBean);
                startActivity(intent);
                break;
            // Closes this screen without submitting anything.
            case R.id.re_down_bus_tv:
                finish();
                break;
        }
    }
}
