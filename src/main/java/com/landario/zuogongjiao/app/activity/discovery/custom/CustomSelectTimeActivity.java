/*
 * Collects a custom bus request: start and end points, a working time and an off-work time, then
 * submits it. Tapping a time row opens a WheelDateUtils picker built with that row's TextView. The
 * start and end rows open SelectCityActivity for results tagged START_CODE and END_CODE, and
 * onActivityResult stores and shows them. Submitting opens CustomBusLineListActivity and finishes
 * this screen, and the reverse button swaps the two location rows.
 */
package com.landario.zuogongjiao.app.activity.discovery.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.transfer.SelectCityActivity;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.WheelDateUtils;

/**定制公交选择时间活动
 */

public class CustomSelectTimeActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView title;
    @BindView(R.id.travel_re_one)
    RelativeLayout travelReOne;
    @BindView(R.id.travel_re_two)
    RelativeLayout travelReTwo;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.reverse_btn)
    LinearLayout reverseBtn;    //点击转换起点终点
    @BindView(R.id.travel_tv_togo)
    TextView travelTvTogo;
    @BindView(R.id.ll_working_time)
    LinearLayout llWorkingTime;
    @BindView(R.id.ll_off_work_time)
    LinearLayout llOffWorkTime;
    @BindView(R.id.tv_working_time)
    TextView tvWorkingTime;
    @BindView(R.id.tv_off_work_time)
    TextView tvOffWorkTime;
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;

    /**
     * 0 means startLocation sits in travelReOne and endLocation in travelReTwo; 1 means the two
     * are swapped.
     */
    private int falg = 0;
    /**
     * The two distinct request codes, 30 for start and 40 for end, let onActivityResult tell the
     * results apart.
     */
    private final int START_CODE = 30;
    private final int END_CODE = 40;

    /**
     * These hold the address and coordinates from the picker results and stay empty until a
     * matching result arrives.
     */
    private String mStartLng = "";
    private String mStartLat = "";
    private String mStartAddress = "";
    private String mEndAddress = "";
    private String mEndLng = "";
    private String mEndLat = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_custom_select_time);
        ButterKnife.bind(this);
        findViewById(R.id.custom_module_block).setVisibility(View.GONE); // the module/bus screens' block of the shared layout
        title.setText("定制公交");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.start_location, R.id.end_location, R.id.reverse_btn, R.id.ll_working_time, R.id.ll_off_work_time, R.id.custom_tv_commit, R.id.back_btn})
    public void onClick(View view) {
        Intent intent = null;
        WheelDateUtils timeUtils = null;
        switch (view.getId()) {
            //点击进入选择时间
            case R.id.ll_working_time:
                // Each click builds a new WheelDateUtils with that row's own TextView, then shows
                // it with the picker returned by getTimePick.
                timeUtils = new WheelDateUtils(this, tvWorkingTime);
                timeUtils.showPopwindow(timeUtils.getTimePick());
                break;
            case R.id.ll_off_work_time:
                timeUtils = new WheelDateUtils(this, tvOffWorkTime);
                timeUtils.showPopwindow(timeUtils.getTimePick());
                break;
            //提交定制公交
            case R.id.custom_tv_commit:
                // finish removes this screen after the list starts, so going back from the list
                // does not return here.
                intent = new Intent(CustomSelectTimeActivity.this, CustomBusLineListActivity.class);
                startActivity(intent);
                finish();
                break;
            //返回
            case R.id.back_btn:
                finish();
                break;
            //点击起点转到选择城市页面
            case R.id.start_location:
                intent = new Intent(CustomSelectTimeActivity.this, SelectCityActivity.class);
                if (intent != null) {
                    // The start request sends only falg 0; the end request below also adds
                    // isPackBusApply true.
                    intent.putExtra("falg", 0);
                    startActivityForResult(intent, START_CODE);
                }
                break;
            //点击终点转到选择城市页面
            case R.id.end_location:
                intent = new Intent(CustomSelectTimeActivity.this, SelectCityActivity.class);
                if (intent != null) {
                    intent.putExtra("falg", 1);
                    intent.putExtra("isPackBusApply", true);
                    startActivityForResult(intent, END_CODE);
                }
                break;
            //点击逆向按钮
            case R.id.reverse_btn:
                changeOver();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are read only when resultCode equals 0; any other code is ignored.
        if (resultCode == 0) {
            switch (requestCode) {
                case START_CODE:
                    if (data != null) {
                        //根据要获取的内容获取Bundle对象
                        Bundle bundle = data.getExtras();
                        // Each branch copies name, lng and lat from the extras into the start or
                        // end fields and shows the name.
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                    }
                    break;
                case END_CODE:
                    if (data != null) {
                        //根据要获取的内容获取Bundle对象
                        Bundle bundle = data.getExtras();
                        mEndAddress = bundle.getString("name");
                        mEndLng = bundle.getString("lng");
                        mEndLat = bundle.getString("lat");
                        travelTvTogo.setText(mEndAddress);
                        // Once a place is chosen, the end text also turns black_gray; the start
                        // text keeps its colour.
                        travelTvTogo.setTextColor(getResources().getColor(R.color.black_gray));
                    }
                    break;
            }
        }
    }

    private void changeOver() {
        if (falg == 0) {
            // Both containers are emptied first because a view that is still in a parent cannot be
            // added elsewhere. Tapping twice brings falg back to 0 and restores the original
            // order.
            travelReOne.removeAllViews();
            travelReTwo.removeAllViews();
            travelReOne.addView(endLocation);
            travelReTwo.addView(startLocation);
            falg = 1;
        } else {
            travelReOne.removeAllViews();
            travelReTwo.removeAllViews();
            travelReOne.addView(startLocation);
            travelReTwo.addView(endLocation);
            falg = 0;
        }
    }
}
