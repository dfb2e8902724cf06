/*
 * Runs the custom-bus ticket purchase screen for one trip and route taken from the launching
 * intent. On start it asks the presenter for the per-day schedule and the route's stations and
 * price, and the presenter answers through the success and fail callbacks. Those callbacks fill
 * the state shared by the whole class: the station list, the selected boarding and alighting
 * indexes, the unit price, the schedule data and an isSetting flag. The multi-select calendar
 * marks each day by schedule status and blocks days that cannot be sold. The chosen dates, times
 * times price and the schedule ids go into a verification request, and a server code of 200 opens
 * the payment dialog.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.QueryBusScheduleBean;
import com.landario.zuogongjiao.app.bean.RoutePriceBean;
import com.landario.zuogongjiao.app.bean.RouteStationBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.dialog.LogoutDialog;
import com.landario.zuogongjiao.app.common.view.dialog.PayDialog;
import com.landario.zuogongjiao.app.common.view.dialog.SelectStationDialog;
import com.landario.zuogongjiao.app.common.view.dialog.TipsDialog;
import com.landario.zuogongjiao.app.contract.BuyTicketActivityContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.BuyTicketActivityPresenterImp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @描述:购票界面
 */

public class BuyTicketActivity extends MvpActivity<BuyTicketActivityContract.BuyTicketPresenter> implements CalendarView.OnCalendarMultiSelectListener, CalendarView.OnCalendarInterceptListener, BuyTicketActivityContract.BuyTicketView {
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    //选中车票日期
    ArrayList<String> buyTicketDate = new ArrayList<>();
    /**
     * Index of the boarding station in mScheduleTripList and mList. Both lists come from the same
     * stations array, so an index means the same station in either list.
     */
    private int onStationPosition = 0;
    /**
     * Index of the alighting station. It is reset to the last station each time route stations
     * load.
     */
    private int underStationPosition = 0;
    private SelectStationDialog dialog;
    private List<String> mList;
    /**
     * Today's date as year-month-day built by plain int concatenation, so the parts are not
     * zero-padded. onCalendarMultiSelect builds its date strings the same way, which is what lets
     * the two be compared with equals.
     */
    private String mDay;
    /**
     * Price of one ticket. It is set first from the route's defaultPrice and then replaced by each
     * queryRoutePrice answer.
     */
    private double mPrice;
    private double totalPrice;
    private List<RouteStationBean.DataBean.StationsBean> mScheduleTripList;
    private String mTripNo;
    private String mRouteId;
    private String lineName;
    private RouteStationBean mBaseData;
    /**
     * Last per-day schedule response. verification reads it to map selected dates to schedule ids.
     */
    private QueryBusScheduleBean mBaseData1;
    /**
     * True only after route stations or a price have loaded with state code 200.
     * onCalendarMultiSelect enables the commit button only while this is set.
     */
    private boolean isSetting;
    private String startTime = "";
    private String endTime = "";
    /**
     * Comma-joined schedule ids for the selected dates, rebuilt by verification and passed on to
     * PayDialog.
     */
    private String mScheduleId = "";
    //多选日历
    private List<Calendar> mMultiSelectCalendars;

    @OnClick({R.id.custom_tv_commit, R.id.on_station, R.id.under_station, R.id.ticket_information})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_tv_commit:
                verification();
                break;
            case R.id.on_station:
                // The dialog receives both current indexes plus a mode (0 here, 1 for alighting),
                // and the listener stores the newly picked index.
                dialog = new SelectStationDialog(this, "请选择上车站", mList, onStationPosition, underStationPosition, 0);
                dialog.show();
                dialog.setOnSureListener(new SelectStationDialog.OnClickListener() {
                    @Override
                    public void onClick(String item, int position) {
                        mTvOnStation.setText(item);
                        onStationPosition = position;

                        // A price query needs the stations' sequence numbers, so it is skipped
                        // until route stations have loaded. The other end of the trip keeps its
                        // previous index.
                        if (mScheduleTripList != null && mScheduleTripList.size() > 0) {
                            mvpPresenter.queryRoutePrice(mRouteId, mScheduleTripList.get(onStationPosition).sequence,
                                    mScheduleTripList.get(underStationPosition).sequence);
                        }
                    }
                });
                break;
            case R.id.under_station:
                dialog = new SelectStationDialog(this, "请选择下车站", mList, onStationPosition, underStationPosition, 1);
                dialog.show();
                dialog.setOnSureListener(new SelectStationDialog.OnClickListener() {
                    @Override
                    public void onClick(String item, int position) {
                        mTvUnderStation.setText(item);
                        underStationPosition = position;

                        if (mScheduleTripList != null && mScheduleTripList.size() > 0) {
                            mvpPresenter.queryRoutePrice(mRouteId, mScheduleTripList.get(onStationPosition).sequence, mScheduleTripList.get(underStationPosition).sequence);
                        }
                    }
                });
                break;
            case R.id.ticket_information:

