/*
 * Shows the agreement screen by loading its layout and setting a fixed text in the title view the
 * layout holds.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

public class CustomLineAgreeActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_line_agree);
        ((TextView)findViewById(R.id.tv_bus_title)).setText("专线协议");
    }
}
