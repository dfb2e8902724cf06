/*
 * An activity whose initView is empty, so it inflates no layout and binds no views.
 */
package com.landario.zuogongjiao.app.activity.travel;

import com.landario.zuogongjiao.app.base.BaseActivity;

//常用线路
public class CommLine extends BaseActivity {



    @Override
    protected void initView() {
    }
}
