/*
 * Shows a swipeable month calendar where the user picks days for a custom bus route's day tickets,
 * then submits an order that leads to the payment screen. initData asks the server for the route's
 * remaining tickets, builds a per-ticket selection flag list and draws the current month; the
 * no-network, failure and parse-error paths also draw the calendar. Flings on the grid change a
 * month offset and swap a freshly built grid into a ViewFlipper. Tapping a bookable day toggles
 * its flag and updates the day count, total price and list of chosen dates, which the confirm
 * button sends to the order endpoint.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.DataTicketBean;
import com.landario.zuogongjiao.app.bean.FalgBean;
import com.landario.zuogongjiao.app.bean.OrdernoBean;
import com.landario.zuogongjiao.app.common.adapter.CalendarAdapter;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.customerservice.activity.PaymentActivity;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 日票选择页
 */

public class DataTicketSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created before each calendar is built; every grid's touch listener forwards its events to
     * it, so it must exist before a grid can be touched.
     */
    private GestureDetector gestureDetector = null;
    private CalendarAdapter calV = null;//日历适配器
    private ViewFlipper flipper = null;
    private GridView gridView = null;
    /**
     * Month offset from today's month, passed to every adapter; each fling adds or subtracts one.
     * jumpYear is never changed here and stays 0.
     */
    private int jumpMonth = 0;//换月份
    private int jumpYear = 0;// 跳跃的year
    private int year_c = 0;//年
    private int month_c = 0;//月
    private int day_c = 0;//日
    private TextView currentMonth;//日历顶部 当前年月
    private TextView mConfirm;//提交
    private String mCustomLineId;//routeid
    /**
     * Never reassigned in the shown code, so month switches always insert the new grid at flipper
     * index 1, after the current one at index 0.
     */
    private int gvFlag = 0;
    private static final String TAG = "DataTicketSelect";
    /**
     * Stays null until the remaining-ticket query parses; the click handler checks for null before
     * looking up dates and prices.
     */
    private List<DataTicketBean.DataTicketList> mTicketlist;
    private Double sumPrise = 0.0;//总价格
    private int sumData = 0;//总天数
    /**
     * Parallel to mTicketlist: entry i records whether the ticket at index i is selected. Every
     * adapter gets this same list, so selections survive month changes.
     */
    private ArrayList<FalgBean> falgList = new ArrayList<>();
    private String currentDate = "";//当前日期
    private TextView mTvSumData;//共？天
    private TextView mTvPrise;//？元
    /**
     * Chosen dates in click order, each wrapped in double quotes; its toString becomes the
     * takedate form value.
     */
    private ArrayList<String> datalist = new ArrayList<>();//日票详细日期集合
    /**
     * Rounds to at most two decimals and drops trailing zeros, e.g. 25.60 formats as 25.6 and
     * 25.00 as 25.
     */
    DecimalFormat df = new DecimalFormat("#.##");
    /**
     * Taken from the first ticket only and sent as the ride time for the whole order.
     */
    private String mServertime;//乘车时间
    private LinearLayout mTicketRules;//查看日票规则
    private String mSourcelocation;//SourceLocation
    private String mTargetlocation;//TargetLocation

    /**
     * Splits today's date into year, month and day; the yyyy-M-d pattern writes no leading zeros,
     * and the split always yields exactly three numeric parts to parse.
     */
    public DataTicketSelectActivity() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date); //当期日期
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_data_ticket_select);
        currentMonth = (TextView) findViewById(R.id.currentMonth);
        mConfirm = (TextView) findViewById(R.id.custom_tv_confirm);
        TextView title = (TextView) findViewById(R.id.tv_bus_title);
        mTvSumData = (TextView) findViewById(R.id.custom_tv_sumdata);
        mTvPrise = (TextView) findViewById(R.id.custom_tv_prise);
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        mTicketRules = (LinearLayout) findViewById(R.id.custom_ll_ticket_rules);
        title.setText("日票选择");
        Intent intent = getIntent();
        mCustomLineId = intent.getStringExtra("customLineId");
        mSourcelocation = intent.getStringExtra("sourcelocation");
        mTargetlocation = intent.getStringExtra("targetlocation");
    }

    @Override
    protected void initData() {
        super.initData();
        // With no network the calendar is still drawn, but mTicketlist is null, so no day can be
        // selected.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            //提示弹框
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
            gestureDetector = new GestureDetector(context, new MyGestureListener());
            flipper.removeAllViews();
            // Order matters: addGridView replaces the gridView field, so setAdapter and addView
            // must follow it, and addTextToTopTextView reads the shown year and month from calV,
            // so it runs last.
            calV = new CalendarAdapter(context, getResources(), jumpMonth, jumpYear, year_c, month_c, day_c, mTicketlist, falgList);
            addGridView();
            gridView.setAdapter(calV);

            flipper.addView(gridView, 0);
            addTextToTopTextView(currentMonth);
        } else {
            // The progress dialog shown here is dismissed in each callback and error path below.
            showProgressDialog(true, this);
            /**查询remainTicket接口*/
            String url = Config.normlUrl + "/tickcetSchedual/queryRemainTicket";
            String userId = Config.getUserId();
            RequestBody formBody = null;
            try {
                // Sends the route, user, city code and app version; the reply is parsed into
                // per-date ticket entries for this route.
                formBody = new FormBody.Builder()
                        .add("routeid", mCustomLineId)
                        .add("userid", userId)
                        .add("citycode", SPUtils.getString("CityCode", ""))
                        .add("v", PhoneInfoUtil.getVersionName(context))
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                HttpUtils.post_k_v(url, formBody, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissProgressDialog();
                        // OkHttp callbacks run off the main thread, so every view change here is
                        // posted with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //提示弹框
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));

                                // On failure the calendar is drawn with whatever mTicketlist
                                // holds, normally null, so nothing is selectable.
                                gestureDetector = new GestureDetector(context, new MyGestureListener());
                                flipper.removeAllViews();
                                calV = new CalendarAdapter(context, getResources(), jumpMonth, jumpYear, year_c, month_c, day_c, mTicketlist, falgList);
                                addGridView();
                                gridView.setAdapter(calV);

                                flipper.addView(gridView, 0);
                                addTextToTopTextView(currentMonth);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is kept as a string for both
                        // logging and parsing.
                        final String responseStr = response.body().string();
                        LogUtil.i("devuser",responseStr);
                        dismissProgressDialog();
                        try {
                            Gson gson = new Gson();
                            DataTicketBean dataTicketBean = gson.fromJson(responseStr, DataTicketBean.class);
                            mTicketlist = dataTicketBean.ticketlist;
                            if (mTicketlist != null) {
                                // Reads the first entry; an empty list throws here and falls into
                                // the catch branch, which still draws the calendar and then shows
                                // the data error dialog.
                                mServertime = dataTicketBean.ticketlist.get(0).servertime;//乘车时间
                                // Each ticket starts unselected; flags are appended in ticket
                                // order so index i in both lists refers to the same date.
                                for (int i = 0; i < mTicketlist.size(); i++) {
                                    FalgBean falgBean = new FalgBean();
                                    falgBean.setFlag(false);
                                    falgBean.setServerdate(mTicketlist.get(i).serverdate);
                                    falgList.add(falgBean);
                                }
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    gestureDetector = new GestureDetector(context, new MyGestureListener());
                                    flipper.removeAllViews();
                                    calV = new CalendarAdapter(context, getResources(), jumpMonth, jumpYear, year_c, month_c, day_c, mTicketlist, falgList);
                                    addGridView();
                                    gridView.setAdapter(calV);

                                    flipper.addView(gridView, 0);
                                    addTextToTopTextView(currentMonth);
                                }
                            });
                        } catch (Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    gestureDetector = new GestureDetector(context, new MyGestureListener());
                                    flipper.removeAllViews();
                                    calV = new CalendarAdapter(context, getResources(), jumpMonth, jumpYear, year_c, month_c, day_c, mTicketlist, falgList);
                                    addGridView();
                                    gridView.setAdapter(calV);

                                    flipper.addView(gridView, 0);
                                    addTextToTopTextView(currentMonth);

                                    //提示弹框
                                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                dismissProgressDialog();
                gestureDetector = new GestureDetector(context, new MyGestureListener());
                flipper.removeAllViews();
                calV = new CalendarAdapter(context, getResources(), jumpMonth, jumpYear, year_c, month_c, day_c, mTicketlist, falgList);
                addGridView();
                gridView.setAdapter(calV);

                flipper.addView(gridView, 0);
                addTextToTopTextView(currentMonth);
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the month grids before the activity is torn down.
        if (flipper != null) {
            flipper.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mConfirm.setOnClickListener(this);
        mTicketRules.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_tv_confirm:
                // Confirm proceeds only when at least one day is selected; otherwise a toast asks
                // the user to pick a day ticket.
                if (sumData > 0) {
                    getOrderno();
                } else {
                    ToastUtils.showToast(context, "请选择日票");
                }
                break;
            case R.id.custom_ll_ticket_rules:
                Intent intent = new Intent(this, TicketRulesActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 提交购票信息弹出支付弹框
     */
    private void getOrderno() {
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            //提示弹框
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
        } else {
            // Missing route endpoints become empty strings, so both the order form and the payment
            // screen get text instead of null.
            if(mSourcelocation == null){
                mSourcelocation = "";
            }
            if(mTargetlocation == null){
                mTargetlocation = "";
            }
            showProgressDialog(true, this);
            SharedPreferences sp = getSharedPreferences("user_login", Context.MODE_PRIVATE);
            // Both values fall back to "1" when the login preferences lack them.
            String screen_name = sp.getString("screen_name", "1");   //screen_name
            String userID = sp.getString("userID", "1");
            String url = Config.normlUrl + "/order/buyTicket";
            // amount is the raw double text, e.g. 12.6 or 25.0, while the payment screen gets the
            // df-rounded form. takedate is the list's toString, so two picks give ["Y-M-D",
            // "Y-M-D"] in JSON array shape because each entry carries its own quotes.
            RequestBody formBody = new FormBody.Builder()
                    .add("amount", "" + sumPrise)
                    .add("userid", userID)
                    .add("username", screen_name)
                    .add("goodsnum", "" + sumData)
                    .add("routeid", mCustomLineId)
                    .add("sourcelocation", mSourcelocation)
                    .add("targetlocation", mTargetlocation)
                    .add("taketime", mServertime)
                    .add("takedate", String.valueOf(datalist))
                    .add("citycode", SPUtils.getString("CityCode", ""))
                    .add("v", PhoneInfoUtil.getVersionName(context))
                    .build();
            try {
                HttpUtils.post_k_v(url, formBody, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissProgressDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //提示弹框
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String responseStr = response.body().string();
                        LogUtil.i(TAG, responseStr);
                        dismissProgressDialog();
                        try {
                            Gson gson = new Gson();
                            final OrdernoBean ordernoBean = gson.fromJson(responseStr, OrdernoBean.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null bean means an empty body; the code 0000 means the
                                    // order was created, and any other code shows the server's
                                    // message.
                                    if (ordernoBean == null) {
                                        //提示弹框
                                        ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                                    } else if (ordernoBean.getSuccess().equals("0000")) {
                                        // The payment screen gets the order number, rounded
                                        // amount, endpoints, day count as seats, ride time and
                                        // jumppage 1.
                                        Intent intent = new Intent(DataTicketSelectActivity.this, PaymentActivity.class);
                                        intent.putExtra("orderNum", ordernoBean.getOrderno());
                                        intent.putExtra("orderAmount", df.format(sumPrise));
                                        intent.putExtra("initialStartPlace", mSourcelocation);
                                        intent.putExtra("initialEndPlace", mTargetlocation);
                                        intent.putExtra("seats", sumData);
                                        intent.putExtra("startTime", mServertime);
                                        intent.putExtra("jumppage", 1);
                                        startActivity(intent);
                                    } else {
                                        //提示弹框
                                        ShowDialogRelative.toastDialog(context, ordernoBean.getMsg());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Any parse failure ends in the generic data error dialog.
                            dismissProgressDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //提示弹框
                                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Reached when the request cannot be started; the error dialog is shown directly
                // on the calling thread.
                dismissProgressDialog();
                //提示弹框
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                e.printStackTrace();
            }
        }
    }

    /**
     * 手势监听
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Horizontal travel over 120 px counts as a swipe: start x minus end x above 120
            // (dragging left) goes to the next month, below -120 goes back, and shorter moves are
            // left unhandled.
            if (e1.getX() - e2.getX() > 120) {
                //像左边滑动
                enterNextMonth(gvFlag);
                return true;
            } else if (e1.getX() - e2.getX() < -120) {
                enterPrevMonth(gvFlag);
                return true;
            }
            return false;
        }
    }

    /**
     * 跳到下个月
     */
    private void enterNextMonth(int gvFlag) {
        // Builds a fresh grid and adapter for the new offset, adds it after the current page,
        // animates to it, then removes the old page at index 0 so the flipper holds a single grid
        // again.
        addGridView();
        jumpMonth++;
        calV = new CalendarAdapter(context, getResources(), jumpMonth, jumpYear, year_c, month_c, day_c, mTicketlist, falgList);
        gridView.setAdapter(calV);
        addTextToTopTextView(currentMonth);
        flipper.addView(gridView, gvFlag + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    /**
     * 跳到上个月
     */
    private void enterPrevMonth(int gvFlag) {
        addGridView();
        // Mirrors enterNextMonth with the offset decremented and right-side animations; with two
        // children, showPrevious from index 0 wraps to the new grid at index 1.
        jumpMonth--;
        calV = new CalendarAdapter(context, getResources(), jumpMonth, jumpYear, year_c, month_c, day_c, mTicketlist, falgList);
        gridView.setAdapter(calV);
        addTextToTopTextView(currentMonth);
        flipper.addView(gridView, gvFlag + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        flipper.showPrevious();
        flipper.removeViewAt(0);
    }

    /**
     * 更新当前年月信息
     */
    public void addTextToTopTextView(TextView view) {
        StringBuffer textDate = new StringBuffer();
        // Text is the adapter's year, 年, its month, 月 and a tab, so it always matches the grid
        // currently built.
        textDate.append(calV.getShowYear()).append("年").append(calV.getShowMonth()).append("月").append("\t");
        view.setText(textDate);
    }

    /**
     * 添加GridView
     */
    private void addGridView() {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);

        int Width = point.x;
        int Height = point.y;

        gridView = new GridView(this);
        // Seven columns, one per weekday.
        gridView.setNumColumns(7);
        gridView.setColumnWidth(40);
        if (Width == 720 && Height == 1280) {
            gridView.setColumnWidth(40);
        }
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        // A transparent selector hides the default press highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns the detector's result, so events it does not consume still reach the
                // grid and become item clicks.
                return gestureDetector.onTouchEvent(event);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String data = "";
                String strData = "";
                int startPosition = calV.getStartPositon();
                int endPosition = calV.getEndPosition();
                // Only positions inside this window count as dates: it accepts startPosition minus
                // 7 up to endPosition minus 7, e.g. start 10 and end 40 accept 3 through 33; other
                // cells leave data empty so the ticket lookup finds no match.
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    // The clicked item's text is split at its first dot and the first part is used
                    // as the day number.
                    String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0];
                    String scheduleYear = calV.getShowYear();
                    String scheduleMonth = calV.getShowMonth();
                    // data uses the same year-month-day form as a ticket's serverdate; strData is
                    // that date in double quotes, the form kept in datalist.
                    data = scheduleYear + "-" + scheduleMonth + "-" + scheduleDay;
                    strData = "\"" + scheduleYear + "-" + scheduleMonth + "-" + scheduleDay + "\"";
                }
                if (mTicketlist != null) {
                    for (int i = 0; i < mTicketlist.size(); i++) {
                        // Every ticket with that date is checked; only unbooked ones (isbooked
                        // "0") toggle, each using the flag at its own index.
                        if (mTicketlist.get(i).serverdate.equals(data)) {
                            Double price = Double.valueOf(mTicketlist.get(i).price);
                            //取出对应的标志位
                            if (mTicketlist.get(i).isbooked.equals("0")) {
                                FalgBean falgBean = falgList.get(i);

                                if (falgBean.isFlag() == false) {
                                    //判断日票是否购买
                                    sumPrise = sumPrise + price;//点的时候总价格加上该价格
                                    sumData = sumData + 1;//点的时候总天数加一
                                    falgBean.setFlag(true);//设置true
                                    datalist.add(strData.toString().trim());
                                    calV.notifyDataSetChanged();
                                } else {
                                    sumPrise = sumPrise - price;//点的时候总价格减去该价格
                                    sumData = sumData - 1;//点的时候总天数减去一
                                    falgBean.setFlag(false);//设置false
                                    // remove drops the first equal entry, which is the one added
                                    // when this day was selected.
                                    datalist.remove(strData.toString().trim());
                                    calV.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                // The summary is refreshed on every click, even one outside the date window.
                mTvSumData.setText("共" + sumData + "天");
                // Rounding through df hides floating residue: adding and then removing prices can
                // leave a tiny nonzero remainder that formats to 0 and shows as 0.0元, while totals
                // like 12.346 show as 12.35元.
                double priseTemp = Double.valueOf(df.format(sumPrise));
                if (priseTemp == 0.0) {
                    mTvPrise.setText("0.0" + "元");
                } else {
                    mTvPrise.setText(Double.valueOf(df.format(sumPrise)) + "元");
                }
            }
        });

        // Full-size layout params make the grid fill its flipper page.
        gridView.setLayoutParams(params);

    }

}
