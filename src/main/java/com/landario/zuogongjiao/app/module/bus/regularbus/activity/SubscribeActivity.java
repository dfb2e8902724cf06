/*
 * Order-submission screen: it asks the server for a single-ticket price for the distance passed
 * in, lets the user pick times and seats in child activities, and posts the order. initData reads
 * the trip endpoints from the launching Intent and calls initPrice. onClick opens SetTimeActivity
 * or SeatActivity with request codes that onActivityResult routes to firstSetData, lastSetData or
 * the seat branch. Those methods store the chosen mode in mTag and fill the time strings that
 * sendData later validates and posts, and picking either time unlocks the submit button through
 * isImmediately. A created order opens PaymentActivity.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.MonthDaysUtil;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseBottomDialogActivity;
import com.landario.zuogongjiao.app.module.customerservice.activity.PaymentActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 提交订单页面
 */
public class SubscribeActivity extends BaseBottomDialogActivity {


    @BindView(R.id.subscribe_icon)
    ImageView mSubscribeIcon;
    @BindView(R.id.subscribe_tv_tag)
    TextView mSubscribeTvTag;
    @BindView(R.id.subscribe_re_firsttime)
    RelativeLayout mSubscribeReFirsttime;
    @BindView(R.id.subscribe_re_lasttime)
    RelativeLayout mSubscribeReLasttime;
    @BindView(R.id.subscribe_tv_first_title)
    TextView mSubscribeTvFirstTitle;
    @BindView(R.id.subscribe_tv_last_title)
    TextView mSubscribeTvLastTitle;
    @BindView(R.id.subscribe_tv_regular_title)
    TextView mSubscribeTvRegularTitle;
    @BindView(R.id.subscribe_ll_first_time)
    LinearLayout mSubscribeLlFirstTime;
    @BindView(R.id.subscribe_ll_last_time)
    LinearLayout mSubscribeLlLastTime;
    @BindView(R.id.subscribe_tv_first_data)
    TextView mSubscribeTvFirstData;
    @BindView(R.id.subscribe_tv_first_hour)
    TextView mSubscribeTvFirstHour;
    @BindView(R.id.subscribe_tv_last_data)
    TextView mSubscribeTvLastData;
    @BindView(R.id.subscribe_tv_last_hour)
    TextView mSubscribeTvLastHour;
    @BindView(R.id.subscribe_tv_money)
    TextView mSubscribeTvMoney;
    @BindView(R.id.subscribe_tv_seat_unit)
    TextView mSubscribeTvSeatUnit;
    @BindView(R.id.subscribe_tv_seatnum)
    TextView mSubscribeTvSeatnum;
    /**
     * Submit button: its background changes once a time is picked, and its text switches between
     * carpool and charter wording after the seat choice.
     */
    @BindView(R.id.subscribe_tv_Immediately)
    TextView mSubscribeTvImmediately;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on the same three
     * values, so they must stay distinct.
     */
    private final int FIRST_TIME_CODE = 10;
    private final int LAST_TIME_CODE = 20;
    private final int SEAT_CODE = 30;
    /**
     * Gate for submission: false until a time comes back from SetTimeActivity, so taps on the
     * submit button do nothing before that.
     */
    private boolean isImmediately = false;
    /**
     * Today's date, captured once in initData; mCurMonth is 1-based. It dates the regular-mode
     * times in sendData and decides the year in yearOfMonth.
     */
    private int mCurYear;
    private int mCurMonth;
    private int mCurDate;
    /**
     * Margins are in pixels: the temporary layout adds a 10-pixel top gap above each time row, and
     * the regular layout removes it.
     */
    private LinearLayout.LayoutParams mTemporarylp;//临时班车的相关属性
    private LinearLayout.LayoutParams mRegularlp;//规律班车的相关属性
    /**
     * Empty until initPrice succeeds; handed to SeatActivity as the unit price.
     */
    private String mSinglePrice = "";
    private String mInitialStartLat = "";//起点纬度
    private String mInitialStartLon = "";//起点经度
    private String mInitialStartPlace = "";//起点名称
    private String mInitialEndLat = "";//目的地纬度
    private String mInitialEndLon = "";//目的地经度
    private String mInitialEndPlace = "";//目的地名称
    private String mMaxWalkDistance = "";//可以忍受的最大步行距离
    /**
     * Sent as "seats"; stays "1" unless the seat page returns another value.
     */
    private String mSeatNum = "1";//座位的个数
    /**
     * Defaults to 临时, so sendData applies the earliest/latest check until a time pick sets another
     * tag.
     */
    private String mTag = "临时";//标签
    private String mWorkOrRest = "";//是工作日还是休息日
    /**
     * Regular mode keeps only time-of-day strings shaped "HH:m0" here; sendData adds today's date
     * in front and ":00" at the end.
     */
    private String mArriveOrStartTime = "";//到达或出发的时间
    private String mReturnTime = "";//返回时间
    /**
     * Temporary mode keeps full "yyyy-MM-dd HH:m0:00" strings here.
     */
    private String mEarliestStartTime = "";//最早时间
    private String mLatestStartTime = "";//最晚时间

