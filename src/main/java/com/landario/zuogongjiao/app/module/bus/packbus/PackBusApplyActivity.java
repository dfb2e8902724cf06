/*
 * Collects a request for a dispatched special bus and hands it on to PackBusInfoActivity. The
 * radio group sets `type` (1 single, 2 round trip, 3 all day) and shows only that kind's input
 * block. Start and destination come back from SelectCityActivity through onActivityResult into the
 * address and coordinate fields. Times are filled in by WheelDateUtils pickers, and the passenger
 * count is typed in. On the next button, judgeIsNext validates the current kind, and only a false
 * result builds the Intent from that kind's fields; dispatchTouchEvent hides the keyboard when a
 * tap lands outside the focused EditText.
 */
package com.landario.zuogongjiao.app.module.bus.packbus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.WheelDateUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SelectCityActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 专车 -- 申请派车
 */
public class PackBusApplyActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_bus_title)
    TextView mTitle;
    @BindView(R.id.tv_single_time)
    TextView tvSingleTime;
    @BindView(R.id.tv_round_trip_go_time)
    TextView tvRoundTripGoTime;
    @BindView(R.id.tv_round_trip_back_time)
    TextView tvRoundTripBackTime;
    @BindView(R.id.tv_all_day_start_time)
    TextView tvAllDayStartTime;
    @BindView(R.id.tv_all_day_end_time)
    TextView tvAllDayEndTime;
    /**
     * These are the three trip-kind buttons; the selected one gets the my_location background and
     * the other two get white.
     */
    @BindView(R.id.apply_rb_1)
    RadioButton mApplyRb1;
    @BindView(R.id.apply_rb_2)
    RadioButton mApplyRb2;
    @BindView(R.id.apply_rb_3)
    RadioButton mApplyRb3;
    /**
     * These are the input blocks for single, round trip and all day; singleView and
     * onCheckedChanged keep exactly one of them visible.
     */
    @BindView(R.id.apply_single)
    LinearLayout mApplySingle;
    @BindView(R.id.apply_double)
    LinearLayout mApplyDouble;
    @BindView(R.id.apply_all_day)
    LinearLayout mApplyAllDay;
    @BindView(R.id.discover_order_tv_next)
    TextView mDiscoverOrderTvNext;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    /**
     * This view shows the chosen start name and travelTvTogo below shows the destination name,
     * both set in onActivityResult.
     */
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.travel_tv_togo)
    TextView travelTvTogo;
    /**
     * A new instance replaces this one on every time-row tap, each built with the TextView that
     * row fills in.
     */
    private WheelDateUtils wheelDate;
    private int falg = 0;
    /**
     * The request codes for the two place pickers; onActivityResult matches the literals 30 and
     * 40, so a change here must be repeated there.
     */
    private final int START_CODE = 30;
    private final int END_CODE = 40;
    /**
     * Each trip kind has its own passenger-count field, and judgeIsNext and the Intent read only
     * the one matching `type`.
     */
    @BindView(R.id.single_et_bus_num)
    EditText mSingleEtBusNum;
    @BindView(R.id.double_et_bus_num)
    EditText mDoubleEtBusNum;
    @BindView(R.id.allday_et_bus_num)
    EditText mAlldayEtBusNum;
    @BindView(R.id.apply_radio)
    RadioGroup mApplyRadio;
    /**
     * These fields start as "" so judgeIsNext rejects the form until a place is picked; after a
     * pick they hold whatever the picker's Bundle gave, possibly null, which judgeIsNext also
     * checks.
     */
    private String mStartLng = "", mStartLat = "", mStartAddress = "";
    private String mEndAddress = "";
    private String mEndLng = "", mEndLat = "";
    @BindView(R.id.travel_re_one)
    RelativeLayout travelReOne;
    @BindView(R.id.travel_re_two)
    RelativeLayout travelReTwo;

    /**
     * The default of 1 matches the single-trip block that initData shows first; `type` picks which
     * fields are validated and which values go into the Intent.
     */
    private int type = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_discover_apply);
        // Binding must follow setContentView, because the injected views are looked up in the
        // layout it just inflated.
        ButterKnife.bind(this);
        findViewById(R.id.apply_oldest_block).setVisibility(View.GONE); // the oldest screens' block of the shared layout
        mTitle.setText(getResources().getString(R.string.special_apply));
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets the first screen to the single-trip look so it matches the default `type` of 1.
        singleView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mDiscoverOrderTvNext.setOnClickListener(this);
        // Radio changes reach onCheckedChanged, which swaps the visible block and sets `type`.
        mApplyRadio.setOnCheckedChangeListener(this);
        // Tapping a passenger-count field turns its cursor on; the other two fields below do the
        // same for themselves.
        mSingleEtBusNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSingleEtBusNum.setCursorVisible(true);
            }
        });
        mDoubleEtBusNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDoubleEtBusNum.setCursorVisible(true);
            }
        });
        mAlldayEtBusNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlldayEtBusNum.setCursorVisible(true);
            }
        });
    }

    /**
     * Highlights the first button, whites the other two and shows only the single-trip block;
     * initData and the rb_1 case both use it.
     */
    private void singleView() {
        mApplyRb1.setBackgroundColor(ContextCompat.getColor(context, R.color.my_location));
        mApplyRb2.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mApplyRb3.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mApplySingle.setVisibility(View.VISIBLE);
        mApplyDouble.setVisibility(View.GONE);
        mApplyAllDay.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case sets `type` and repeats singleView's pattern for its own button and block, so
        // the highlight, the visible block and `type` always agree.
        switch (checkedId) {
            case R.id.apply_rb_1:
                singleView();
                type = 1;
                break;
            case R.id.apply_rb_2:
                type = 2;
                mApplyRb1.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                mApplyRb2.setBackgroundColor(ContextCompat.getColor(context, R.color.my_location));
                mApplyRb3.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                mApplySingle.setVisibility(View.GONE);
                mApplyDouble.setVisibility(View.VISIBLE);
                mApplyAllDay.setVisibility(View.GONE);
                break;
            case R.id.apply_rb_3:
                type = 3;
                mApplyRb1.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                mApplyRb2.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                mApplyRb3.setBackgroundColor(ContextCompat.getColor(context, R.color.my_location));
                mApplySingle.setVisibility(View.GONE);
                mApplyDouble.setVisibility(View.GONE);
                mApplyAllDay.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_single_time, R.id.ll_round_trip_go_time, R.id.ll_round_trip_back_time, R.id.ll_all_day_start_time, R.id.ll_all_day_end_time, R.id.discover_order_tv_next, R.id.start_location, R.id.end_location})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each time row opens a date-and-time picker tied to its own TextView; judgeIsNext
            // later parses that text as "yyyy-MM-dd HH:mm".
            case R.id.ll_single_time://单程 选择出发时间
                wheelDate = new WheelDateUtils(this, tvSingleTime);
                wheelDate.showPopwindow(wheelDate.getDateAndTimePick());
                break;
            case R.id.ll_round_trip_go_time://往返 选择去程时间
                wheelDate = new WheelDateUtils(this, tvRoundTripGoTime);
                wheelDate.showPopwindow(wheelDate.getDateAndTimePick());
                break;
            case R.id.ll_round_trip_back_time://往返 选择返程时间
                wheelDate = new WheelDateUtils(this, tvRoundTripBackTime);
                wheelDate.showPopwindow(wheelDate.getDateAndTimePick());
                break;
            case R.id.ll_all_day_start_time://全天 选择出发时间
                wheelDate = new WheelDateUtils(this, tvAllDayStartTime);
                wheelDate.showPopwindow(wheelDate.getDateAndTimePick());
                break;
            case R.id.ll_all_day_end_time://全天 选择结束时间
                wheelDate = new WheelDateUtils(this, tvAllDayEndTime);
                wheelDate.showPopwindow(wheelDate.getDateAndTimePick());
                break;
            case R.id.discover_order_tv_next://下一步
                // judgeIsNext returns true when a check fails, after showing its toast, so the
                // next screen opens only when every check passes.
                if (!judgeIsNext()) {
                    Intent i = new Intent(this, PackBusInfoActivity.class);
                    if (i != null) {
                        if (mStartAddress.isEmpty()) {
                            i.putExtra("sourcelocation", "我的位置");
                        } else {
                            i.putExtra("sourcelocation", mStartAddress);
                        }
                        i.putExtra("targetlocation", mEndAddress);
                        // For type 1 "backtime" is empty, for type 2 it is the return time and for
                        // type 3 it is the end time; "starttime" and "passengernum" come from the
                        // same kind's fields.
                        i.putExtra("bookbustype", type);
                        if (type == 1) {
                            i.putExtra("starttime", tvSingleTime.getText().toString().trim());
                            i.putExtra("backtime", "");
                            i.putExtra("passengernum", mSingleEtBusNum.getText().toString().trim());
                        } else if (type == 2) {
                            i.putExtra("starttime", tvRoundTripGoTime.getText().toString().trim());
                            i.putExtra("backtime", tvRoundTripBackTime.getText().toString().trim());
                            i.putExtra("passengernum", mDoubleEtBusNum.getText().toString().trim());

                        } else if (type == 3) {
                            i.putExtra("starttime", tvAllDayStartTime.getText().toString().trim());
                            i.putExtra("backtime", tvAllDayEndTime.getText().toString().trim());
                            i.putExtra("passengernum", mAlldayEtBusNum.getText().toString().trim());
                        }
                        startActivity(i);
                    }
                }
                break;
            case R.id.start_location:
                Intent i = new Intent(this, SelectCityActivity.class);//出发城市、地点
                if (i != null) {
                    // Flag 0 marks the start-place pick; the choice returns to onActivityResult
                    // under START_CODE.
                    i.putExtra("falg", 0);
                    i.putExtra("iscleanMyLocation", true);
                    startActivityForResult(i, START_CODE);
                    // The picker slides in from the bottom, and the 0 gives the current screen no
                    // exit animation.
                    overridePendingTransition(R.anim.push_bottom_in, 0);
                }
                break;
            case R.id.end_location:
                Intent ie = new Intent(this, SelectCityActivity.class);//目的地城市、地点
                if (ie != null) {
                    // Flag 1 marks the destination pick; the choice returns under END_CODE.
                    ie.putExtra("falg", 1);//目的地
                    ie.putExtra("isPackBusApply", true);
                    startActivityForResult(ie, END_CODE);
                    overridePendingTransition(R.anim.push_bottom_in, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns true, so only
     * one problem is reported per tap. A true result means blocked and false means the form is
     * complete.
     */
    private boolean judgeIsNext() {
        // The current time is read once, so every past-time check in one call compares against the
        // same instant.
        long currentTime = System.currentTimeMillis();
        // This pattern has minute precision and must match the text the pickers write. A time that
        // fails to parse is caught and printed, so that check is skipped rather than blocking the
        // form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A start place counts as chosen only when its name, latitude and longitude are all
        // non-null and non-empty.
        if (!(mStartAddress == null || mStartAddress.equals("")) && !(mStartLat == null || mStartLat.isEmpty()) && !(mStartLng == null || mStartLng.isEmpty())) {
            if (!(mEndAddress == null || mEndAddress.equals("")) && !(mEndLat == null || mEndLat.isEmpty()) && !(mEndLng == null || mEndLng.isEmpty())) {
                // Only the names are compared, not the coordinates; picking the same named place
                // for both ends is refused.
                if (mStartAddress.equals(mEndAddress)) {
                    ShowDialogRelative.toastDialog(context, "上班位置和下班位置太近了，请重新选择");
                    return true;
                }
            } else {
                ShowDialogRelative.toastDialog(context, "请选择目的地");
                return true;
            }
        } else {
            ShowDialogRelative.toastDialog(context, "请选择出发地点");
            return true;
        }
        // Each kind checks that its fields are filled, then that the start is not in the past,
        // then that the end is later, and last the count. A count of "0" with a past start time
        // therefore reports the time first.
        if (type == 1) {
            String startTime = tvSingleTime.getText().toString().trim();
            if (startTime.equals("")) {
                ShowDialogRelative.toastDialog(context, "请选择出发时间");
                return true;
            }
            String passengerNum = mSingleEtBusNum.getText().toString().trim();
            if (passengerNum.equals("")) {
                ShowDialogRelative.toastDialog(context, "请填写乘车人数");
                return true;
            }

            try {
                // The times are compared to the minute: a start of 09:30 is refused when it is now
                // 09:45, but 09:45 is allowed because the check is strictly less than.
                if (sdf.parse(startTime).getTime() < currentTime) {
                    ShowDialogRelative.toastDialog(context, "出发时间请大于当前时间");
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The count must be a positive whole number, so "0" or "-2" are refused here.
            if (Integer.valueOf(passengerNum) <= 0) {
                ShowDialogRelative.toastDialog(context, "乘车人数不符合规范");
                return true;
            }
        } else if (type == 2) {
            String goTime = tvRoundTripGoTime.getText().toString().trim();
            if (goTime.equals("")) {
                ShowDialogRelative.toastDialog(context, "请选择去程时间");
                return true;
            }
            String backTime = tvRoundTripBackTime.getText().toString().trim();
            if (backTime.equals("")) {
                ShowDialogRelative.toastDialog(context, "请选择返程时间");
                return true;
            }

            String str = mDoubleEtBusNum.getText().toString().trim();
            if (str.equals("")) {
                ShowDialogRelative.toastDialog(context, "请填写乘车人数");
                return true;
            }

            try {
                if (sdf.parse(goTime).getTime() < currentTime) {
                    ShowDialogRelative.toastDialog(context, "去程时间请大于当前时间");
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                // Both times are parsed again here, so a failure to parse either one skips only
                // this order check.
                long gomillionSeconds = sdf.parse(goTime).getTime();
                long backmillionSeconds = sdf.parse(backTime).getTime();

                // The check uses >=, so equal times are refused as well: going at 08:00 and
                // returning at 08:00 fails.
                if (gomillionSeconds >= backmillionSeconds) {
                    ShowDialogRelative.toastDialog(context, "返程时间请大于去程时间");
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (Integer.valueOf(str) <= 0) {
                ShowDialogRelative.toastDialog(context, "乘车人数不符合规范");
                return true;
            }
        } else if (type == 3) {
            String startTime = tvAllDayStartTime.getText().toString().trim();
            if (startTime.equals("")) {
                ShowDialogRelative.toastDialog(context, "请选择出发时间");
                return true;
            }
            String endTime = tvAllDayEndTime.getText().toString().trim();
            if (endTime.equals("")) {
                ShowDialogRelative.toastDialog(context, "请选择结束时间");
                return true;
            }

            String developNum = mAlldayEtBusNum.getText().toString().trim();
            if (developNum.equals("")) {
                ShowDialogRelative.toastDialog(context, "请填写乘车人数");
                return true;
            }
            try {
                if (sdf.parse(startTime).getTime() < currentTime) {
                    ShowDialogRelative.toastDialog(context, "出发时间请大于当前时间");
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                long gomillionSeconds = sdf.parse(startTime).getTime();
                long backmillionSeconds = sdf.parse(endTime).getTime();

                // As with the round trip, an end time equal to the start time is refused.
                if (gomillionSeconds >= backmillionSeconds) {
                    ShowDialogRelative.toastDialog(context, "结束时间请大于出发时间");
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (Integer.valueOf(developNum) <= 0) {
                ShowDialogRelative.toastDialog(context, "乘车人数不符合规范");
                return true;
            }
        }

        // Reaching this line means every check for the current `type` passed.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Case 30 is START_CODE and case 40 is END_CODE.
        switch (requestCode) {
            case 30:
                // The picker's choice is accepted only when it comes back with RESULT_CANCELED and
                // non-null data; any other result leaves the stored place unchanged.
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The Bundle's "name", "lng" and "lat" replace all three start fields
                        // together, so judgeIsNext sees a consistent set.
                        mStartAddress = bundle.getString("name");
                        mStartLng = bundle.getString("lng");
                        mStartLat = bundle.getString("lat");
                        mTravelTvMylocation.setText(mStartAddress);
                    }
                }
                break;
            case 40:
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mEndAddress = bundle.getString("name");
                        mEndLng = bundle.getString("lng");
                        mEndLat = bundle.getString("lat");
                        travelTvTogo.setText(mEndAddress);
                        // Only the destination label is recolored once a place is chosen; the
                        // start label keeps its color.
                        travelTvTogo.setTextColor(ContextCompat.getColor(context, R.color.black_gray));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press is checked for hiding the keyboard, and it then goes through the normal
        // Activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                //隐藏软键盘
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    // Hiding the keyboard uses the window token of the focused EditText, which
                    // isShouldHideInput has already found to be non-null.
                    mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and then to onTouchEvent. This is the same path
        // Activity.dispatchTouchEvent takes for non-press events.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle in window coordinates; a null or non-EditText view returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Take a field at left 40, top 300, width 200 and height 50: it spans x 40 to 240 and
            // y 300 to 350. A tap at (100,320) keeps the keyboard, while one at (100,400) hides
            // it. The strict inequalities make a tap exactly on an edge count as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs ButterKnife binding again on whatever content is set once super.onCreate returns,
        // repeating the bind in initView.
        ButterKnife.bind(this);
    }
}