                startActivity(new Intent(this, TicketInformationActivity.class));

                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // activity_buy_ticket is shared with the current ui.bus screen: this screen's views are its block module_bus_block.
        findViewById(R.id.module_bus_block).setVisibility(View.VISIBLE);
        // The view is attached before the two queries below are issued, so their callbacks can
        // reach this activity.
        mvpPresenter.attachView(this);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        mTripNo = intent.getStringExtra("tripNo");
        mRouteId = intent.getStringExtra("routeId");

        lineName = intent.getStringExtra("lineName");
        //根据线路编号、车次编号查询每一班班次
        mvpPresenter.queryBusSchedule(mTripNo, mRouteId);
        //线路信息查询(包括指定路线下价格和站点)
        mvpPresenter.queryRouteStation(mRouteId, mTripNo);

        mTvBusTitle.setText("购票");
        mCommit.setText("立即支付");
        // The commit button stays disabled until a positive price and at least one date are known.
        mCommit.setClickable(false);
        mCommit.setBackgroundResource(R.color.green_text_color1);
        //初始化日历控件
        initCalendarView();
    }

    /**
     * 初始化日历控件
     */
    private void initCalendarView() {
        mCalendarView.setOnCalendarMultiSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);

        // Built before the range is set. The range's first day is today, so no earlier day can be
        // picked.
        mDay = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay();
        tv_buy_time.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        // If DateUtils.getNewDate returns a non-empty string, its year, month and day become the
        // last selectable day. Otherwise the range runs to January 1 of the next year.
        String date = DateUtils.getNewDate(mDay, 13);
        if (!TextUtils.isEmpty(date)) {
            //设置可选日期范围
            mCalendarView.setRange(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay(),
                    DateUtils.getYear(date), DateUtils.getMonth(date), DateUtils.getDay(date));
        } else {
            //设置可选日期范围
            mCalendarView.setRange(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay(),
                    mCalendarView.getCurYear() + 1, 1, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(String message) {
        message.equals("TicketToPaidActivity_finish");
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_ticket;
    }

    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;

    @BindView(R.id.tv_on_station)
    TextView mTvOnStation;

    @BindView(R.id.on_station)
    LinearLayout on_station;

    @BindView(R.id.tv_under_station)
    TextView mTvUnderStation;

    @BindView(R.id.under_station)
    LinearLayout under_station;

    @BindView(R.id.custom_tv_commit)
    TextView mCommit;

    @BindView(R.id.line_bottom)
    View line_bottom;

    @BindView(R.id.tv_buy_time)
    TextView tv_buy_time;

    @BindView(R.id.line_center)
    View line_center;

    /**
     * 班次校验结果
     */
    @Override
    public void busscheduleinfoVerificationSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int stateCode = jsonObject.getInt("stateCode");
            if (stateCode == 200) {
                PayDialog payDialog = new PayDialog(this);
                // Boarding and alighting data are read by the stored indexes, and the route's end
                // stations are its first and last entries. If route stations never loaded, the get
                // calls throw and the catch below swallows it, so no dialog appears.
                payDialog.setParam(buyTicketDate, startTime, endTime, mTripNo, mScheduleTripList.get(onStationPosition).sequence, mScheduleTripList.get(onStationPosition).station_id, mScheduleTripList.get(onStationPosition).arrive_time,
                        mScheduleTripList.get(underStationPosition).sequence, mScheduleTripList.get(underStationPosition).station_id, mScheduleTripList.get(underStationPosition).arrive_time,
                        buyTicketDate.size(), totalPrice, mRouteId, mScheduleTripList.get(0).station_id, mScheduleTripList.get(mScheduleTripList.size() - 1).station_id, mScheduleId, lineName);
                payDialog.show();
            } else {
                // Any state code other than 200 shows the server's message instead of the payment
                // dialog.
                String message = jsonObject.getString("message");
                ShowDialogRelative.toastDialog(context, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void busscheduleinfoVerificationFail(String message) {
    }

    @Override
    public void queryBusScheduleSuccess(String result) {
        try {
            Gson gson = new Gson();
            QueryBusScheduleBean queryBusScheduleBean =
                    gson.fromJson(result, new TypeToken<QueryBusScheduleBean>() {
                    }.getType());
            // Stored even when its data is empty, so verification sees the latest response.
            mBaseData1 = queryBusScheduleBean;
            if (queryBusScheduleBean != null) {
                List<QueryBusScheduleBean.DataBean> data = queryBusScheduleBean.data;
                if (data == null || data.size() <= 0) {
                    return;
                }
                initCalendarData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryBusScheduleFail(String message) {

    }

    private void initCalendarData(List<QueryBusScheduleBean.DataBean> data) {
        int year;
        int month;
        int day;
        // Scheme calendars keyed by their toString. An entry whose key is already present replaces
        // the earlier one.
        Map<String, Calendar> map = new HashMap<>(14);
        for (int i = 0; i < data.size(); i++) {
            year = DateUtils.getYear(data.get(i).start_date);
            month = DateUtils.getMonth(data.get(i).start_date);
            day = DateUtils.getDay(data.get(i).start_date);
            // Status maps to a scheme type that onCalendarIntercept reads. Status 0 becomes type
            // 0. Status 1 with 5 or more tickets becomes type 1. Status 1 with 1 to 4 tickets
            // becomes type 1 labelled with the count, for example 3 remaining gives "3张". Status 1
            // with 0 tickets becomes type 2, and status 2 becomes type 3. Any other status, or a
            // negative ticket count, adds no mark, so that day stays selectable.
            if (data.get(i).status == 0) {
                map.put(getSchemeCalendar(year, month, day, Color.parseColor("#999999"), "停售", 0).toString(),
                        getSchemeCalendar(year, month, day, Color.parseColor("#999999"), "停售", 0));
            } else if (data.get(i).status == 1 && data.get(i).remainTickets >= 5) {
                map.put(getSchemeCalendar(year, month, day, Color.parseColor("#2AB650"), "有票", 1).toString(),
                        getSchemeCalendar(year, month, day, Color.parseColor("#2AB650"), "有票", 1));
            } else if (data.get(i).status == 1 && (data.get(i).remainTickets < 5 && data.get(i).remainTickets > 0)) {
                map.put(getSchemeCalendar(year, month, day, Color.parseColor("#2AB650"), data.get(i).remainTickets + "张", 1).toString(),
                        getSchemeCalendar(year, month, day, Color.parseColor("#2AB650"), data.get(i).remainTickets + "张", 1));
            } else if (data.get(i).status == 1 && data.get(i).remainTickets == 0) {
                map.put(getSchemeCalendar(year, month, day, Color.parseColor("#999999"), "无票", 2).toString(),
                        getSchemeCalendar(year, month, day, Color.parseColor("#999999"), "无票", 2));
            } else if (data.get(i).status == 2) {
                map.put(getSchemeCalendar(year, month, day, Color.parseColor("#999999"), "无班次", 3).toString(),
                        getSchemeCalendar(year, month, day, Color.parseColor("#999999"), "无班次", 3));
            }
        }
        mCalendarView.addSchemeDate(map);
    }

    /**
     * Builds a marked calendar day. The text and color are set on the day itself and also copied
     * into a typed Scheme, whose type is what the intercept callbacks check.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, int type) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        //添加带类型的标记,拦截时按类型判断
        calendar.addScheme(new Calendar.Scheme(type, calendar.getSchemeColor(), calendar.getScheme()));
        return calendar;
    }

    /**
     * 线路信息查询
     */
    @Override
    public void queryRouteStationSuccess(String result) {
        try {
            Gson gson = new Gson();
            RouteStationBean baseData = gson.fromJson(result, new TypeToken<RouteStationBean>() {
            }.getType());
            mBaseData = baseData;
            // A non-200 answer leaves the station list and price untouched and clears isSetting.
            if (baseData.stateCode != 200) {
                isSetting = false;
                ToastUtils.showShortToast(this, baseData.message);
                return;
            }
            // The picker shows each station's station_id, in the same order as the stations list.
            mList = new ArrayList<>();
            for (RouteStationBean.DataBean.StationsBean bean : baseData.data.stations) {
                mList.add(bean.station_id);
            }

            mScheduleTripList = baseData.data.stations;
            // Defaults the alighting stop to the last station. onStationPosition keeps its current
            // value, which is 0 on the first load.
            underStationPosition = mBaseData.data.stations.size() - 1;
            // startTime and endTime are taken from arrive_time at the chosen stops and are later
            // sent in verification and to PayDialog. An empty stations list makes these get calls
            // throw, and the catch then clears isSetting.
            startTime = mScheduleTripList.get(onStationPosition).arrive_time;
            endTime = mScheduleTripList.get(underStationPosition).arrive_time;
            mTvOnStation.setText(mBaseData.data.stations.get(0).station_id);
            mTvUnderStation.setText(mBaseData.data.stations.get(mBaseData.data.stations.size() - 1).station_id);
            underStationPosition = mList.size() - 1;
            mPrice = baseData.data.defaultPrice;
            // A positive default price enables paying for one ticket before any date is chosen. A
            // price of 0 or less keeps the button disabled.
            if (mPrice > 0.0) {
                totalPrice = mPrice;
                mCommit.setText(totalPrice + "元 " + "立即支付");
                mCommit.setClickable(true);
                mCommit.setBackgroundResource(R.color.btn_focused);
            } else {
                mCommit.setText("立即支付");
                mCommit.setClickable(false);
                mCommit.setBackgroundResource(R.color.green_text_color1);
            }
            isSetting = true;
        } catch (Exception e) {
            isSetting = false;
            e.printStackTrace();
        }
    }

    @Override
    public void queryRouteStationFail(String message) {
        isSetting = false;
        LogUtil.e(message);
    }

    /**
     * 线路指定起始站返回票价
     */
    @Override
    public void queryRoutePriceSuccess(String result) {
        try {
            Gson gson = new Gson();
            RoutePriceBean routePriceBean = gson.fromJson(result, RoutePriceBean.class);
            // A failed price lookup disables the commit button and clears isSetting, so later date
            // selections keep it disabled.
            if (routePriceBean.stateCode != 200) {
                isSetting = false;
                ToastUtils.showShortToast(this, routePriceBean.message);
                mCommit.setText("立即支付");
                mCommit.setClickable(false);
                mCommit.setBackgroundResource(R.color.green_text_color1);
                return;
            }
            mPrice = routePriceBean.data.price;
            // The total is only refreshed when dates are selected. With none selected, mPrice is
            // stored for the next calendar selection.
            if (buyTicketDate.size() > 0) {
                // Both factors go through Double.toString so the product is exact in decimal. For
                // example, price 0.1 times 3 dates gives "0.1" × "3.0" = 0.30, then 0.3, where
                // plain double math would give 0.30000000000000004.
                BigDecimal arg1 = new BigDecimal(Double.toString(mPrice));
                BigDecimal arg2 = new BigDecimal(Double.toString(buyTicketDate.size()));
                totalPrice = arg1.multiply(arg2).doubleValue();
                mCommit.setText(totalPrice + "元 " + "立即支付");
                mCommit.setClickable(true);
                mCommit.setBackgroundResource(R.color.btn_focused);
            }
            isSetting = true;
        } catch (Exception e) {
            isSetting = false;
            e.printStackTrace();
        }
    }

    @Override
    public void queryRoutePriceFail(String message) {
        isSetting = false;
    }

    /*
     * 检索指定日期是否可售
     * */
    private void verification() {
        // When no dates are selected or no schedule data has loaded, mScheduleId keeps its
        // previous value and the request is still sent.
        if (buyTicketDate != null && buyTicketDate.size() > 0) {
            if (mBaseData1 != null && mBaseData1.data != null && mBaseData1.data.size() > 0) {
                //循环校验集合中的每一天是否在运营数据集合中
                StringBuilder sstr = new StringBuilder();
                for (String s : buyTicketDate) {
                    for (QueryBusScheduleBean.DataBean bean : mBaseData1.data) {
                        String start_date = bean.start_date;
                        // Each selected date, which is not zero-padded, is passed through
                        // DateUtils.formatDate4 before it is compared with the schedule's
                        // start_date. Every schedule entry on a matching day adds its id.
                        if (DateUtils.formatDate4(s).equals(start_date)) {
                            sstr.append(bean.id);
                            sstr.append(",");
                        }
                    }
                }
                // A length over 1 means at least one id plus its trailing comma, so "12,15,"
                // becomes "12,15". If nothing matched, mScheduleId is reset to empty.
                if (sstr.length() > 1) {
                    mScheduleId = sstr.substring(0, sstr.length() - 1);
                } else {
                    mScheduleId = "";
                }
            }
        }
        Map<String, Object> jsonMap = new HashMap<>();

        // JSONObject turns the date list into a JSON array of the year-month-day strings.
        jsonMap.put("buyTicketDate", buyTicketDate);
        jsonMap.put("scheduleIds", mScheduleId);
        jsonMap.put("startTime", startTime);
        jsonMap.put("endTime", endTime);
        jsonMap.put("cityCode", SPUtils.getString("CityCode", ""));
        JSONObject jsonObject = new JSONObject(jsonMap);
        // The body is the JSON text sent with a JSON content type. The presenter's verification
        // answer arrives in busscheduleinfoVerificationSuccess.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mvpPresenter.busscheduleinfoVerification(body);
    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        // The date list is rebuilt from the calendar's full current selection on every callback,
        // so deselected days drop out.
        buyTicketDate.clear();
        mMultiSelectCalendars = mCalendarView.getMultiSelectCalendars();
        String mDate;
        for (Calendar mMultiSelectCalendar : mMultiSelectCalendars) {
            mDate = mMultiSelectCalendar.getYear() + "-" + mMultiSelectCalendar.getMonth() + "-" + mMultiSelectCalendar.getDay();

            // Only today's date is checked. If DateUtils.dateToStamp11 for today at startTime
            // returns a value in [0, 0.5), a tips dialog lets the user keep or drop today. The
            // date is still added below either way.
            if (mDay.equals(mDate)) {
                double minutes = DateUtils.dateToStamp11(mDay + " " + startTime + ":00");
                if (minutes < 0.5 && minutes >= 0) {
                    showDialog(mMultiSelectCalendar);
                }
            }

            buyTicketDate.add(mDate);
        }

        // Total is unit price times the number of dates. For example, 2.5 times 3 dates gives 7.5.
        BigDecimal arg1 = new BigDecimal(Double.toString(mPrice));
        BigDecimal arg2 = new BigDecimal(Double.toString(buyTicketDate.size()));
        totalPrice = arg1.multiply(arg2).doubleValue();
        LogUtil.e("mPrice票价==" + mPrice + "===" + "totalPrice票价==" + totalPrice + "===" + "buyTicketDate==" + buyTicketDate.size());

        // Paying needs both a nonzero total and loaded route or price data (isSetting).
        if (totalPrice != 0.0 && isSetting) {
            mCommit.setText(totalPrice + "元 " + "立即支付");
            mCommit.setClickable(true);
            mCommit.setBackgroundResource(R.color.btn_focused);
        } else {
            mCommit.setText("立即支付");
            mCommit.setClickable(false);
            mCommit.setBackgroundResource(R.color.green_text_color1);
        }
    }

    private void showDialog(Calendar calendar) {
        TipsDialog dialog = new TipsDialog(this);
        dialog.setLogOutListener(new LogoutDialog.LogOutListener() {

            @Override
            public void onLogOut() {
                dialog.dismiss();
            }

            @Override
            public void onCancelLogOut() {
                dialog.dismiss();
                // Dropping today removes the string mDay from the list and deselects its calendar
                // day. Then the total is recomputed with the same BigDecimal steps as a selection.
                buyTicketDate.remove(mDay);
                mCalendarView.removeMultiSelect(calendar);
                BigDecimal arg1 = new BigDecimal(Double.toString(mPrice));
                BigDecimal arg2 = new BigDecimal(Double.toString(buyTicketDate.size()));
                totalPrice = arg1.multiply(arg2).doubleValue();
                // An empty selection gives a total of 0.0 and disables the commit button.
                if (totalPrice == 0.0) {
                    mCommit.setText("立即支付");
                    mCommit.setClickable(false);
                    mCommit.setBackgroundResource(R.color.green_text_color1);
                } else {
                    mCommit.setText(totalPrice + "元 " + "立即支付");
                    mCommit.setClickable(true);
                    mCommit.setBackgroundResource(R.color.btn_focused);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning true blocks selection. Only the first scheme's type is checked: types 0, 2 and
        // 3 are blocked, while type 1 days and days with no scheme can be selected.
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes != null && schemes.size() > 0) {
            int type = schemes.get(0).getType();
            return type == 0 || type == 2 || type == 3;
        }
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // Called for blocked days. Each known type shows its own toast, and any other type shows a
        // generic message.
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes != null && schemes.size() > 0) {
            int type = schemes.get(0).getType();
            if (type == 0) {
                ToastUtils.showShortToast(this, "停售");
            } else if (type == 2) {
                ToastUtils.showShortToast(this, "无票");
            } else if (type == 3) {
                ToastUtils.showShortToast(this, "无班次");
            } else {
                ToastUtils.showShortToast(this, "当前日期无法选择");
            }
        }
    }

    @Override
    protected BuyTicketActivityContract.BuyTicketPresenter createPresenter() {
        return new BuyTicketActivityPresenterImp();
    }

    @Override
    public void setPresenter(BuyTicketActivityContract.BuyTicketPresenter presenter) {
        // Replaces the presenter made by createPresenter with the one given.
        this.mvpPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