    @Override
    protected void initView() {
        setContentView(R.layout.activity_subscribe);
        ButterKnife.bind(this);//绑定
    }

    @Override
    protected void initData() {
        super.initData();
        Calendar c = Calendar.getInstance();
        mCurYear = c.get(Calendar.YEAR);
        mCurMonth = c.get(Calendar.MONTH) + 1;
        mCurDate = c.get(Calendar.DATE);

        // These two parameter objects are built once and swapped onto both time rows whenever the
        // mode changes.
        mTemporarylp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTemporarylp.setMargins(0, 10, 0, 0);

        mRegularlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mRegularlp.setMargins(0, 0, 0, 0);

        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing and goes straight into the price request.
        int busDistance = intent.getIntExtra("busDistance", 0);
        mInitialStartLat = intent.getStringExtra("initialStartLat");//起点纬度
        mInitialStartLon = intent.getStringExtra("initialStartLon");//起点经度
        mInitialStartPlace = intent.getStringExtra("initialStartPlace");//起点名称
        mInitialEndLat = intent.getStringExtra("initialEndLat");//目的地纬度
        mInitialEndLon = intent.getStringExtra("initialEndLon");//目的地经度
        mInitialEndPlace = intent.getStringExtra("initialEndPlace");//目的地名称
        mMaxWalkDistance = intent.getStringExtra("maxWalkDistance");//可以忍受的最大步行距离
        initPrice(busDistance);
    }

