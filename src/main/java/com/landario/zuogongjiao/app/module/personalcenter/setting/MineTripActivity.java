/*
 * Shows the trip screen in its empty state. initData sets the title, makes the no-trips panel
 * visible and fills it with a route icon and a message saying there are no trips yet.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

public class MineTripActivity extends BaseActivity {
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.trip_null)
    LinearLayout mTripNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;


    @Override
    public void initData(Bundle savedInstanceState) {

        mTitle.setText("我的行程");
        // The panel is made visible without any condition being checked first.
        mTripNull.setVisibility(View.VISIBLE);
        mNullIvIcon.setImageResource(R.drawable.icon_route);
        mNullTvInfo.setText("您暂时还没有行程！");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_trip;
    }
}
