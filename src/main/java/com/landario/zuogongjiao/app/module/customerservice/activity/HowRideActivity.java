/*
 * Activity whose initView sets activity_how_ride as its content and binds or loads nothing else.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

public class HowRideActivity extends BaseActivity {


    @Override
    protected void initView() {
        setContentView(R.layout.activity_how_ride);
    }
}