    /**
     * 服务端交互，服务端计算单价
     *
     * @param busDistance 乘车距离
     */
    private void initPrice(int busDistance) {
        try {
            // A network type of "0" is treated as offline: only a toast is shown, no price is
            // requested and the price label stays unset.
            if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                ShowDialogRelative.toastDialog(UIUtils.getContext(), getResources().getString(R.string.nonet_toast));
            } else {
                String url = Config.normlUrl + "/carPool/calculateSingleTicketPrice";
                HashMap<String, String> map = new HashMap<>();
                // City code comes from shared preferences and is empty if never stored.
                map.put("cityCode", SPUtils.getString("CityCode", ""));
                map.put("distance", "" + busDistance);
                map.put("userId", Config.getUserId());
                map.put("version", PhoneInfoUtil.getVersionName(context));
                // GetParamsUrl turns the map into a query string, which is appended to the
                // endpoint for a GET.
                HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only toasts; mSinglePrice stays empty.
                        ShowDialogRelative.toastDialog(UIUtils.getContext(), getResources().getString(R.string.timeout_net));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            boolean success = jsonObj.getBoolean("success");
                            // The server reports errors with success=false and a msg text, which
                            // is shown as it is.
                            if (!success) {
                                ShowDialogRelative.toastDialog(UIUtils.getContext(), jsonObj.getString("msg"));
                            } else {
                                JSONObject obj = jsonObj.getJSONObject("obj");
                                mSinglePrice = obj.getString("singlePrice");
                                // The raw price string is kept for SeatActivity, while the label
                                // shows the value from DecimalUtils.getDouble followed by 元.
                                mSubscribeTvMoney.setText(DecimalUtils.getDouble(mSinglePrice) + "元");
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing key is only logged, and the price label
                            // keeps its previous text.
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.subscribe_re_firsttime, R.id.subscribe_re_lasttime, R.id.subscribe_ll_seat, R.id.subscribe_tv_Immediately})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.subscribe_re_firsttime://第一个选择时间
                intent = new Intent(UIUtils.getContext(), SetTimeActivity.class);
                // setTimeFalg tells SetTimeActivity which row is being set: true for the first
                // row, false for the second.
                intent.putExtra("setTimeFalg", true);
                startActivityForResult(intent, FIRST_TIME_CODE);
                // Slides the new page in from the bottom with no exit animation for this page.
                overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
            case R.id.subscribe_re_lasttime://第二个选择时间
                intent = new Intent(UIUtils.getContext(), SetTimeActivity.class);
                intent.putExtra("setTimeFalg", false);
                startActivityForResult(intent, LAST_TIME_CODE);
                overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
            case R.id.subscribe_ll_seat://选择座位
                intent = new Intent(UIUtils.getContext(), SeatActivity.class);
                // The seat page receives the unit price, which is still empty if the price request
                // has not succeeded.
                intent.putExtra("singlePrice", mSinglePrice);
                startActivityForResult(intent, SEAT_CODE);
                overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
            case R.id.subscribe_tv_Immediately:
                if (isImmediately) {
                    sendData();
                }
                break;
        }
    }

    /**
     * 服务器交互 发送数据
     */
    private void sendData() {
        // Mode mapping sent to the server: 临时 gives isRegular 0 and regularDetail 0; 规律 gives
        // isRegular 1 with regularDetail 1 for 工作日, 2 for 休息日, and 0 for any other value.
        int isRegular = 0;//是否是规律班车
        int regularDetail = 0;//班车详细
        if (mTag.equals("临时")) {
            isRegular = 0;
            regularDetail = 0;
        } else if (mTag.equals("规律")) {
            isRegular = 1;
            if (mWorkOrRest.equals("工作日")) {
                regularDetail = 1;
            } else if (mWorkOrRest.equals("休息日")) {
                regularDetail = 2;
            }
        }
        // Regular-mode times get today's zero-padded date, e.g. departure 08:30 becomes
        // "yyyy-MM-dd 08:30:00" with today's values. Both strings share that date, so the check
        // below compares only times of day.
        String arriveOrStartTime = mCurYear + "-" + String.format("%02d", mCurMonth) + "-" + String.format("%02d", mCurDate) + " " + mArriveOrStartTime + ":00";
        String returnTime = mCurYear + "-" + String.format("%02d", mCurMonth) + "-" + String.format("%02d", mCurDate) + " " + mReturnTime + ":00";
        // Validation runs before the network check. Regular mode needs the return after the
        // departure, and temporary mode needs the latest after the earliest. Equal values also
        // fail, and either failure toasts and aborts.
        if ((isRegular == 1) && (DecimalUtils.getMillionSeconds(returnTime) <= DecimalUtils.getMillionSeconds(arriveOrStartTime))) {
            ShowDialogRelative.toastDialog(context, "返回时间要比出发时间晚");
            return;
        } else if ((isRegular == 0) && (DecimalUtils.getMillionSeconds(mLatestStartTime) <= DecimalUtils.getMillionSeconds(mEarliestStartTime))) {
            ShowDialogRelative.toastDialog(context, "最晚时间要比最早时间晚");
            return;
        }

        // Because the offline check comes after validation, input errors are reported even with no
        // network.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
            return;
        }
        // Keys are added in alphabetical order. The time fields depend on the mode, so the body
        // carries either arriveOrStartTime/returnTime or earliestStartTime/latestStartTime, never
        // both pairs.
        FormBody.Builder builder = new FormBody.Builder();
        if (isRegular == 1) {
            builder.add("arriveOrStartTime", arriveOrStartTime);
        }
        builder.add("cityCode", SPUtils.getString("CityCode", ""));

        if (isRegular == 0) {
            builder.add("earliestStartTime", mEarliestStartTime);
        }
        builder.add("initialEndLat", mInitialEndLat);
        builder.add("initialEndLon", mInitialEndLon);
        builder.add("initialEndPlace", mInitialEndPlace);
        builder.add("initialStartLat", mInitialStartLat);
        builder.add("initialStartLon", mInitialStartLon);
        builder.add("initialStartPlace", mInitialStartPlace);
        builder.add("isRegular", "" + isRegular);
        if (isRegular == 0) {
            builder.add("latestStartTime", mLatestStartTime);
        }
        builder.add("maxWalkDistance", mMaxWalkDistance);
        builder.add("regularDetail", "" + regularDetail);
        if (isRegular == 1) {
            builder.add("returnTime", returnTime);
        }
        builder.add("seats", mSeatNum);
        builder.add("userId", Config.getUserId());
        builder.add("userName", Config.getUserName());
        builder.add("v", PhoneInfoUtil.getVersionName(context));
        FormBody formBody = builder.build();
        String url = Config.normlUrl + "/carPool/order";
        // The dialog is shown before posting; the callbacks dismiss it once their work reaches the
        // UI thread.
        showProgressDialog(true, this);
        // isRegular is reassigned above, so the anonymous callback needs this final copy.
        final int finalIsRegular = isRegular;
        try {
            // These OkHttp callbacks may run off the main thread, so each UI step is posted with
            // runOnUiThread.
            HttpUtils.post_k_v(url, formBody, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }
                    });

                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here on the callback thread, and only the resulting string
                    // is handed to the UI thread.
                    final String string = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dismissProgressDialog();
                                JSONObject jsonObj = new JSONObject(string);
                                boolean success = jsonObj.getBoolean("success");
                                if (!success) {
                                    ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                } else {
                                    JSONObject obj = jsonObj.getJSONObject("obj");
                                    // Only isCreated "1" leads on to payment; any other value just
                                    // dismisses the dialog and stays on this page.
                                    if (obj.getString("isCreated").equals("1")) {
                                        //跳转到支付页面，
                                        String orderAmount = obj.getString("orderAmount");
                                        String orderNum = obj.getString("orderNum");
                                        Intent intent = new Intent(UIUtils.getContext(), PaymentActivity.class);
                                        intent.putExtra("orderAmount", orderAmount);
                                        intent.putExtra("orderNum", orderNum);
                                        intent.putExtra("initialStartPlace", mInitialStartPlace);
                                        intent.putExtra("initialStartPlace", mInitialStartPlace);
                                        intent.putExtra("initialStartLat", mInitialStartLat);
                                        intent.putExtra("initialStartLon", mInitialStartLon);
                                        intent.putExtra("initialEndPlace", mInitialEndPlace);
                                        intent.putExtra("initialEndLat", mInitialEndLat);
                                        intent.putExtra("initialEndLon", mInitialEndLon);
                                        // The payment page gets the earliest time for temporary
                                        // orders, and today's date plus the departure time for
                                        // regular ones, the same value sent as arriveOrStartTime.
                                        if (finalIsRegular == 0) {
                                            intent.putExtra("startTime", mEarliestStartTime);
                                        } else if (finalIsRegular == 1) {
                                            intent.putExtra("startTime", mCurYear + "-" + String.format("%02d", mCurMonth) + "-" + String.format("%02d", mCurDate) + " " + mArriveOrStartTime + ":00");
                                        }
                                        intent.putExtra("seats", mSeatNum);
                                        startActivity(intent);
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse error or missing key in the reply shows the no-data
                                // toast.
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while issuing the request, so the progress dialog is closed
            // in that case too.
            dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * 获得由选择时间页面，和选择座位页面传递过来的值
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param datas       返回的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent datas) {
        super.onActivityResult(requestCode, resultCode, datas);
        // Only results with code 0, the value of Activity.RESULT_CANCELED, are read, and a null
        // Intent is ignored in every branch.
        if (resultCode == 0) {//返回到本页面的值
            switch (requestCode) {
                case FIRST_TIME_CODE:
                    if (datas != null) {//第一次选择时间填的值
                        firstSetData(datas);
                        // Either time pick enables submission and swaps the button background to
                        // the selector drawable.
                        mSubscribeTvImmediately.setBackgroundResource(R.drawable.drawable_selector_button_bg);
                        isImmediately = true;
                    }
                    break;
                case LAST_TIME_CODE:
                    if (datas != null) {//第二次选择时间填的值
                        lastSetData(datas);
                        mSubscribeTvImmediately.setBackgroundResource(R.drawable.drawable_selector_button_bg);
                        isImmediately = true;
                    }
                    break;
                case SEAT_CODE:
                    if (datas != null) {
                        Bundle bundle = datas.getExtras();//获取到传递的Bundle
                        // The seat page returns the seat count and a ready price string, which is
                        // shown without recalculation.
                        mSeatNum = bundle.getString("seatNum");//取出座位数
                        String money = bundle.getString("money");//取出总价
                        // 0 selects the per-seat wording and 1 the whole-car wording; any other
                        // value leaves both labels unchanged.
                        int checkedRadioButtonId = bundle.getInt("checkedRadioButtonId", 0);//取出RadioButton标签
                        //显示相关相关数据
                        if (checkedRadioButtonId == 0) {
                            mSubscribeTvSeatUnit.setText("个座位");
                            mSubscribeTvImmediately.setText("立即拼车");
                        } else if (checkedRadioButtonId == 1) {
                            mSubscribeTvSeatUnit.setText("座车");
                            mSubscribeTvImmediately.setText("立即包车");
                        }
                        mSubscribeTvMoney.setText(money);//显示价格
                        mSubscribeTvSeatnum.setText(mSeatNum);//显示座位数
                    }
                    break;
            }
        }
    }

    /**
     * 设置数据
     *
     * @param datas 传递过来的值
     */
    private void firstSetData(Intent datas) {
        // Handles the first time row: the mode tag replaces the icon, the first time comes from
        // the bundle, and a default second time may be seeded.
        mSubscribeIcon.setVisibility(View.GONE);
        mSubscribeTvTag.setVisibility(View.VISIBLE);
        Bundle bundle = datas.getExtras();
        mTag = bundle.getString("tag");
        mSubscribeTvTag.setText(mTag);
        if (mTag.equals("临时")) {//选择了临时
            mSubscribeTvFirstTitle.setVisibility(View.VISIBLE);
            mSubscribeTvLastTitle.setVisibility(View.VISIBLE);
            mSubscribeTvFirstTitle.setText("最早");
            mSubscribeTvLastTitle.setText("最晚");
            mSubscribeLlFirstTime.setVisibility(View.VISIBLE);
            mSubscribeLlLastTime.setVisibility(View.VISIBLE);
            mSubscribeTvRegularTitle.setVisibility(View.GONE);
            mSubscribeLlFirstTime.setLayoutParams(mTemporarylp);
            mSubscribeLlLastTime.setLayoutParams(mTemporarylp);

            // The bundle carries a display label plus month, day (sun), hour and a minute digit
            // min counted in tens, so min 3 means :30.
            String data = bundle.getString("data");
            int month = bundle.getInt("month");
            int sun = bundle.getInt("sun");
            int hour = bundle.getInt("hour");
            int min = bundle.getInt("min");

            mSubscribeTvFirstData.setText(data);
            // Example: hour 9, min 3 shows "09:30".
            mSubscribeTvFirstHour.setText(String.format("%02d", hour) + ":" + min + "0");
            // The year comes from yearOfMonth, e.g. month 3, day 5, hour 9, min 3 gives
            // "yyyy-03-05 09:30:00".
            mEarliestStartTime = yearOfMonth(month) + "-" + String.format("%02d", month) + "-" + String.format("%02d", sun) + " " + String.format("%02d", hour) + ":" + min + "0:00";
            String trim = mSubscribeTvLastData.getText().toString().trim();
            // A latest time is seeded only when the second row is blank or still shows the
            // regular-mode 返回 label, so an existing temporary latest time is kept.
            if (TextUtils.isEmpty(trim) || trim.equals("返回")) {
                //设置最晚时间默认值
                if (min >= 3) {
                    // At hour 23 the default moves to 00:m0 of the next day. That day rolls over
                    // to day 1 when sun+1 exceeds MonthDaysUtil.getDay for the current year and
                    // month.
                    if (hour == 23) {
                        int day = MonthDaysUtil.getDay(mCurYear, mCurMonth);
                        if ((sun + 1) > day) {
                            // When the current month is December, the rollover goes to January 1
                            // of the next year; otherwise it goes to day 1 of month+1 in the
                            // current year.
                            if (mCurMonth == 12) {
                                mLatestStartTime = (mCurYear + 1) + "-01-01 00:" + (min + 3 - 6) + "0:00";
                                mSubscribeTvLastData.setText("1-1日");
                                mSubscribeTvLastHour.setText("00:" + (min + 3 - 6) + "0");
                            } else {
                                mLatestStartTime = mCurYear + "-" + String.format("%02d", (month + 1)) + "-01 " + "00:" + (min + 3 - 6) + "0:00";
                                mSubscribeTvLastData.setText((month + 1) + "-1日");
                                mSubscribeTvLastHour.setText("00:" + (min + 3 - 6) + "0");
                            }
                        } else {
                            mLatestStartTime = yearOfMonth(month) + "-" + String.format("%02d", month) + "-" + String.format("%02d", (sun + 1)) + " " + "00:" + (min + 3 - 6) + "0:00";
                            mSubscribeTvLastData.setText(month + "-" + (sun + 1) + "日");
                            mSubscribeTvLastHour.setText("00:" + (min + 3 - 6) + "0");
                        }
                    } else {
                        mSubscribeTvLastData.setText(data);
                        mSubscribeTvLastHour.setText(String.format("%02d", (hour + 1)) + ":" + (min + 3 - 6) + "0");
                        mLatestStartTime = yearOfMonth(month) + "-" + String.format("%02d", month) + "-" + String.format("%02d", sun) + " " + String.format("%02d", (hour + 1)) + ":" + (min + 3 - 6) + "0:00";
                    }
                } else {
                    mSubscribeTvLastData.setText(data);
                    // Example: 09:10 gives 09:40 on the same date.
                    mSubscribeTvLastHour.setText(String.format("%02d", hour) + ":" + (min + 3) + "0");
                    mLatestStartTime = yearOfMonth(month) + "-" + String.format("%02d", month) + "-" + String.format("%02d", sun) + " " + String.format("%02d", hour) + ":" + (min + 3) + "0:00";
                }
            }
        } else if (mTag.equals("规律")) {//选择了规律
            mSubscribeTvRegularTitle.setVisibility(View.VISIBLE);
            mSubscribeTvFirstTitle.setVisibility(View.GONE);
            mSubscribeTvLastTitle.setVisibility(View.GONE);
            mSubscribeLlFirstTime.setVisibility(View.VISIBLE);
            mSubscribeLlLastTime.setVisibility(View.VISIBLE);
            mSubscribeLlFirstTime.setLayoutParams(mRegularlp);
            mSubscribeLlLastTime.setLayoutParams(mRegularlp);

            bundle = datas.getExtras();
            int hour = bundle.getInt("hour");
            int min = bundle.getInt("min");
            // Regular mode keeps no date: only the day type and the departure time of day.
            mWorkOrRest = bundle.getString("workOrRest");
            mSubscribeTvRegularTitle.setText(mWorkOrRest);
            mSubscribeTvFirstData.setText("出发");
            mArriveOrStartTime = String.format("%02d", hour) + ":" + min + "0";
            mSubscribeTvFirstHour.setText(mArriveOrStartTime);

            String trim = mSubscribeTvLastData.getText().toString().trim();
            // isEmpty is already covered by !equals, so a default return time is set unless the
            // second row already shows 返回.
            if (TextUtils.isEmpty(trim) || !trim.equals("返回")) {
                //设置返回时间的默认值
                if (min >= 3) {
                    if (hour == 23) {
                        mSubscribeTvLastHour.setText("00:" + (min + 3 - 6) + "0");
                        mSubscribeTvLastData.setText("返回");
                        mReturnTime = "00:" + (min + 3 - 6) + "0";
                    } else {
                        mSubscribeTvLastHour.setText(String.format("%02d", hour + 1) + ":" + (min + 3 - 6) + "0");
                        mSubscribeTvLastData.setText("返回");
                        mReturnTime = String.format("%02d", hour + 1) + ":" + (min + 3 - 6) + "0";
                    }

                } else {
                    mSubscribeTvLastHour.setText(String.format("%02d", hour) + ":" + (min + 3) + "0");
                    mSubscribeTvLastData.setText("返回");
                    mReturnTime = String.format("%02d", hour) + ":" + (min + 3) + "0";
                }
            }
        }
    }

    /**
     * 设置第二次数据
     *
     * @param datas 传递过来的值
     */
    private void lastSetData(Intent datas) {
        // Mirrors firstSetData for the second row: it sets the latest or return time and, when
        // needed, seeds the first row 30 minutes earlier.
        mSubscribeIcon.setVisibility(View.GONE);
        mSubscribeTvTag.setVisibility(View.VISIBLE);
        Bundle bundle = datas.getExtras();
        mTag = bundle.getString("tag");
        mSubscribeTvTag.setText(mTag);

        if (mTag.equals("临时")) {//选择了临时
            mSubscribeTvFirstTitle.setVisibility(View.VISIBLE);
            mSubscribeTvLastTitle.setVisibility(View.VISIBLE);
            mSubscribeTvFirstTitle.setText("最早");
            mSubscribeTvLastTitle.setText("最晚");
            mSubscribeLlFirstTime.setVisibility(View.VISIBLE);
            mSubscribeLlLastTime.setVisibility(View.VISIBLE);
            mSubscribeTvRegularTitle.setVisibility(View.GONE);
            mSubscribeLlFirstTime.setLayoutParams(mTemporarylp);
            mSubscribeLlLastTime.setLayoutParams(mTemporarylp);

            String data = bundle.getString("data");
            int month = bundle.getInt("month");
            int sun = bundle.getInt("sun");
            int hour = bundle.getInt("hour");
            int min = bundle.getInt("min");

            mSubscribeTvLastData.setText(data);
            mSubscribeTvLastHour.setText(String.format("%02d", hour) + ":" + min + "0");
            // Example: month 3, day 5, hour 18, min 2 gives "yyyy-03-05 18:20:00".
            mLatestStartTime = yearOfMonth(month) + "-" + String.format("%02d", month) + "-" + String.format("%02d", sun) + " " + String.format("%02d", hour) + ":" + min + "0:00";
            String trim = mSubscribeTvFirstData.getText().toString().trim();
            // An earliest time is seeded only when the first row is blank or still shows the
            // regular-mode 出发 label.
            if (TextUtils.isEmpty(trim) || trim.equals("出发")) {
                //设置最早时间默认值
                if (min < 3) {
                    // At hour 0 the default becomes 23:m0 on day sun-1 of the same month. Example:
                    // 00:10 on day 5 gives 23:40 on day 4.
                    if (hour == 0) {
                        mSubscribeTvFirstData.setText(month + "-" + (sun - 1) + "日");
                        mSubscribeTvFirstHour.setText("23:" + (min - 3 + 6) + "0");
                        mEarliestStartTime = yearOfMonth(month) + "-" + String.format("%02d", month) + "-" + String.format("%02d", (sun - 1)) + " " + "23:" + (min - 3 + 6) + "0:00";
                    } else {
                        mSubscribeTvFirstData.setText(data);
                        mSubscribeTvFirstHour.setText(String.format("%02d", (hour - 1)) + ":" + (min - 3 + 6) + "0");
                        mEarliestStartTime = yearOfMonth(month) + "-" + String.format("%02d", month) + "-" + String.format("%02d", sun) + " " + String.format("%02d", (hour - 1)) + ":" + (min - 3 + 6) + "0:00";
                    }
                } else {
                    mSubscribeTvFirstData.setText(data);
                    mSubscribeTvFirstHour.setText(String.format("%02d", hour) + ":" + (min - 3) + "0");
                    mEarliestStartTime = yearOfMonth(month) + "-" + String.format("%02d", month) + "-" + String.format("%02d", sun) + " " + String.format("%02d", hour) + ":" + (min - 3) + "0:00";
                }
            }
        } else if (mTag.equals("规律")) {//选择了规律
            mSubscribeTvRegularTitle.setVisibility(View.VISIBLE);
            mSubscribeTvFirstTitle.setVisibility(View.GONE);
            mSubscribeTvLastTitle.setVisibility(View.GONE);
            mSubscribeLlFirstTime.setVisibility(View.VISIBLE);
            mSubscribeLlLastTime.setVisibility(View.VISIBLE);
            mSubscribeLlFirstTime.setLayoutParams(mRegularlp);
            mSubscribeLlLastTime.setLayoutParams(mRegularlp);

            bundle = datas.getExtras();
            int hour = bundle.getInt("hour");
            int min = bundle.getInt("min");
            mWorkOrRest = bundle.getString("workOrRest");
            mSubscribeTvRegularTitle.setText(mWorkOrRest);

            mSubscribeTvLastData.setText("返回");
            // The return time is kept as a time of day only, e.g. hour 18, min 0 gives "18:00".
            mReturnTime = String.format("%02d", hour) + ":" + min + "0";
            mSubscribeTvLastHour.setText(mReturnTime);

            String trim = mSubscribeTvFirstData.getText().toString().trim();
            // As in firstSetData, the blank test adds nothing: the departure default is set unless
            // the first row already shows 出发.
            if (TextUtils.isEmpty(trim) || !trim.equals("出发")) {
                //设置出发时间的默认值
                if (min < 3) {
                    if (hour == 0) {
                        mSubscribeTvFirstHour.setText("23:" + (min - 3 + 6) + "0");
                        mSubscribeTvFirstData.setText("出发");
                        mArriveOrStartTime = "23:" + (min - 3 + 6) + "0";
                    } else {
                        mSubscribeTvFirstHour.setText(String.format("%02d", hour - 1) + ":" + (min - 3 + 6) + "0");
                        mSubscribeTvFirstData.setText("出发");
                        mArriveOrStartTime = String.format("%02d", hour - 1) + ":" + (min - 3 + 6) + "0";
                    }
                } else {
                    mSubscribeTvFirstHour.setText(String.format("%02d", hour) + ":" + (min - 3) + "0");
                    mSubscribeTvFirstData.setText("出发");
                    mArriveOrStartTime = String.format("%02d", hour) + ":" + (min - 3) + "0";
                }
            }
        }
    }

    /**
     * A picked month earlier than the current month lies in the next year.
     */
    private int yearOfMonth(int month) {
        // Example: with mCurMonth 12, a pick in month 1 gets mCurYear+1, while a pick in month 12
        // keeps mCurYear.
        return month < mCurMonth ? mCurYear + 1 : mCurYear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views again after the base onCreate; ButterKnife.bind reassigns each @BindView
        // field from the current content view.
        ButterKnife.bind(this);
    }

}
