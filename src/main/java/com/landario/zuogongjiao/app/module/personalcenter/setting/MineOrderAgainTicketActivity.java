/*
 * Shows a past order's route and status, and lets the user pick more days on a swipeable month
 * calendar to buy tickets again for the same route. initView reads the order from the intent and
 * initControl fills the labels. initData then fetches the route's remaining tickets, builds a flag
 * list parallel to them, and shows the first calendar grid. Tapping a bookable day toggles its
 * flag and updates the running day count, total and date list. Confirm posts these to create an
 * order and opens PaymentActivity. Flings rebuild the grid for the next or previous month with the
 * same ticket and flag lists, so selections persist across months.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.DataTicketBean;
import com.landario.zuogongjiao.app.bean.FalgBean;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.bean.OrdernoBean;
import com.landario.zuogongjiao.app.common.adapter.CalendarAdapter;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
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

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Screen for buying tickets again on the route of an earlier order; it takes its route data from
 * the "data" intent extra, which must be present.
 */
public class MineOrderAgainTicketActivity extends BaseActivity {
    @BindView(R.id.item_busline_distance_alltime)
    TextView itemBuslineDistanceAlltime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.item_busline_start_station)
    TextView itemBuslineStartStation;
    @BindView(R.id.item_busline_end_station)
    TextView itemBuslineEndStation;
    @BindView(R.id.item_tv_ticket_takedate)
    TextView itemTvTicketTakedate;
    @BindView(R.id.item_tv_ticket_num)
    TextView itemTvTicketNum;
    @BindView(R.id.item_busline_price)
    TextView itemBuslinePrice;
    @BindView(R.id.item_busline_tv_add)
    RelativeLayout itemBuslineTvAdd;
    @BindView(R.id.custom_tv_sumdata)
    TextView mTvSumData;
    @BindView(R.id.custom_tv_prise)
    TextView mTvPrise;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    @BindView(R.id.tv_special_name)
    TextView tvSpecialName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    /**
     * Stays null until the ticket response builds it; every grid's touch listener forwards events
     * to it.
     */
    private GestureDetector gestureDetector = null;
    private CalendarAdapter calV = null;
    private ViewFlipper flipper = null;
    private GridView gridView = null;
    private int jumpMonth = 0;      //每次滑动，增加或减去一个月,默认为0（即显示当前月）
    private int jumpYear = 0;       //滑动跨年时，增加或减去一年,默认为0(即当前年)
    /**
     * year_c, month_c and day_c hold today's date, set in the constructor, and are passed to every
     * CalendarAdapter together with the jumpMonth offset.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String currentDate = "";
    /**
     * Running sum of the prices of the selected days, raised or lowered on each toggle and sent as
     * the order amount.
     */
    private Double sumPrise = 0.0;//总金额
    /**
     * Number of selected days; confirm only places an order while this is above zero.
     */
    private int sumData = 0;
    /**
     * Selected days, each stored as a quoted year-month-day string so the list's toString reads
     * like a JSON string array.
     */
    private ArrayList<String> datalist = new ArrayList<>();//时间
    /**
     * Parallel to mTicketlist: entry i records whether ticket i's day is selected, and the adapter
     * gets the same list to draw the selection.
     */
    private ArrayList<FalgBean> falgList = new ArrayList<>();//下单标识
    private String mRouteId, mSourcelocation, mTargetlocation;//线路id，始发站，终点站
    private List<DataTicketBean.DataTicketList> mTicketlist;//数据集合
    /**
     * Taken from the first ticket entry, then sent as taketime and passed on to the payment
     * screen.
     */
    private String mServertime;//服务器时间
    private OrderBean.Obj mData;
    private String amount;
    private String createTime;
    private String distance;
    private String orderStatus;
    private String spendTime;
    private String routeName;
    /**
     * Defaults to 1 when the intent has no "jumppage" extra, and is forwarded unchanged to
     * PaymentActivity.
     */
    private int mJumppage;

    /**
     * Rounds to two decimals, e.g. 7.5 formats as "7.50".
     */
    DecimalFormat df = new DecimalFormat("#####0.00");

    /**
     * The "yyyy-M-d" pattern gives a 1-based month without padding, so each of the three split
     * parts parses directly as an int.
     */
    public MineOrderAgainTicketActivity() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date);
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_again_ticket);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        flipper = (ViewFlipper) findViewById(R.id.flipper);
        // currentMonth has no @BindView, so it is looked up by hand here.
        currentMonth = (TextView) findViewById(R.id.currentMonth);
        //传递过来的数据
        Intent intent = getIntent();
        // A missing "data" extra leaves mData null, and the field reads below would then throw
        // NullPointerException.
        mData = (OrderBean.Obj) intent.getSerializableExtra("data");
        mJumppage = intent.getIntExtra("jumppage",1);
        amount = mData.amount;
        createTime = mData.createTime;
        distance = mData.distance;
        orderStatus = mData.orderStatus;
        spendTime = mData.spendTime;
        routeName = mData.routeName;
        mRouteId = mData.routeId;
        mSourcelocation = mData.sourceLocation;
        mTargetlocation = mData.targetLocation;

        // initControl reads the fields copied above, so it must run after them.
        initControl();
    }

    private void initControl() {
        tvSpecialName.setText(routeName);
        // A non-numeric status throws NumberFormatException, and a value outside 0–5 leaves the
        // status label as the layout set it.
        int orderStat = Integer.parseInt(orderStatus);
        switch (orderStat) {
            case 0://未支付
                tvPayStatus.setText("未支付");
                break;
            case 1://已支付
                tvPayStatus.setText("已支付");
                break;
            case 2://已取消
                tvPayStatus.setText("已取消");
                break;
            case 3://订单失效
                tvPayStatus.setText("订单失效");
                break;
            case 4://退款申请中
                tvPayStatus.setText("退款申请中");
                break;
            case 5://已退款
                tvPayStatus.setText("已退款");
                break;
            default:
                break;
        }
        itemBuslineStartStation.setText(mSourcelocation);
        itemBuslineEndStation.setText(mTargetlocation);
        itemBuslinePrice.setText(DecimalUtils.getDouble(amount) + "元");
        itemBuslineDistanceAlltime.setText(distance + "公里，约" + spendTime + "小时");

        //下单时间
        SimpleDateFormat mSdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(createTime)) {
            // createTime holds epoch milliseconds as text, and DateFormat.format accepts the Long
            // as a millisecond instant.
            Long aLong = Long.valueOf(createTime);
            tvOrderTime.setText("下单时间：" + mSdf.format(aLong));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        tvBusTitle.setText("再次购票");
        //日历实体集合
        if (!isFinishing()) {
            // The dialog is skipped while the activity is finishing.
            showProgressDialog(true, this);
        }
        String url = Config.normlUrl + "/tickcetSchedual/queryRemainTicket";
        String userId = Config.getUserId();
        RequestBody formBody = null;
        try {
            formBody = new FormBody.Builder()
                    .add("routeid", mRouteId)
                    .add("userid", userId)
                    .add("citycode", SPUtils.getString("CityCode", ""))
                    .add("v", PhoneInfoUtil.getVersionName(context))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // OkHttp runs these callbacks off the main thread, so every view update inside them is
            // posted through runOnUiThread.
            HttpUtils.post_k_v(url, formBody, new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    MineOrderAgainTicketActivity.this.dismissProgressDialog();
                    MineOrderAgainTicketActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }
                    });
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // The response body can be read only once, so it is kept as a string.
                    String responseStr = response.body().string();
                    LogUtil.i("ticketlog", responseStr);
                    MineOrderAgainTicketActivity.this.dismissProgressDialog();
                    try {
                        Gson gson = new Gson();
                        DataTicketBean bean = gson.fromJson(responseStr, DataTicketBean.class);
                        mTicketlist = bean.ticketlist;
                        // An empty or missing ticket list throws here, and the catch below then
                        // shows the data error dialog instead of a calendar.
                        mServertime = bean.ticketlist.get(0).servertime;

                        // One unselected flag per ticket in the same order keeps the indexes of
                        // falgList and mTicketlist aligned.
                        for (int i = 0; i < mTicketlist.size(); i++) {
                            FalgBean falgBean = new FalgBean();
                            falgBean.setFlag(false);
                            falgBean.setServerdate(mTicketlist.get(i).serverdate);
                            falgList.add(falgBean);
                        }

                        MineOrderAgainTicketActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mTicketlist != null) {
                                    // The detector is created before the grid exists, because the
                                    // grid's touch listener calls it.
                                    gestureDetector = new GestureDetector(context, new MyGestureListener());

                                    // The flipper is emptied and the first grid goes in at index
                                    // 0, showing the current month while jumpMonth is 0.
                                    flipper.removeAllViews();
                                    calV = new CalendarAdapter(context, getResources(), jumpMonth,
                                            jumpYear, year_c, month_c, day_c, mTicketlist, falgList);
                                    addGridView();
                                    gridView.setAdapter(calV);
                                    flipper.addView(gridView, 0);
                                    addTextToTopTextView(currentMonth);
                                }
                            }
                        });
                    } catch (Exception e) {
                        MineOrderAgainTicketActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                            }
                        });
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            dismissProgressDialog();
            e.printStackTrace();
        }
    }

    private TextView currentMonth;   //显示当前年月的TextView

    /**
     * 获取订单号
     */
    private void getOrderno() {
        // Creates the order from the current selection; on success it opens PaymentActivity,
        // otherwise it shows the server message or an error dialog.
        if (!isFinishing()) {
            showProgressDialog(true, this);
        }
        // The user id and name come from the "user_login" preferences, each defaulting to "1" when
        // absent.
        SharedPreferences sp = getSharedPreferences("user_login", 0);
        String screen_name = sp.getString("screen_name", "1");
        String userID = sp.getString("userID", "1");
        String url = Config.normlUrl + "/order/buyTicket";

        // amount is the Double's toString (e.g. 10.5 becomes "10.5") and goodsnum is the day
        // count.
        RequestBody formBody = new FormBody.Builder()
                .add("amount", "" + sumPrise)
                .add("userid", userID)
                .add("username", screen_name)
                .add("goodsnum", "" + sumData)
                .add("routeid", mRouteId)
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
                public void onFailure(okhttp3.Call call, IOException e) {
                    MineOrderAgainTicketActivity.this.dismissProgressDialog();
                    MineOrderAgainTicketActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }
                    });
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String responseStr = response.body().string();

                    MineOrderAgainTicketActivity.this.dismissProgressDialog();
                    try {
                        Gson gson = new Gson();
                        OrdernoBean ordernoBean = gson.fromJson(responseStr, OrdernoBean.class);

                        MineOrderAgainTicketActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // Gson returns null for an empty body, which reaches this branch.
                                if (ordernoBean == null) {
                                    //提示弹框
                                    ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                                } else if (ordernoBean.getSuccess().equals("0000")) {
                                    // The payment screen gets the new order number, totals and
                                    // original order, and isAgainTivket tells it this is a repeat
                                    // purchase.
                                    Intent intent = new Intent(MineOrderAgainTicketActivity.this, PaymentActivity.class);
                                    intent.putExtra("isAgainTivket",true);
                                    intent.putExtra("orderno", ordernoBean.getOrderno());
                                    intent.putExtra("sumPrise", sumPrise);
                                    intent.putExtra("sumData", "" + sumData);
                                    intent.putExtra("mServertime", "" + mServertime);
                                    intent.putExtra("data", mData);
                                    intent.putExtra("jumppage", mJumppage);
                                    startActivity(intent);
                                } else {
                                    ShowDialogRelative.toastDialog(context, ordernoBean.getMsg());
                                }
                            }
                        });
                    } catch (Exception e) {
                        MineOrderAgainTicketActivity.this.dismissProgressDialog();
                        MineOrderAgainTicketActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
                            }
                        });
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            dismissProgressDialog();
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.toast_data));
            e.printStackTrace();
        }
    }


    /**
     * 滑动图
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // With gvFlag fixed at 0, each month change inserts the new grid at index 1.
            int gvFlag = 0;        //默认为0（当月的那个gridview）
            boolean flag = false;
            // A horizontal travel of more than 120 px counts as a fling, e.g. from x 400 to x 250
            // is 150, which moves to the next month; true is returned only when a month change
            // happened.
            if (e1.getX() - e2.getX() > 120) {//向左滑动
                enterNextMonth(gvFlag);
                flag = true;
            } else if (e1.getX() - e2.getX() < -120) {//向右(前一个月)滑动
                enterPrevMonth(gvFlag);
                flag = true;
            }

            return flag;
        }
    }

    @OnClick({R.id.custom_tv_confirm, R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_tv_confirm:
                // Orders only when at least one day is selected; otherwise a toast asks for a day.
                if (sumData > 0) {
                    getOrderno();
                } else {
                    ToastUtils.showToast(context, "请选择日票");
                }
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Builds a grid for the following month; the new adapter shares mTicketlist and falgList, so
     * days already chosen stay marked.
     */
    private void enterNextMonth(int gvFlag) {
        addGridView();    // 添加一个gridView

        jumpMonth++;    //下一个月

        calV = new CalendarAdapter(context, getResources(), jumpMonth, jumpYear,
                year_c, month_c, day_c, mTicketlist, falgList);
        gridView.setAdapter(calV);
        addTextToTopTextView(currentMonth);
        flipper.addView(gridView, gvFlag + 1);

        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
        flipper.showNext();
        // Removing the old grid at index 0 leaves the flipper with a single child again.
        flipper.removeViewAt(0);

    }

    /**
     * Builds a grid for the preceding month the same way enterNextMonth does, with right-side
     * animations.
     */
    private void enterPrevMonth(int gvFlag) {
        addGridView();    // 添加一个gridView
        jumpMonth--;    //上一个月

        calV = new CalendarAdapter(context, getResources(), jumpMonth, jumpYear,
                year_c, month_c, day_c, mTicketlist, falgList);
        gridView.setAdapter(calV);
        addTextToTopTextView(currentMonth);
        flipper.addView(gridView, gvFlag + 1);

        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        // With two children and index 0 shown, showPrevious wraps to index 1, which is the new
        // grid, the same child showNext reaches.
        flipper.showPrevious();
        flipper.removeViewAt(0);
    }

    /**
     * 添加头部的年月信息
     *
     * @param view
     */
    public void addTextToTopTextView(TextView view) {

        StringBuffer textDate = new StringBuffer();
        textDate.append(calV.getShowYear()).append("年").append(calV.getShowMonth()).append("月")
                .append("\t");
        view.setText(textDate);
    }

    /**
     * GridView初始化
     */
    private void addGridView() {
        // FILL_PARENT equals MATCH_PARENT, so the grid fills the flipper.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int Width = point.x;
        int Height = point.y;

        gridView = new GridView(this);
        // Seven columns give one column per weekday.
        gridView.setNumColumns(7);
        gridView.setColumnWidth(40);
        if (Width == 720 && Height == 1280) {
            gridView.setColumnWidth(40);
        }
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));    //去除gridView点击时的背景
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        // Returning the detector's result lets a recognised fling consume the touch before item
        // clicks.
        gridView.setOnTouchListener(new View.OnTouchListener() {//将滑动手势处理添加到gridView滑动上
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                String data = "";
                String strData="";
                //点击任何一个item，得到这个item的日期(排除点击的是周日到周六（点击不响应）)
                int startPosition = calV.getStartPositon();
                int endPosition = calV.getEndPosition();
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    // getDateByClickItem returns text whose part before the first literal dot is
                    // the day of the month.
                    String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0]; //这一天的阳历
                    String scheduleYear = calV.getShowYear();
                    String scheduleMonth = calV.getShowMonth();
                    // data must equal a ticket's serverdate exactly to match, and strData is the
                    // same text wrapped in double quotes for datalist.
                    data = scheduleYear + "-" + scheduleMonth + "-" + scheduleDay;
                    strData= "\"" + scheduleYear + "-" + scheduleMonth + "-" + scheduleDay + "\"";
                }
                for (int i = 0; i < mTicketlist.size(); i++) {
                    if (mTicketlist.get(i).serverdate.equals(data)) {
                        Double price = Double.valueOf(mTicketlist.get(i).price);
                        // Only tickets whose isbooked is "0" can be toggled; taps on other days
                        // change nothing.
                        if (mTicketlist.get(i).isbooked.equals("0")) {
                            FalgBean falgBean = falgList.get(i);
                            // Toggle example: selecting two days priced 5.0 gives a total of 10.0
                            // and 2 days, and tapping one of them again gives 5.0 and 1 day.
                            if (!falgBean.isFlag()) {
                                sumPrise += price;
                                sumData += 1;
                                falgBean.setFlag(true);
                                datalist.add(strData.toString().trim());
                                calV.notifyDataSetChanged();
                            } else {
                                sumPrise -= price;
                                sumData -= 1;
                                falgBean.setFlag(false);
                                // remove(Object) drops the first equal string, which is the entry
                                // added when this day was selected.
                                datalist.remove(strData.toString().trim());
                                calV.notifyDataSetChanged();
                            }
                        }
                    }
                    // The labels are rewritten on every pass of the loop, so they end up showing
                    // the totals after the whole loop.
                    mTvSumData.setText("共" + sumData + "天");
                    // Rounding to two decimals before the zero test makes a tiny leftover from
                    // repeated double additions and subtractions, e.g. 1e-15, show as "0.0元".
                    if(Double.valueOf(df.format(sumPrise)) == 0.0){
                        mTvPrise.setText("0.0" + "元");
                    }else{
                        // e.g. a total of 10.5 formats as "10.50" and parses back to 10.5, so the
                        // label reads "10.5元".
                        mTvPrise.setText(Double.valueOf(df.format(sumPrise)) + "元");
                    }
                }
            }
        });

        gridView.setLayoutParams(params);
    }


}
