/*
 * Shows the details of one carpool order. initView reads the order passed in the "data" extra.
 * initData fills the fixed order fields, sets a four-stage progress display from the order's
 * matchStatus, and then requests live carpool progress for the order number. The callback parses
 * the JSON reply into CarpoolDynamicBean and writes timing, price-difference and boarding-station
 * text into the views. The label initData puts on the action button is the value onClick switches
 * on, so labels and click handling must change together. initData reads mData, so initView must
 * run first.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CarpoolDynamicBean;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import okhttp3.Call;

import org.json.JSONObject;

public class CarpoolingOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.order_details_order_no)
    TextView mOrderDetailsOrderNo;
    @BindView(R.id.order_details_order_time)
    TextView mOrderDetailsOrderTime;
    @BindView(R.id.order_details_start_station)
    TextView mOrderDetailsStartStation;
    @BindView(R.id.order_details_end_station)
    TextView mOrderDetailsEndStation;
    @BindView(R.id.order_details_people_num)
    TextView mOrderDetailsPeopleNum;
    @BindView(R.id.order_details_paytype)
    TextView mOrderDetailsPaytype;
    @BindView(R.id.order_details_statue_result)
    TextView mOrderDetailsStatueResult;
    @BindView(R.id.order_details_start_station_result)
    TextView mOrderDetailsStartStationResult;
    @BindView(R.id.order_details_end_station_result)
    TextView mOrderDetailsEndStationResult;
    @BindView(R.id.order_details_sure)
    TextView mOrderDetailsSure;
    @BindView(R.id.order_details_expect)
    TextView mOrderDetailsExpect;
    @BindView(R.id.order_details_amount)
    TextView mOrderDetailsAmount;
    @BindView(R.id.order_details_taketime)
    TextView mOrderDetailsTaketime;
    @BindView(R.id.order_details_carpool_time_length)
    TextView mOrderDetailsCarpoolTimeLength;
    @BindView(R.id.order_details_carpool_num)
    TextView mOrderDetailsCarpoolNum;
    @BindView(R.id.order_details_progress_time)
    TextView mOrderDetailsProgressTime;
    @BindView(R.id.order_details_progress_early_time)
    TextView mOrderDetailsProgressEarlyTime;
    @BindView(R.id.order_details_progress_price)
    TextView mOrderDetailsProgressPrice;
    @BindView(R.id.order_details_progress_people)
    TextView mOrderDetailsProgressPeople;
    @BindView(R.id.order_details_progress_poor_price)
    TextView mOrderDetailsProgressPoorPrice;
    @BindView(R.id.order_details_progress_poor_people)
    TextView mOrderDetailsProgressPoorPeople;
    @BindView(R.id.order_details_progress_time_result)
    TextView mOrderDetailsProgressTimeResult;
    @BindView(R.id.order_details_progress_price_result)
    TextView mOrderDetailsProgressPriceResult;
    @BindView(R.id.order_details_progress_price_fill_result)
    TextView mOrderDetailsProgressPriceFillResult;
    @BindView(R.id.order_details_progress_early_time_result)
    TextView mOrderDetailsProgressEarlyTimeResult;
    @BindView(R.id.order_details_time_result)
    TextView mOrderDetailsTimeResult;
    @BindView(R.id.order_details_distance_result)
    TextView mOrderDetailsDistanceResult;
    @BindView(R.id.order_details_taketime_result)
    TextView mOrderDetailsTaketimeResult;
    @BindView(R.id.order_details_aboard_bus_point_result)
    TextView mOrderDetailsAboardBusPointResult;
    @BindView(R.id.order_details_debus_point_result)
    TextView mOrderDetailsDebusPointResult;
    @BindView(R.id.order_details_order_state_icon_1)
    ImageView mOrderDetailsOrderStateIcon1;
    @BindView(R.id.order_details_order_state_tv_1)
    TextView mOrderDetailsOrderStateTv1;
    @BindView(R.id.order_details_order_state_tv_2)
    TextView mOrderDetailsOrderStateTv2;
    @BindView(R.id.order_details_order_state_tv_3)
    TextView mOrderDetailsOrderStateTv3;
    @BindView(R.id.order_details_order_state_tv_4)
    TextView mOrderDetailsOrderStateTv4;
    @BindView(R.id.order_details_order_state_icon_4)
    ImageView mOrderDetailsOrderStateIcon4;
    @BindView(R.id.order_details_order_state_icon_3)
    ImageView mOrderDetailsOrderStateIcon3;
    @BindView(R.id.order_details_order_state_icon_2)
    ImageView mOrderDetailsOrderStateIcon2;
    @BindView(R.id.order_details_line_1)
    ImageView mOrderDetailsLine1;
    @BindView(R.id.order_details_line_2)
    ImageView mOrderDetailsLine2;
    @BindView(R.id.order_details_line_3)
    ImageView mOrderDetailsLine3;
    @BindView(R.id.order_details_in_carpool_state)
    LinearLayout mOrderDetailsInCarpoolState;
    @BindView(R.id.order_details_over_carpool_state)
    LinearLayout mOrderDetailsOverCarpoolState;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    /**
     * The order received from the launching Intent. initData, carpoolDynamic (through its orderNo)
     * and the 评价 click all read it, and that click passes it on unchanged under the same "data"
     * key.
     */
    private OrderBean.Obj mData;
    /**
     * Always prints two decimals and at least one integer digit, e.g. 0.5 gives "0.50" and 25
     * gives "25.00". The amount line and every price line in the callback share this formatter.
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Hour:minute formatter used inside the network callback. It turns millisecond timestamps into
     * text such as "08:10" in the device's default time zone.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("HH:mm");

    @Override
    protected void initView() {
        // The layout must be inflated before bind, because bind looks the annotated view ids up in
        // it.
        setContentView(R.layout.activity_carpooling_order_details);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Returns null when the extra is absent. initData then skips both the view filling and the
        // network request, so the screen shows only its layout defaults.
        mData = (OrderBean.Obj) intent.getSerializableExtra("data");

        mTvBusTitle.setText("订单详情");
    }

    @Override
    protected void initData() {
        super.initData();
        //获取数据
        if (mData != null) {

            //初始化
            mOrderDetailsOrderNo.setText(mData.orderNo);

            // Maps the payment code to a label. An empty value and "100" both mean unpaid, and any
            // code not listed falls to the generic "other payment" label.
            String payType = mData.payType;
            if (TextUtils.isEmpty(payType)) {
                mOrderDetailsPaytype.setText("未支付");
            } else {
                switch (payType) {
                    case "1":
                        mOrderDetailsPaytype.setText("支付宝支付");
                        break;
                    case "100":
                        mOrderDetailsPaytype.setText("未支付");
                        break;
                    case "2":
                        mOrderDetailsPaytype.setText("微信支付");
                        break;
                    case "4":
                        mOrderDetailsPaytype.setText("钱包支付");
                        break;
                    default:
                        mOrderDetailsPaytype.setText("其他支付");
                        break;
                }
            }


            // createTime must be a numeric millisecond-epoch string. Long.valueOf parses it, and
            // DateFormat.format accepts the resulting Number as milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String createTime = mData.createTime;
            if (!TextUtils.isEmpty(createTime)) {
                mOrderDetailsOrderTime.setText(sdf.format(Long.valueOf(createTime)));
            }


            // The total on the next line is unit price times seats, e.g. initialPrice "12.5" and
            // seats "2" give 25.0, shown as "25.00元". Both fields must parse as numbers.
            mOrderDetailsPeopleNum.setText(mData.seats + "人");
            // 价格保留两位小数
            mOrderDetailsAmount.setText(df.format(Double.valueOf(mData.initialPrice) * Integer.valueOf(mData.seats)) + "元");
            // The same start and end places fill both the summary header and the result panel.
            mOrderDetailsStartStation.setText(mData.realStartPlace);
            mOrderDetailsEndStation.setText(mData.realEndPlace);
            mOrderDetailsStartStationResult.setText(mData.realStartPlace);
            mOrderDetailsEndStationResult.setText(mData.realEndPlace);

            String expectAboardTime = mData.expectAboardTime;
            if (!TextUtils.isEmpty(expectAboardTime)) {
                // One aboard timestamp is shown twice: as HH:mm in the summary and with month and
                // day in the result panel. Each call builds a fresh formatter.
                mOrderDetailsTaketime.setText(new SimpleDateFormat("HH:mm").format(Long.valueOf(expectAboardTime)));
                mOrderDetailsTaketimeResult.setText(new SimpleDateFormat("MM月dd日 HH:mm").format(Long.valueOf(expectAboardTime)));
            }


            // 根据行程状态修改状态图片
            String matchStatus = mData.matchStatus;
            // Drives a four-stage progress bar. Earlier stages get the completed icon, gray text
            // at 12sp and highlighted connector lines. The current stage gets the in-progress icon
            // and my_location text at 14sp. A status not listed leaves the layout's default state.
            switch (matchStatus) {
                // Stage one is current. Only the in-progress panel and the expected-wait text are
                // shown, and the action button is hidden.
                case "1":
                    mOrderDetailsOrderStateIcon1.setImageResource(R.drawable.icon_carpooling_conduct);
                    mOrderDetailsOrderStateIcon1.setVisibility(View.VISIBLE);
                    mOrderDetailsOrderStateTv1.setTextColor(getResources().getColor(R.color.my_location));
                    mOrderDetailsOrderStateTv1.setTextSize(14.0f);
                    mOrderDetailsOverCarpoolState.setVisibility(View.GONE);
                    mOrderDetailsInCarpoolState.setVisibility(View.VISIBLE);
                    mOrderDetailsSure.setVisibility(View.GONE);
                    mOrderDetailsExpect.setVisibility(View.VISIBLE);
                    break;
                // Stage two is current. The finished-state panel replaces the in-progress one, and
                // the button reads 补票, a value onClick matches.
                case "2":
                    mOrderDetailsOrderStateIcon1.setImageResource(R.drawable.icon_carpooling_completed);
                    mOrderDetailsOrderStateIcon2.setImageResource(R.drawable.icon_carpooling_conduct);
                    mOrderDetailsOrderStateIcon1.setVisibility(View.VISIBLE);
                    mOrderDetailsOrderStateIcon2.setVisibility(View.VISIBLE);
                    mOrderDetailsOrderStateTv1.setTextColor(getResources().getColor(R.color.gray_text));
                    mOrderDetailsOrderStateTv1.setTextSize(12.0f);
                    mOrderDetailsOrderStateTv2.setTextColor(getResources().getColor(R.color.my_location));
                    mOrderDetailsOrderStateTv2.setTextSize(14.0f);
                    mOrderDetailsOverCarpoolState.setVisibility(View.VISIBLE);
                    mOrderDetailsInCarpoolState.setVisibility(View.GONE);
                    mOrderDetailsSure.setVisibility(View.VISIBLE);
                    mOrderDetailsSure.setText("补票");
                    mOrderDetailsLine1.setBackgroundColor(getResources().getColor(R.color.my_location));
                    mOrderDetailsStatueResult.setText("发车中");
                    mOrderDetailsExpect.setVisibility(View.GONE);
                    break;
                // Stage three is current. Two stages are completed, two lines are highlighted, and
                // the button reads 验票.
                case "3":
                    mOrderDetailsOrderStateIcon1.setImageResource(R.drawable.icon_carpooling_completed);
                    mOrderDetailsOrderStateIcon2.setImageResource(R.drawable.icon_carpooling_completed);
                    mOrderDetailsOrderStateIcon3.setImageResource(R.drawable.icon_carpooling_conduct);
                    mOrderDetailsOrderStateIcon1.setVisibility(View.VISIBLE);
                    mOrderDetailsOrderStateIcon2.setVisibility(View.VISIBLE);
                    mOrderDetailsOrderStateIcon3.setVisibility(View.VISIBLE);
                    mOrderDetailsOrderStateTv1.setTextColor(getResources().getColor(R.color.gray_text));
                    mOrderDetailsOrderStateTv1.setTextSize(12.0f);
                    mOrderDetailsOrderStateTv2.setTextColor(getResources().getColor(R.color.gray_text));
                    mOrderDetailsOrderStateTv2.setTextSize(12.0f);
                    mOrderDetailsOrderStateTv3.setTextColor(getResources().getColor(R.color.my_location));
                    mOrderDetailsOrderStateTv3.setTextSize(14.0f);
                    mOrderDetailsOverCarpoolState.setVisibility(View.VISIBLE);
                    mOrderDetailsInCarpoolState.setVisibility(View.GONE);
                    mOrderDetailsSure.setVisibility(View.VISIBLE);
                    mOrderDetailsSure.setText("验票");
                    mOrderDetailsLine1.setBackgroundColor(getResources().getColor(R.color.my_location));
                    mOrderDetailsLine2.setBackgroundColor(getResources().getColor(R.color.my_location));
                    mOrderDetailsStatueResult.setText("已上车");
                    mOrderDetailsExpect.setVisibility(View.GONE);

                    break;
                // Statuses 9 and 10 share one branch. All three earlier stages are completed and
                // stage four is current. The button text becomes 评价, which makes onClick open
                // TripTrajectoryActivity.
                case "9":
                case "10":
                    mOrderDetailsOrderStateIcon1.setImageResource(R.drawable.icon_carpooling_completed);
                    mOrderDetailsOrderStateIcon2.setImageResource(R.drawable.icon_carpooling_completed);
                    mOrderDetailsOrderStateIcon3.setImageResource(R.drawable.icon_carpooling_completed);
                    mOrderDetailsOrderStateIcon4.setImageResource(R.drawable.icon_carpooling_conduct);
                    mOrderDetailsOrderStateIcon1.setVisibility(View.VISIBLE);
                    mOrderDetailsOrderStateIcon2.setVisibility(View.VISIBLE);
                    mOrderDetailsOrderStateIcon3.setVisibility(View.VISIBLE);
                    mOrderDetailsOrderStateIcon4.setVisibility(View.VISIBLE);
                    mOrderDetailsOrderStateTv1.setTextColor(getResources().getColor(R.color.gray_text));
                    mOrderDetailsOrderStateTv1.setTextSize(12.0f);
                    mOrderDetailsOrderStateTv2.setTextColor(getResources().getColor(R.color.gray_text));
                    mOrderDetailsOrderStateTv2.setTextSize(12.0f);
                    mOrderDetailsOrderStateTv3.setTextColor(getResources().getColor(R.color.gray_text));
                    mOrderDetailsOrderStateTv3.setTextSize(12.0f);
                    mOrderDetailsOrderStateTv4.setTextColor(getResources().getColor(R.color.my_location));
                    mOrderDetailsOrderStateTv4.setTextSize(14.0f);
                    mOrderDetailsOverCarpoolState.setVisibility(View.VISIBLE);
                    mOrderDetailsInCarpoolState.setVisibility(View.GONE);
                    mOrderDetailsSure.setText("评价");
                    mOrderDetailsLine1.setBackgroundColor(getResources().getColor(R.color.my_location));
                    mOrderDetailsLine2.setBackgroundColor(getResources().getColor(R.color.my_location));
                    mOrderDetailsLine3.setBackgroundColor(getResources().getColor(R.color.my_location));
                    mOrderDetailsStatueResult.setText("已完成");
                    mOrderDetailsExpect.setVisibility(View.GONE);

                    break;
            }
        }
        //获取拼车动态数据
        if (mData != null) {
            // Runs after the static fields are set. The request completes asynchronously, so the
            // progress views hold layout defaults until the callback fills them.
            carpoolDynamic(mData.orderNo);
        }
    }

    /*
    * 获取拼车动态数据
    * */
    private void carpoolDynamic(String orderNo) {

        // A network type of "0" is treated as no connection. The screen shows the nonet_toast
        // message and sends no request.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
        } else {
            try {
                // Reads the last coordinates stored in SPUtils. If either one is empty, no request
                // is sent and the else branch below reports a location failure.
                String mLatitude = SPUtils.getString("CurrentLatitude", "");//纬度
                String mLongitude = SPUtils.getString("CurrentLongitude", "");

                if (!TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude)) {
                    // The path segments go longitude first, then latitude, then the order number,
                    // e.g. normlUrl + "/carpool/dynamic/user/120.1/30.2/" + orderNo.
                    String url = Config.normlUrl + "/carpool/dynamic/user/"
                            + mLongitude + "/" + mLatitude + "/" + orderNo;
                    HttpUtils.get(url, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Any transport failure shows the timeout_net message and leaves every
                            // progress view unchanged.
                            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.timeout_net));
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            JSONObject jsonObj;
                            try {
                                jsonObj = new JSONObject(response);
                                // When success is false, only the server's "msg" is toasted and no
                                // view is updated.
                                boolean success = jsonObj.getBoolean("success");
                                if (!success) {
                                    ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                } else {
                                    Gson gson = new Gson();
                                    // The same response text is parsed again by Gson into the
                                    // typed bean. The fields read below come from its obj member.
                                    CarpoolDynamicBean carpoolDynamic = gson.fromJson(response, CarpoolDynamicBean.class);
                                    //获取数据
                                    CarpoolDynamicBean.Obj data = carpoolDynamic.obj;

                                    //1.拼车用时
                                    String matchCostTime = data.matchCostTime;
                                    if (!TextUtils.isEmpty(matchCostTime)) {
                                        // matchCostTime is in seconds. At 60 or more it is rounded
                                        // to minutes, e.g. 150 gives 2.5 + 0.5 = 3.0, shown as
                                        // 3分钟. Below 60 it is shown as seconds, e.g. "59秒". An
                                        // empty value shows "0分钟".
                                        int costTime = Integer.valueOf(matchCostTime);
                                        if (costTime >= 60) {
                                            // 秒换算为分钟, 四舍五入
                                            mOrderDetailsCarpoolTimeLength.setText((int)(costTime / 60f + 0.5f) + "分钟");
                                        } else {
                                            mOrderDetailsCarpoolTimeLength.setText(matchCostTime + "秒");
                                        }
                                    } else {
                                        mOrderDetailsCarpoolTimeLength.setText("0分钟");
                                    }

                                    //2.拼车次数
                                    String matchedTimes = data.matchedTimes;
                                    if (!TextUtils.isEmpty(matchedTimes)) {
                                        mOrderDetailsCarpoolNum.setText(matchedTimes + "次");
                                    } else {
                                        mOrderDetailsCarpoolNum.setText("0次");
                                    }


                                    //3.拼车时间
                                    String expectAboardTime = data.expectAboardTime;// 预计上车时间
                                    String initialAboardTime = data.initialAboardTime;// 初始上车时间
                                    if (!TextUtils.isEmpty(expectAboardTime)) {
                                        // The expected aboard time is parsed as a Double of
                                        // milliseconds and written to both the progress line and
                                        // the result line. An empty value clears both.
                                        mOrderDetailsProgressTime.setText(mSdf.format(Double.valueOf(expectAboardTime)));
                                        mOrderDetailsProgressTimeResult.setText(mSdf.format(Double.valueOf(expectAboardTime)));
                                    } else {
                                        mOrderDetailsProgressTime.setText("");
                                        mOrderDetailsProgressTimeResult.setText("");
                                    }

                                    //4.提前时间
                                    if (!TextUtils.isEmpty(expectAboardTime) && !TextUtils.isEmpty(initialAboardTime)) {
                                        // The difference is expected minus initial, in
                                        // milliseconds, truncated to whole minutes. A difference
                                        // of -600000 shows 早10分钟 (10 minutes early), 90000 shows
                                        // 晚1分钟 (1 minute late), and zero shows 早0分钟.
                                        double earlyTime = Double.valueOf(expectAboardTime) - Double.valueOf(initialAboardTime);
                                        if (earlyTime <= 0) {
                                            mOrderDetailsProgressEarlyTime.setText("早" + (int) ((0 - earlyTime) / 1000 / 60) + "分钟");
                                            mOrderDetailsProgressEarlyTimeResult.setText("早" + (int) ((0 - earlyTime) / 1000 / 60) + "分钟");
                                        } else {
                                            mOrderDetailsProgressEarlyTime.setText("晚" + (int) (earlyTime / 1000 / 60) + "分钟");
                                            mOrderDetailsProgressEarlyTimeResult.setText("晚" + (int) (earlyTime / 1000 / 60) + "分钟");
                                        }
                                    } else {
                                        mOrderDetailsProgressEarlyTime.setText("早0分钟");
                                        mOrderDetailsProgressEarlyTimeResult.setText("早0分钟");
                                    }

                                    //5.拼车价格
                                    String realPrice = data.realPrice;//实际金额
                                    if (!TextUtils.isEmpty(realPrice)) {
                                        // The real price is formatted with two decimals into both
                                        // price views, e.g. "8.5" becomes "8.50元". An empty value
                                        // falls back to the literal "0.0元".
                                        mOrderDetailsProgressPrice.setText(df.format(Double.valueOf(realPrice)) + "元");
                                        mOrderDetailsProgressPriceResult.setText(df.format(Double.valueOf(realPrice)) + "元");
                                    } else {
                                        mOrderDetailsProgressPrice.setText("0.0元");
                                        mOrderDetailsProgressPriceResult.setText("0.0元");
                                    }

                                    //6.拼车人数
                                    String matchedPersons = data.matchedPersons;
                                    if (!TextUtils.isEmpty(matchedPersons)) {
                                        mOrderDetailsProgressPeople.setText(matchedPersons + "人");
                                    } else {
                                        mOrderDetailsProgressPeople.setText("0人");
                                    }

                                    //7.退补差价
                                    String paidPrice = data.paidPrice;
                                    // Paid minus real decides refund or top-up. Paid 10 and real
                                    // 8.5 give 1.5, shown as 退1.50元. Paid 8 and real 9.25 give
                                    // -1.25, which is negated and shown as 补1.25元. Zero counts as
                                    // a refund.
                                    if (!TextUtils.isEmpty(realPrice) && !TextUtils.isEmpty(paidPrice)) {
                                        double price = Double.valueOf(paidPrice) - Double.valueOf(realPrice);//已支付价格-实际价格
                                        if (price >= 0) {
                                            mOrderDetailsProgressPoorPrice.setText("退" + df.format(price) + "元");
                                            mOrderDetailsProgressPriceFillResult.setText("退" + df.format(price) + "元");
                                        } else {
                                            mOrderDetailsProgressPoorPrice.setText("补" + df.format(0 - price) + "元");
                                            mOrderDetailsProgressPriceFillResult.setText("补" + df.format(0 - price) + "元");
                                        }
                                    } else if (TextUtils.isEmpty(realPrice) && !TextUtils.isEmpty(paidPrice)) {
                                        // With a paid amount but no real price, the paid amount is
                                        // shown without a refund or top-up prefix.
                                        mOrderDetailsProgressPoorPrice.setText(df.format(Double.valueOf(paidPrice)) + "元");
                                        mOrderDetailsProgressPriceFillResult.setText(df.format(Double.valueOf(paidPrice)) + "元");
                                    } else {
                                        // When the paid price is missing, both views show 补0元
                                        // whether or not a real price exists.
                                        mOrderDetailsProgressPoorPrice.setText("补0元");
                                        mOrderDetailsProgressPriceFillResult.setText("补0元");
                                    }

                                    //8.拼车进度
                                    String matchExpectTime = data.matchExpectTime;// 拼车预计耗时,单位为秒
                                    if (!TextUtils.isEmpty(matchExpectTime)) {
                                        // matchExpectTime is in seconds and is rounded to minutes,
                                        // e.g. 150 gives 3分钟. Values below 60 leave the
                                        // expected-wait text exactly as it was before.
                                        if (Integer.valueOf(matchExpectTime) >= 60) {
                                            mOrderDetailsExpect.setText("拼车进度优质，请耐心等候，预计还需" +
                                                    (int)(Double.valueOf(matchExpectTime) / 60d + 0.5) + "分钟");
                                        }
                                    }

                                    //9. 从哪一站上车
                                    double distance = Double.valueOf(data.distance);// 距离
                                    // data.distance must be numeric, or Double.valueOf throws and
                                    // the catch shows service_nodata. Values of 1000 or more are
                                    // shown as truncated kilometres, e.g. 2500 gives "2公里".
                                    // Smaller values are shown as truncated metres, e.g. 850.7
                                    // gives "850米".
                                    if (distance >= 1000) {
                                        mOrderDetailsAboardBusPointResult.setText(data.startStation + "(距你" +
                                                (int) (distance / 1000) + "公里)");
                                    } else {
                                        mOrderDetailsAboardBusPointResult.setText(data.startStation + "(距你" +
                                                (int) distance + "米)");
                                    }

                                    //10. 从哪一站下车
                                    mOrderDetailsDebusPointResult.setText(data.endStation);
                                }
                            } catch (Exception e) {
                                // Catches JSON, Gson and number-format failures in the reply.
                                // Views already written before the failing step keep their new
                                // text.
                                e.printStackTrace();
                                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                            }
                        }
                    });
                } else {
                    // Reached when either stored coordinate is empty. The toast says location
                    // failed, and no request is sent.
                    ShowDialogRelative.toastDialog(context, "定位失败");
                }
            } catch (Exception e) {
                // Catches failures while building or sending the request, before any callback
                // runs.
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                e.printStackTrace();
            }
        }

    }


    /**
     * Only the action button is routed here. Its meaning is carried by its current label rather
     * than by separate ids.
     */
    @OnClick({R.id.order_details_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_details_sure:
                //根据按钮判断去执行相应的操作
                String text = mOrderDetailsSure.getText().toString().trim();
                // The label was set by initData's status switch. Any label not listed here,
                // including the layout default, falls through without action.
                switch (text) {
                    case "补票":

                        break;
                    // initData sets this label for status 9 or 10. The order is forwarded under
                    // the same "data" key that this activity reads in initView.
                    case "评价":
                        Intent intent = new Intent(UIUtils.getContext(), TripTrajectoryActivity.class);
                        intent.putExtra("data", mData);
                        startActivity(intent);
                        break;
                    case "验票":

                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's onCreate runs first. The bind after it attaches the @BindView fields to
        // this activity's inflated views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
