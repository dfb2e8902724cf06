/*
 * Shows the terms-of-service screen with its own layout, setting the title text and hiding the
 * scan icon and the clause_ui_block view in initData.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

public class ServeClauseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_serve_clause;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.tv_bus_title);
        findViewById(R.id.iv_scan).setVisibility(View.GONE);
        findViewById(R.id.clause_ui_block).setVisibility(View.GONE); // the current app's back and title of the shared layout
        title.setText("服务条款");

    }

}
