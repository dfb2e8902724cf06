/*
 * Shows a bottom-sheet time picker with two modes: a one-off pick of day, hour and ten-minute slot
 * starting from the current clock, or a recurring pick of morning or afternoon, a 12-hour hour and
 * a slot, with a workday or rest-day choice. initData takes the clock once and sets up the wheels
 * so that only the first day and the first hour start partway. The date, hour and mode listeners
 * then reset the hour and minute wheels as the user scrolls, and they share the isFirstData and
 * isFirstHour flags. onClick turns wheel item indexes back into values using the same offsets and
 * returns them in a Bundle.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.NumericWheelAdapter;
import com.landario.zuogongjiao.app.common.utils.MonthDaysUtil;
import com.landario.zuogongjiao.app.common.view.witget.OnWheelChangedListener;
import com.landario.zuogongjiao.app.common.view.witget.WheelView;
import com.landario.zuogongjiao.app.module.base.BaseBottomDialogActivity;

import java.util.Calendar;

public class SetTimeActivity extends BaseBottomDialogActivity {

    @BindView(R.id.data)
    WheelView mData;
    @BindView(R.id.hour)
    WheelView mHour;
    @BindView(R.id.mins)
    WheelView mMins;
    @BindView(R.id.settime_morn_after)
    WheelView mSettimeMornAfter;
    @BindView(R.id.hour_small)
    WheelView mHourSmall;
    @BindView(R.id.settime_rg)
    RadioGroup mSettimeRg;
    @BindView(R.id.settime_rg_work)
    RadioGroup mSettimeRgWork;
    @BindView(R.id.settime_rb_work)
    RadioButton mSettimeRbWork;
    @BindView(R.id.settime_rb_rest)
    RadioButton mSettimeRbRest;

    /**
     * Snapshot of the clock taken once in initData (moved on to tomorrow when the earliest time is
     * past midnight). Every wheel offset below is relative to it, so the allowed range does not
     * move while the sheet stays open.
     */
    private int mCurYear;
    private int mCurMonth;
    private int mCurDate;
    private int mCurHour;
    private int mCurMin;
    /**
     * Holds MonthDaysUtil.getDay for the snapshot's year and month; getData, getSun and getMonth
     * subtract mCurDate from it to count the items left in this month.
     */
    private int mDayNum;
    /**
     * True while the date wheel is on item 0 (the snapshot's day). Only then can the hour and
     * minute wheels start partway through.
     */
    private boolean isFirstData = true;
    /**
     * True while the hour wheel is on item 0 of the first day; together with isFirstData it
     * decides whether the minute wheel starts at getFirstSlot() or at 0.
     */
    private boolean isFirstHour = true;
    /**
     * Comes from the setTimeFalg extra, or false if that is absent. True puts the earliest slot at
     * the next ten-minute mark, while false puts it three slots later, so the thresholds and slot
     * sums differ throughout.
     */
    private boolean mSetTimeFalg;

    /**
     * Each wheel keeps one adapter, so initHour and initMins only move its start value and rebind
     * it on every scroll.
     */
    private NumericWheelAdapter mHourWheelAdapter;
    private NumericWheelAdapter mMinsWheelAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_settime);

        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mSetTimeFalg = getIntent().getBooleanExtra("setTimeFalg", false);

        Calendar c = Calendar.getInstance();
        // From 23:50 (flag true) or 23:20 (flag false) the earliest slot is past midnight: the date
        // is then taken a day on and the hour as -1, so each "next hour" below gives hour 0.
        boolean pastMidnight = c.get(Calendar.HOUR_OF_DAY) == 23 && c.get(Calendar.MINUTE) >= (mSetTimeFalg ? 50 : 20);
        if (pastMidnight) {
            c.add(Calendar.DATE, 1);
        }

        mCurYear = c.get(Calendar.YEAR);
        // The +1 turns Calendar's 0-based month into 1-12, which is the form passed to
        // MonthDaysUtil and returned by getMonth.
        mCurMonth = c.get(Calendar.MONTH) + 1;
        mCurDate = c.get(Calendar.DATE);
        mCurHour = pastMidnight ? -1 : c.get(Calendar.HOUR_OF_DAY);
        mCurMin = c.get(Calendar.MINUTE);
        mHourWheelAdapter = new NumericWheelAdapter(this,23,"%02d");
        mMinsWheelAdapter = new NumericWheelAdapter(this,5,"%02d");
        initDay(mCurYear,mCurMonth,mCurDate);
        initHourSmall();
        if (mSetTimeFalg){
            // Integer division runs first, so this is the tens digit plus 1. At 14:37 that is 4,
            // so the first choice is 14:40. At 14:52 it is 6, which has no slot, so the hour moves
            // on and the minutes start at 0.
            if ((int) (mCurMin / 10 + 1.5f) > 5) {
                initHour(mCurHour+1);
                initMins(0);
            } else {
                initHour(mCurHour);
                initMins((int) (mCurMin / 10 + 1.5f));
            }
        }else{
            // This is the tens digit plus 4, from 4 to 9. At 14:37 it is 7, which is above 5, so
            // the start becomes hour 15 with slot 7 % 6 = 1, i.e. 15:10. At 14:12 it is 5, which
            // gives 14:50.
            int minutesnum = (int) (mCurMin / 10 + 3 + 1.5f);
            if (minutesnum>5){
                initHour(mCurHour+1);
                initMins(minutesnum%6);
            }else {
                initHour(mCurHour);
                initMins(minutesnum);
            }
        }
        mData.setCurrentItem(0);
        mHour.setCurrentItem(0);
        mHourSmall.setCurrentItem(0);
        mMins.setCurrentItem(0);
        mData.setVisibleItems(4);
        mHour.setVisibleItems(4);
        mHourSmall.setVisibleItems(4);
        mMins.setVisibleItems(4);
        initNoon();
        mSettimeMornAfter.setCurrentItem(0);
        mSettimeMornAfter.setVisibleItems(4);
    }

    /**
     * Builds a new date-wheel adapter from curDate and stores the month length in mDayNum for the
     * date getters; the wheel is not cyclic, so scrolling stops at the ends instead of wrapping
     * back to today.
     */
    private void initDay(int curYear, int curMonth, int curDate) {
        mDayNum = MonthDaysUtil.getDay(curYear, curMonth);
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this,curMonth, mDayNum, curDate, "%02d");
        numericWheelAdapter.setLabel("日");
        numericWheelAdapter.setTextSize(18);
        mData.setViewAdapter(numericWheelAdapter);
        mData.setCyclic(false);
    }

    /**
     * Moves the shared hour adapter's start and rebinds it. The date listener calls this on every
     * day change, so the same hour item means a different hour depending on the day.
     */
    private void initHour(int minValue) {
        mHourWheelAdapter.setMinValue(minValue);
        mHourWheelAdapter.setLabel("点");
        mHourWheelAdapter.setTextSize(18);
        mHour.setViewAdapter(mHourWheelAdapter);
        mHour.setCyclic(true);
    }

    /**
     * Minute values are ten-minute slot numbers, not minutes; onClick sends them as slots and
     * reduces the first hour's offsets mod 6.
     */
    private void initMins(int minValue) {
        mMinsWheelAdapter.setMinValue(minValue);
        mMinsWheelAdapter.setLabel("0分");
        mMinsWheelAdapter.setTextSize(18);
        mMins.setViewAdapter(mMinsWheelAdapter);
        mMins.setCyclic(true);
    }

    /**
     * Earliest ten-minute slot on today's first hour, matching initData for either flag value.
     */
    private int getFirstSlot() {
        int slot = mSetTimeFalg ? (int) (mCurMin / 10 + 1.5f) : (int) (mCurMin / 10 + 3 + 1.5f);
        return slot > 5 ? slot % 6 : slot;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The minute wheel is shared by both modes, so each branch resets its start: regular mode
        // allows every slot from 0, and temporary mode restores the earliest slot only while day
        // and hour are both still on item 0.
        mSettimeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    //临时
                    case R.id.settime_rb_temporary:
                        mSettimeMornAfter.setVisibility(View.GONE);
                        mHourSmall.setVisibility(View.GONE);
                        mSettimeRbWork.setVisibility(View.GONE);
                        mSettimeRbRest.setVisibility(View.GONE);

                        mData.setVisibility(View.VISIBLE);
                        mHour.setVisibility(View.VISIBLE);
                        if (isFirstData && isFirstHour) {
                            initMins(getFirstSlot());
                        }
                        break;
                    //规律
                    case R.id.settime_rb_regular:
                        mSettimeMornAfter.setVisibility(View.VISIBLE);
                        mHourSmall.setVisibility(View.VISIBLE);
                        mSettimeRbWork.setVisibility(View.VISIBLE);
                        mSettimeRbRest.setVisibility(View.VISIBLE);

                        mData.setVisibility(View.GONE);
                        mHour.setVisibility(View.GONE);
                        initMins(0);
                        break;
                }
            }
        });

        // Both branches are empty; the work or rest choice is read only in onClick through
        // getCheckedRadioButtonId.
        mSettimeRgWork.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    //工作日
                    case R.id.settime_rb_work:

                        break;
                    //休息日
                    case R.id.settime_rb_rest:

                        break;
                }
            }
        });

        //日期滚动监听
        mData.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Item 0 is the snapshot's day, so the hour wheel restarts at the same earliest hour
                // as in initData. Any later day opens hours and minutes from 0.
                if (newValue == 0) {
                    if (mSetTimeFalg) {
                        initHour((int) (mCurMin / 10 + 1.5f) > 5 ? mCurHour + 1 : mCurHour);
                    } else {
                        initHour((int) (mCurMin / 10 + 3 + 1.5f) > 5 ? mCurHour + 1 : mCurHour);
                    }
                    // The hour wheel keeps its item across days, and the hour listener leaves the
                    // flag false for item 0 of another day, so it is read again here.
                    isFirstHour = mHour.getCurrentItem() == 0;
                    if (isFirstHour) {
                        initMins(getFirstSlot());
                    } else {
                        initMins(0);
                    }

                    // The hour listener reads this on its next change to decide whether the
                    // first-slot limit applies.
                    isFirstData = true;
                } else {
                    // Later days allow every hour and slot, so both wheels restart at 0 and
                    // onClick reads their items as the values themselves.
                    initHour(0);
                    initMins(0);
                    isFirstData = false;
                }
            }
        });

        //小时滚动监听
        mHour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldVlue, int newValue) {
                // Both conditions are needed, because item 0 on a later day is hour 0, where every
                // slot is allowed.
                if (newValue == 0 && isFirstData) {
                    initMins(getFirstSlot());

                    isFirstHour = true;
                } else {
                    initMins(0);
                    isFirstHour = false;
                }
            }
        });
    }

    /**
     * Cancel closes without setting a result. Confirm puts the chosen values into the launching
     * Intent's extras and returns them with the RESULT_CANCELED code, so the caller must read them
     * under that code. If no mode button is checked, neither branch runs and the sheet just
     * closes.
     */
    @OnClick({R.id.settime_tv_cancle, R.id.settime_tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            //取消
            case R.id.settime_tv_cancle:
                finish();
                break;
            //确定
            case R.id.settime_tv_sure:
                //判断选择的是临时，还是规律
                int radioButtonId = mSettimeRg.getCheckedRadioButtonId();
                switch (radioButtonId) {
                    //临时
                    case R.id.settime_rb_temporary:
                        //获取月，日，时，分等信息
                        int dataitem = mData.getCurrentItem();
                        // The three getters share one item-to-date split. Example: on the 25th of
                        // a 30-day month, item 7 gives next month, sun 2 and the text month-2日. No
                        // year is sent.
                        String data = getData(dataitem);
                        int month = getMonth(dataitem);
                        int sun = getSun(dataitem);

                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "临时");
                        bundle.putString("data", data);
                        bundle.putInt("month", month);
                        bundle.putInt("sun", sun);
                        // Hour items are offsets from the wheel's min value. On item 0 the index is
                        // added back to the starting hour chosen in initData.
                        if (mData.getCurrentItem() == 0) {
                            if (mSetTimeFalg) {
                                // With the snapshot at 14:52 and the flag true, the wheel starts
                                // at 15, so item 2 is sent as 2 + 14 + 1 = 17. After the
                                // past-midnight shift, mCurHour is -1 and the +1 branch is always
                                // taken, so the item is the hour itself.
                                bundle.putInt("hour", mHour.getCurrentItem() + mCurHour
                                        + ((int) (mCurMin / 10 + 1.5f) > 5 ? 1 : 0));
                            } else {
                                if ((int) (mCurMin / 10 + 3 + 1.5f) > 5) {
                                    bundle.putInt("hour", mHour.getCurrentItem() + mCurHour + 1);
                                } else {
                                    bundle.putInt("hour", mHour.getCurrentItem() + mCurHour);
                                }
                            }
                        } else {
                            bundle.putInt("hour", mHour.getCurrentItem());
                        }

                        // Only the first day's first hour starts partway, so only there is the
                        // item shifted by the first slot; % 6 wraps the cyclic wheel. At :37 with
                        // the flag true the wheel starts at slot 4, so item 1 gives (1 + 3 + 1) %
                        // 6 = 5 and item 2 gives 0.
                        if (mData.getCurrentItem() == 0 && mHour.getCurrentItem() == 0) {
                            if (mSetTimeFalg) {
                                bundle.putInt("min", (mMins.getCurrentItem() + mCurMin / 10 + 1) % 6);
                            } else {
                                bundle.putInt("min", (mMins.getCurrentItem() + mCurMin / 10 + 4) % 6);
                            }
                        } else {
                            bundle.putInt("min", mMins.getCurrentItem());
                        }
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle));
                        break;
                    //规律
                    case R.id.settime_rb_regular:
                        //工作-休息
                        int mrnId = mSettimeRgWork.getCheckedRadioButtonId();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("tag", "规律");
                        // If neither button is checked, the workOrRest key is left out.
                        if (mrnId == R.id.settime_rb_work) {
                            bundle1.putString("workOrRest", "工作日");
                        } else if (mrnId == R.id.settime_rb_rest) {
                            bundle1.putString("workOrRest", "休息日");
                        }

                        // Item 0 adds nothing and item 1 adds 12, so hour item 3 in the afternoon
                        // is sent as 15.
                        int i = mSettimeMornAfter.getCurrentItem();
                        if (i == 0) {
                            //上午
                            bundle1.putInt("hour", mHourSmall.getCurrentItem());
                        } else if (i == 1) {
                            //下午
                            bundle1.putInt("hour", mHourSmall.getCurrentItem() + 12);
                        }
                        bundle1.putInt("min", mMins.getCurrentItem());
                        setResult(RESULT_CANCELED, getIntent().putExtras(bundle1));
                        break;
                }
                finish();
                break;
        }
    }

    /**
     * Days left after item 0 are mDayNum - mCurDate, and the code treats items 0-14 as the range. A
     * positive mMonthDay is how many items spill into next month. Example: on the 25th of a 30-day
     * month, 14 - 5 = 9; item 5 is the 30th and item 6 is day 1 of next month.
     */
    private String getData(int dataitem) {
        // 索引超出本月剩余天数时落在下一月
        int mMonthDay = 14 - (mDayNum - mCurDate);
        String str;
        if (mMonthDay <= 0) {
            //本月
            str = mCurMonth + "-" + (mCurDate + dataitem) + "日";
        } else {
            // Items up to 14 - mMonthDay stay in this month. Later items count days from 1, and
            // mCurMonth % 12 + 1 turns month 12 into 1.
            if (dataitem <= 14 - mMonthDay) {
                //本月
                str = mCurMonth + "-" + (mCurDate + dataitem) + "日";
            } else {
                //下一月
                str = (mCurMonth % 12 + 1) + "-" + (dataitem - (14 - mMonthDay)) + "日";
            }
        }
        return str;
    }

    private int getSun(int dataitem) {
        int mMonthDay = 14 - (mDayNum - mCurDate);
        int sun;
        if (mMonthDay <= 0) {
            //本月
            sun = mCurDate + dataitem;
        } else {
            if (dataitem <= 14 - mMonthDay) {
                //本月
                sun = mCurDate + dataitem;
            } else {
                //下一月
                sun = dataitem - (14 - mMonthDay);
            }
        }
        return sun;
    }

    /**
     * Uses the same split as getData and getSun, so the month sent always agrees with the sun
     * value and the text.
     */
    private int getMonth(int dataitem) {
        int mMonthDay = 14 - (mDayNum - mCurDate);
        int month;
        if (mMonthDay <= 0){
            month = mCurMonth;
        }else {
            if (dataitem <= 14 - mMonthDay) {
                //本月
                month = mCurMonth;
            }else{
                //下一月
                month = mCurMonth % 12 + 1;
            }
        }
        return month;
    }

    /**
     * 初始化 上下午
     */
    private void initNoon() {
        // onClick reads item 0 as morning and item 1 as afternoon.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this,0, 1, "%02d");
        numericWheelAdapter.setLabel("午");
        numericWheelAdapter.setTextSize(18);
        mSettimeMornAfter.setViewAdapter(numericWheelAdapter);
        mSettimeMornAfter.setCyclic(false);
    }

    /**
     * 初始化 小时
     */
    private void initHourSmall() {
        // onClick sends this wheel's item itself, plus 12 when the afternoon item is chosen.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this,0, 11, "%02d");
        numericWheelAdapter.setLabel("点");
        numericWheelAdapter.setTextSize(18);
        mHourSmall.setViewAdapter(numericWheelAdapter);
        mHourSmall.setCyclic(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
