/*
 * Shows the settings screen. initView inflates the layout and binds the back button and the title,
 * initData sets the title text, and the click handler closes the screen when back is tapped.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.base.BaseActivity;

public class SettingsActivity extends BaseActivity {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_settings);
        // Binding has to follow setContentView because the annotated views are looked up in the
        // inflated layout, and initData relies on tvBusTitle already being bound.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvBusTitle.setText("设置");

    }

    @OnClick({R.id.back_btn, 2131689708, 2131689710, 2131689711, 2131689712, 2131689713, 2131689714,
            2131689715})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only this id has a case, so clicks on the other listed ids pass through the switch
            // with no effect.
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
