/*
 * An activity whose initView is empty, so it inflates no layout and binds no views.
 */
package com.landario.zuogongjiao.app.activity.travel;

import com.landario.zuogongjiao.app.base.BaseActivity;

//专线公交
public class SpecialBus extends BaseActivity {



    @Override
    protected void initView() {
    }
}
