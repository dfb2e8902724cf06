/*
 * Shows a bottom-dialog wheel for choosing the longest walking distance and hands the choice to
 * SubscribeActivity. initView inflates the layout and binds the wheel. initData fills the wheel
 * and copies the route extras from the launching intent into fields. On confirm, onClick turns
 * wheel index 0, 1 or 2 into the string "100", "300" or "500", attaches it with the copied route
 * extras, starts SubscribeActivity and closes itself. Cancel only closes.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.SeatWheelAdapter;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;
import com.landario.zuogongjiao.app.module.base.BaseBottomDialogActivity;

/**
 * 步行距离
 */

public class WalkDistanceActivtity extends BaseBottomDialogActivity {

    /**
     * Read once, on confirm; its current index is the only input that decides the maxWalkDistance
     * extra.
     */
    @BindView(R.id.walk_distance_wv)
    WheelView mWalkDistanceWv;
    /**
     * Passed through unchanged; getIntExtra makes it 0 when the launching intent has no
     * "busDistance".
     */
    private int mBusDistance;
    /**
     * These empty defaults are replaced in initData; getStringExtra returns null for an absent
     * key, so any of these can be null and is forwarded as null.
     */
    private String mInitialStartLat = "";
    private String mInitialStartLon = "";
    private String mInitialStartPlace = "";
    private String mInitialEndLat = "";
    private String mInitialEndLon = "";
    private String mInitialEndPlace = "";


    @Override
    protected void initView() {
        setContentView(R.layout.activity_walk_distance);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The wheel is filled before the extras are read, so the wheel setup does not depend on
        // them.
        initWalk();
        Intent previousIntent = getIntent();
        mBusDistance = previousIntent.getIntExtra("busDistance", 0);
        mInitialStartLat = previousIntent.getStringExtra("initialStartLat");
        mInitialStartLon = previousIntent.getStringExtra("initialStartLon");
        mInitialStartPlace = previousIntent.getStringExtra("initialStartPlace");
        mInitialEndLat = previousIntent.getStringExtra("initialEndLat");
        mInitialEndLon = previousIntent.getStringExtra("initialEndLon");
        mInitialEndPlace = previousIntent.getStringExtra("initialEndPlace");
    }

    private void initWalk() {
        // onClick only handles indexes 0 to 2, so the wheel's items are expected to map onto those
        // three distances.
        SeatWheelAdapter walkDistanceAdapter = new SeatWheelAdapter(this, 3, "walk");
        walkDistanceAdapter.setTextSize(18);
        mWalkDistanceWv.setViewAdapter(walkDistanceAdapter);
        mWalkDistanceWv.setCyclic(false);
        // Preselects index 1, which a confirm with no scrolling turns into "300".
        mWalkDistanceWv.setCurrentItem(1);
        // 设置滑轮滚动的item个数
        mWalkDistanceWv.setVisibleItems(4);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick({R.id.walk_distance_tv_cancle,R.id.walk_distance_tv_sure})
    public  void onClick(View view){
        switch (view.getId()) {
            case R.id.walk_distance_tv_cancle:
                finish();
                break;
            case R.id.walk_distance_tv_sure:
                // Traced mapping: index 0 sends "100", 1 sends "300", 2 sends "500", all as
                // strings. Any other index reaches the default branch and sends no maxWalkDistance
                // extra at all.
                int item = mWalkDistanceWv.getCurrentItem();
                Intent intent = new Intent(UIUtils.getContext(), SubscribeActivity.class);
                switch (item) {
                    case 0:
                        intent.putExtra("maxWalkDistance", "100");
                        break;
                    case 1:
                        intent.putExtra("maxWalkDistance", "300");
                        break;
                    case 2:
                        intent.putExtra("maxWalkDistance", "500");
                        break;
                    default:
                        break;
                }
                // The route values are sent back exactly as received, so SubscribeActivity gets
                // the same start and end as before the dialog opened.
                intent.putExtra("busDistance", mBusDistance);
                intent.putExtra("initialStartLat", mInitialStartLat);
                intent.putExtra("initialStartLon", mInitialStartLon);
                intent.putExtra("initialStartPlace", mInitialStartPlace);
                intent.putExtra("initialEndLat", mInitialEndLat);
                intent.putExtra("initialEndLon", mInitialEndLon);
                intent.putExtra("initialEndPlace", mInitialEndPlace);
                startActivity(intent);
                overridePendingTransition(R.anim.push_bottom_in, 0);
                // Finishing after starting SubscribeActivity keeps this dialog off the back stack.
                finish();

                break;



        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
