/*
 * Screen where the user picks a start place and an end place, each through SelectCityActivity
 * launched for a result, and can swap which row sits on top. onClick sends each tap one of four
 * ways: open the order list, start a selection with START_CODE, start one with END_CODE, or call
 * changeOver. onActivityResult then uses the request code to store the returned name and
 * coordinates and show the name. falg records which arrangement changeOver last produced, so
 * repeated taps alternate. initView binds the views, so it must run before initListener uses them.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.transfer.SelectCityActivity;
import com.landario.zuogongjiao.app.base.BaseActivity;

public class PackBusInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.discover_order_tv_sure)
    TextView mSure;
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.travel_re_one)
    RelativeLayout travelReOne;
    @BindView(R.id.travel_re_two)
    RelativeLayout travelReTwo;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.reverse_btn)
    LinearLayout reverseBtn;

    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.travel_tv_togo)
    TextView travelTvTogo;

    /**
     * 0 while travelReOne holds startLocation and travelReTwo holds endLocation, 1 after a swap;
     * only changeOver reads or writes it.
     */
    private int falg = 0;

    /**
     * Request codes given to startActivityForResult; onActivityResult uses them to route a
     * returned place to the start or end fields, so the two must differ.
     */
    private final int START_CODE = 30;
    private final int END_CODE = 40;
    /**
     * These start empty and are overwritten only when a selection comes back with data.
     */
    private String mStartLng = "";
    private String mStartLat = "";
    private String mStartAddress = "";

    private String mEndAddress = "";
    private String mEndLng = "";
    private String mEndLat = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_discover_info);
        ButterKnife.bind(this);
        findViewById(R.id.info_module_block).setVisibility(View.GONE); // the module/bus screens' block of the shared layout
        mTitle.setText(getResources().getString(R.string.discovery_info));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mSure.setOnClickListener(this);
        reverseBtn.setOnClickListener(this);
        startLocation.setOnClickListener(this);
        endLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.discover_order_tv_sure:
                Intent intent2 = new Intent(this, PackBusMyOrderActivity.class);
                if (intent2 != null) {
                    startActivity(intent2);
                }

                break;
            case R.id.start_location:
                // The extra "falg" is 0 for the start request and 1 for the end request; only the
                // end request also sends isPackBusApply set to true.
                Intent intent = new Intent(this, SelectCityActivity.class);
                if (intent != null) {
                    intent.putExtra("falg", 0);
                    startActivityForResult(intent, START_CODE);
                }
                break;
            case R.id.end_location:
                Intent intent1 = new Intent(this, SelectCityActivity.class);
                if (intent1 != null) {
                    intent1.putExtra("falg", 1);
                    intent1.putExtra("isPackBusApply", true);
                    startActivityForResult(intent1, END_CODE);
                }
                break;
            case R.id.reverse_btn:
                changeOver();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 0 is read; any other code leaves the stored places and texts unchanged.
        // Request code 30 fills the start fields, 40 the end fields, and only the end text also
        // has its colour set to black_gray.
        if (resultCode == 0) {
            switch (requestCode) {
                case START_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                    }
                    break;
                case END_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mEndAddress = bundle.getString("name");
                        mEndLng = bundle.getString("lng");
                        mEndLat = bundle.getString("lat");
                        travelTvTogo.setText(mEndAddress);
                        travelTvTogo.setTextColor(getResources().getColor(R.color.black_gray));
                    }
                    break;
            }
        }
    }
    /**
     * Both containers are emptied before either addView, because a view still attached to one
     * parent cannot be added to another. Example: with falg 0, endLocation goes into travelReOne,
     * startLocation into travelReTwo and falg becomes 1; the next call restores the order and sets
     * falg back to 0.
     */
    private void changeOver() {
        if (falg == 0) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
