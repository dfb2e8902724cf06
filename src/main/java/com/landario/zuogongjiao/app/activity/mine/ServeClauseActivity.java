/*
 * Shows the terms-of-service page. It inflates its layout, hides clause_ui_block and sets the
 * shared title text view to the page name.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.base.BaseActivity;

/**
 * 服务条款
 */

public class ServeClauseActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_serve_clause);
        findViewById(R.id.clause_ui_block).setVisibility(View.GONE); // the current app's back and title of the shared layout

        TextView mTvTitle = (TextView) findViewById(R.id.tv_bus_title);
        mTvTitle.setText("服务条款");
    }
}
