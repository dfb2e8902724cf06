/*
 * Shows the booking-success screen. When either the order-detail text or the title bar's map area
 * is tapped, it starts the next screen and closes itself. The destination depends on the
 * "jumppage" extra read in initData. A value of 2 opens OrderActivity. Any other value, including
 * the default 1, opens a home screen chosen by the stored "home_type" setting and sets
 * Config.isjumpOrder to true.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.OrderActivity;

/**
 * 预定成功界面
 **/
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.map_btn)
    ImageView mMapBtn;
    @BindView(R.id.pay_success_order_detail)
    TextView mPaySuccessOrderDetail;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;

    /**
     * Read once in initData. It defaults to 1 when the extra is absent.
     */
    private int mJumppage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("预定成功");
        // The title bar's map button is reused as a home icon and made visible.
        mMapBtn.setImageResource(R.drawable.home);
        mMapBtn.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        mJumppage = intent.getIntExtra("jumppage", 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.pay_success_order_detail, R.id.rl_title_map})
    public void onClick(View view) {
        /*
         *   根据传入的 jumppage 决定跳转页面:
         *   2 跳转订单列表, 其他返回首页
         * */
        switch (view.getId()) {
            case R.id.pay_success_order_detail:
            case R.id.rl_title_map:
                if (mJumppage == 1) {
                    // A stored home_type of "1" selects HomeActivity. Any other value, or no
                    // stored value (default "0"), selects MainActivity.
                    if ("1".equals(SPUtils.getString("home_type", "0"))) {
                        Intent intent1 = new Intent(this, HomeActivity.class);
                        startActivity(intent1);
                    } else {
                        Intent intent2 = new Intent(UIUtils.getContext(), MainActivity.class);
                        startActivity(intent2);
                    }
                    // This global flag is set only on the two home branches, never when going to
                    // the order list.
                    Config.isjumpOrder = true;
                } else if (mJumppage == 2) {
                    Intent intent = new Intent(UIUtils.getContext(), OrderActivity.class);
                    startActivity(intent);
                } else {
                    if ("1".equals(SPUtils.getString("home_type", "0"))) {
                        Intent intent1 = new Intent(this, HomeActivity.class);
                        startActivity(intent1);
                    } else {
                        Intent intent2 = new Intent(UIUtils.getContext(), MainActivity.class);
                        startActivity(intent2);
                    }
                    Config.isjumpOrder = true;
                }
                // Both buttons finish this screen after starting the next one, so back navigation
                // does not return here.
                finish();
                break;

        }
    }

}
