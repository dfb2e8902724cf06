/*
 * Lets the user fill in a bus charter request: choose a trip kind with three radio buttons, pick
 * dates and times, and choose start and end places. initView sets the layout and binds views,
 * initData shows the single-trip panel, and initListener hooks the radio group and the next
 * button. Taps on time rows open a date-and-time wheel for the matching text view. Taps on the
 * location rows start SelectCityActivity for a result, and onActivityResult stores the returned
 * name and coordinates and shows the name. The reverse button swaps the two location rows on
 * screen, with falg remembering the current order, and the next button opens PackBusInfoActivity
 * with a bare intent.
 */
package com.landario.zuogongjiao.app.activity.discovery.packbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.transfer.SelectCityActivity;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.WheelDateUtils;

public class PackBusApplyActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.apply_rb_1)
    RadioButton mApplyRb1;
    @BindView(R.id.apply_rb_2)
    RadioButton mApplyRb2;
    @BindView(R.id.apply_rb_3)
    RadioButton mApplyRb3;
    @BindView(R.id.apply_radio)
    RadioGroup mApplyRadio;
    @BindView(R.id.apply_single)
    LinearLayout mApplySingle;
    @BindView(R.id.apply_double)
    LinearLayout mApplyDouble;
    @BindView(R.id.apply_all_day)
    LinearLayout mApplyAllDay;
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.tv_single_time)
    TextView tvSingleTime;
    @BindView(R.id.et_single_riding)
    EditText etSingleRiding;
    @BindView(R.id.tv_round_trip_go_time)
    TextView tvRoundTripGoTime;
    @BindView(R.id.tv_round_trip_back_time)
    TextView tvRoundTripBackTime;
    @BindView(R.id.et_round_trip_riding)
    EditText etRoundTripRiding;
    @BindView(R.id.tv_all_day_start_time)
    TextView tvAllDayStartTime;
    @BindView(R.id.tv_all_day_end_time)
    TextView tvAllDayEndTime;
    @BindView(R.id.et_all_day)
    EditText etAllDay;
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.travel_tv_togo)
    TextView travelTvTogo;
    @BindView(R.id.discover_order_tv_next)
    TextView mDiscoverOrderTvNext;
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
    /**
     * Replaced by a fresh instance on each time-row tap, so only the most recent wheel is
     * referenced.
     */
    private WheelDateUtils wheelDate;
    /**
     * 0 while startLocation sits in travelReOne and endLocation in travelReTwo, 1 once changeOver
     * has swapped them; each call flips it.
     */
    private int falg = 0;
    /**
     * Request codes that tell onActivityResult which picker answered: 30 for the start place, 40
     * for the end place.
     */
    private final int START_CODE = 30;
    private final int END_CODE = 40;
    /**
     * These stay empty strings until a pick returns, then hold the name, lng and lat strings read
     * from that result's extras.
     */
    private String mStartLng = "";
    private String mStartLat = "";
    private String mStartAddress = "";
    private String mEndAddress = "";
    private String mEndLng = "";
    private String mEndLat = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_discover_apply);
        // Binding has to come before any bound field is used; mTitle is used right after.
        ButterKnife.bind(this);
        findViewById(R.id.apply_module_block).setVisibility(View.GONE); // the module/bus screens' block of the shared layout
        mTitle.setText(getResources().getString(R.string.discovery_apply));
    }

    @Override
    protected void initData() {
        super.initData();
        singleView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mDiscoverOrderTvNext.setOnClickListener(this);
        // The radio group gets its change listener only here, so without this call switching trip
        // kind would leave the panels and highlights unchanged.
        mApplyRadio.setOnCheckedChangeListener(this);
    }

    /**
     * Highlights the first button with the my_location color, sets the other two to white, and
     * shows only the single-trip panel; used for the first screen and whenever the first button is
     * checked.
     */
    private void singleView() {
        mApplyRb1.setBackgroundColor(getResources().getColor(R.color.my_location));
        mApplyRb2.setBackgroundColor(getResources().getColor(R.color.white));
        mApplyRb3.setBackgroundColor(getResources().getColor(R.color.white));
        mApplySingle.setVisibility(View.VISIBLE);
        mApplyDouble.setVisibility(View.GONE);
        mApplyAllDay.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case leaves exactly one panel visible and one button highlighted; for example,
        // checking apply_rb_2 colors it, whitens rb1 and rb3, and shows only mApplyDouble. An id
        // matching no case changes nothing.
        switch (checkedId) {
            case R.id.apply_rb_1:
                singleView();
                break;
            case R.id.apply_rb_2:
                mApplyRb1.setBackgroundColor(getResources().getColor(R.color.white));
                mApplyRb2.setBackgroundColor(getResources().getColor(R.color.my_location));
                mApplyRb3.setBackgroundColor(getResources().getColor(R.color.white));
                mApplySingle.setVisibility(View.GONE);
                mApplyDouble.setVisibility(View.VISIBLE);
                mApplyAllDay.setVisibility(View.GONE);
                break;
            case R.id.apply_rb_3:
                mApplyRb1.setBackgroundColor(getResources().getColor(R.color.white));
                mApplyRb2.setBackgroundColor(getResources().getColor(R.color.white));
                mApplyRb3.setBackgroundColor(getResources().getColor(R.color.my_location));
                mApplySingle.setVisibility(View.GONE);
                mApplyDouble.setVisibility(View.GONE);
                mApplyAllDay.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    @OnClick({R.id.ll_single_time, R.id.ll_round_trip_go_time, R.id.ll_round_trip_back_time,
            R.id.ll_all_day_start_time, R.id.ll_all_day_end_time, R.id.discover_order_tv_next,
            R.id.start_location, R.id.end_location, R.id.reverse_btn})
    public void onClick(View view) {
        Intent intent = null;
        // Clicks are told apart by view id, so after a swap start_location still opens the start
        // picker with START_CODE wherever it sits on screen.
        switch (view.getId()) {
            case R.id.ll_single_time:
                // Each time row gets its own wheel built around the text view for that row; for
                // example, ll_round_trip_back_time uses tvRoundTripBackTime.
                wheelDate = new WheelDateUtils(this, tvSingleTime);
                wheelDate.showPopwindow(wheelDate.getDateAndTimePick());
                break;
            case R.id.ll_round_trip_go_time:
                wheelDate = new WheelDateUtils(this, tvRoundTripGoTime);
                wheelDate.showPopwindow(wheelDate.getDateAndTimePick());

                break;
            case R.id.ll_round_trip_back_time:
                wheelDate = new WheelDateUtils(this, tvRoundTripBackTime);
                wheelDate.showPopwindow(wheelDate.getDateAndTimePick());
                break;
            case R.id.ll_all_day_start_time:
                wheelDate = new WheelDateUtils(this, tvAllDayStartTime);
                wheelDate.showPopwindow(wheelDate.getDateAndTimePick());
                break;
            case R.id.ll_all_day_end_time:
                wheelDate = new WheelDateUtils(this, tvAllDayEndTime);
                wheelDate.showPopwindow(wheelDate.getDateAndTimePick());
                break;
            case R.id.discover_order_tv_next:
                intent = new Intent(this, PackBusInfoActivity.class);
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.start_location:
                intent = new Intent(this, SelectCityActivity.class);
                if (intent != null) {
                    // The start pick sends falg 0, while the end pick sends falg 1 plus
                    // isPackBusApply true; the request code comes back to onActivityResult to
                    // route the answer.
                    intent.putExtra("falg", 0);
                    startActivityForResult(intent, START_CODE);
                }
                break;
            case R.id.end_location:
                intent = new Intent(this, SelectCityActivity.class);
                if (intent != null) {
                    intent.putExtra("falg", 1);
                    intent.putExtra("isPackBusApply", true);
                    startActivityForResult(intent, END_CODE);
                }
                break;
            case R.id.reverse_btn:
                changeOver();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle bundle;
        // Results are applied only when resultCode is 0 and data is non-null; any other result
        // leaves the stored place and its label as they were.
        if (resultCode == 0) {
            switch (requestCode) {
                case START_CODE:
                    if (data != null) {
                        // The values are read as strings under name, lng and lat; a missing key
                        // yields null, which then replaces the previous value.
                        bundle = data.getExtras();
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                    }
                    break;
                case END_CODE:
                    if (data != null) {
                        bundle = data.getExtras();
                        mEndAddress = bundle.getString("name");
                        mEndLng = bundle.getString("lng");
                        mEndLat = bundle.getString("lat");
                        travelTvTogo.setText(mEndAddress);
                        // Only the destination label is recolored, to black_gray, once a place has
                        // been chosen.
                        travelTvTogo.setTextColor(getResources().getColor(R.color.black_gray));
                    }
                    break;
            }
        }
    }

    /**
     * 起点终点信息变换
     */
    private void changeOver() {
        // Both containers are emptied before either add, because a view that still has a parent
        // cannot be added to another; for example, from falg 0 endLocation moves into travelReOne,
        // startLocation into travelReTwo, and falg becomes 1.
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
}
