/*
 * Shows the agreement screen: initView inflates the agreement layout and puts the special-car
 * agreement heading into the shared title view.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

/**
 * 用车协议
 */
public class BusAgreeActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_bus_agree);
        TextView title = (TextView) findViewById(R.id.tv_bus_title);
        title.setText("专车协议");
    }
}
