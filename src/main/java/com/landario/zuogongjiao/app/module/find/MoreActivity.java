/*
 * Shows a titled screen: initView sets activity_more as the content view, binds mTvBusTitle and
 * then sets its text. The bind must follow setContentView so that the title view can be found.
 */
package com.landario.zuogongjiao.app.module.find;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

public class MoreActivity extends BaseActivity {


    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        mTvBusTitle.setText("更多选择");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
