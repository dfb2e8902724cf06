/*
 * Shows one reminder's details with the standard title bar; the right-hand placemark block is
 * hidden. Tapping the remind-range row opens SetRemindRangeActivity, and the back button closes
 * the screen.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.UIUtils;

public class RemindDetailActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView mIvBackBtn;
    @BindView(R.id.map_btn)
    ImageView mIvRightImg;        //增加提醒的btn
    @BindView(R.id.rl_title_map)
    RelativeLayout mRlRightBtn;

    @BindView(R.id.tv_bus_title)
    TextView mTvTitle;

    @BindView(R.id.ll_right_block)
    LinearLayout mLlRightBlock;

    @BindView(R.id.rl_reminddetail_remindrange)
    RelativeLayout mRlRemindRange;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_remind_detail_layout);
        ButterKnife.bind(this);

        mIvRightImg.setImageResource(R.drawable.add);
        mIvRightImg.setVisibility(View.VISIBLE);
        mLlRightBlock.setVisibility(View.GONE);//去除右边的placemark
        mTvTitle.setText(UIUtils.getString(R.string.remindtitle));
    }


    /**
     * Three views route here. rl_title_map has no case, so its taps do nothing. The range row
     * opens SetRemindRangeActivity without any extras.
     */
    @OnClick({R.id.back_btn, R.id.rl_title_map, R.id.rl_reminddetail_remindrange})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_reminddetail_remindrange:
                intent = new Intent(this, SetRemindRangeActivity.class);
                startActivity(intent);
                break;
        }
    }
}
