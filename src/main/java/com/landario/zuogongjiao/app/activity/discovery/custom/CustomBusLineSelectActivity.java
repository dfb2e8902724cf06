/*
 * Lets the user pick the start and end points for a dedicated line, and shows the followed lines
 * through a CustomBusLineAdapter. The start row opens SelectCityActivity for a result, and
 * onActivityResult stores the chosen name and coordinates. The end row starts SelectCityActivity
 * directly and passes those start values along. The reverse button swaps which container holds the
 * start and end rows, and falg records the current arrangement.
 */
package com.landario.zuogongjiao.app.activity.discovery.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.transfer.SelectCityActivity;
import com.landario.zuogongjiao.app.adapter.CustomBusLineAdapter;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.SPUtils;

/**定制公交专线选择活动
 */

public class CustomBusLineSelectActivity extends BaseActivity {

    @BindView(R.id.tv_bus_title)
    TextView title;
    @BindView(R.id.custom_lv_focus)
    ListView mCustomLvFocus;        //定制公交已关注专线列表
    @BindView(R.id.travel_re_one)
    RelativeLayout travelReOne;
    @BindView(R.id.travel_re_two)
    RelativeLayout travelReTwo;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.reverse_btn)
    LinearLayout reverseBtn;        //逆向转换起点终点
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;

    /**
     * 0 means travelReOne holds startLocation and travelReTwo holds endLocation; 1 means the two
     * are swapped. Only changeOver changes it.
     */
    private int falg = 0;
    /**
     * Request code that onActivityResult matches to recognise a start-point result.
     */
    private final int START_CODE = 10;

    private String mStartAddress;
    /**
     * These start empty, so the end-row click uses the stored location until a start result
     * arrives; mStartAddress stays null until then.
     */
    private String mStartLng = "";
    private String mStartLat = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_custom_busline_select);
        ButterKnife.bind(this);
        title.setText("公交专线");
    }

    @Override
    protected void initData() {
        super.initData();
        CustomBusLineAdapter mLineAdapter = new CustomBusLineAdapter(context);
        mCustomLvFocus.setAdapter(mLineAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //按钮监听
    @OnClick({R.id.start_location, R.id.end_location, R.id.reverse_btn})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            //点击起点转到选择城市页面
            case R.id.start_location:
                intent = new Intent(CustomBusLineSelectActivity.this, SelectCityActivity.class);
                if (intent != null) {
                    // Sends falg 0 and isCustom true; the chosen place comes back through
                    // onActivityResult under START_CODE.
                    intent.putExtra("falg", 0);
                    intent.putExtra("isCustom", true);
                    startActivityForResult(intent, START_CODE);
                }
                break;
            //点击终点转到选择城市页面
            case R.id.end_location:
                intent = new Intent(CustomBusLineSelectActivity.this, SelectCityActivity.class);
                if (intent != null) {
                    intent.putExtra("falg", 1);
                    // The fallback applies when either coordinate is null or empty. Both values
                    // are read from the SPUtils keys startlat and startlng, defaulting to "0", and
                    // the address becomes 我的位置. For example, before any start pick mStartLng is
                    // "", so the stored values are sent.
                    if (mStartLat == null || mStartLng == null || mStartLng.equals("") || mStartLat.equals("")) {
                        mStartLat = SPUtils.getString("startlat", "0");
                        mStartLng = SPUtils.getString("startlng", "0");
                        mStartAddress = "我的位置";
                    }
                    //将起点的地址和经纬度作为参数放到跳转后的Activity中
                    intent.putExtra("StartLng", mStartLng);
                    intent.putExtra("StartLat", mStartLat);
                    intent.putExtra("StartAddress", mStartAddress);
                    intent.putExtra("isCustom", true);
                    // This is started without a request code, so nothing the picker returns for
                    // the end point comes back to this activity.
                    startActivity(intent);
                }
                break;
            //点击逆向按钮
            case R.id.reverse_btn:
                changeOver();
                break;

        }
    }

    //接收选择城市页面返回的起点
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used; a cancelled pick leaves the previous start values
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case START_CODE:
                    if (data != null) {
                        //根据要获取的内容获取Bundle对象
                        Bundle bundle = data.getExtras();
                        // The extras name, lng and lat replace all three start fields together.
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void changeOver() {
        if (falg == 0) {
            // Both containers are emptied first because a view that still has a parent cannot be
            // added to another. For example, with falg 0 the first tap moves endLocation into
            // travelReOne and sets falg to 1; a second tap restores the original order.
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
