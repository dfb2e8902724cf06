/*
 * An activity whose initView is empty, so it inflates no layout and binds no views.
 */
package com.landario.zuogongjiao.app.activity.travel;

import com.landario.zuogongjiao.app.base.BaseActivity;

//收藏
public class Collection extends BaseActivity {



    @Override
    protected void initView() {
    }
}
