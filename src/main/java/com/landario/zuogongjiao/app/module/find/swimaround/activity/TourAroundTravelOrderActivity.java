/*
 * Builds a tour order form from the detail answer passed as the "result" extra. initData parses it
 * into mData, fills in the header, prices and stock, and asks the server for the wallet balance.
 * The ticket count, pay way, agreement flag, travel date and chosen travellers live in fields that
 * onClick and onActivityResult change and that showPeoples, showPayType and showAgree redraw.
 * submit() checks that state in order and posts it as a form. On success it packs the new order
 * number, together with the tour's own title, location, price and pictures, into an OrderBean.Obj
 * for WaitPaymentActivity, then closes.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.bean.TourAroundDetailBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.bean.TourAroundBlanceBean;
import com.landario.zuogongjiao.app.module.find.swimaround.bean.TourAroundTravelOrderGenerateBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * 填写订单: the tour chosen on its detail screen ("result" extra, the detail answer), a travel
 * date, the travellers (picked in TravellerInfoActivity, one ticket each), the pay way (balance,
 * WeChat or Alipay) and the agreement. 提交 creates the order on the server and opens
 * WaitPaymentActivity to pay it.
 */
public class TourAroundTravelOrderActivity extends BaseActivity {

    /**
     * Request code for TravellerInfoActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_TRAVELLER = 31;
    /**
     * Sent as the payType form field; each code also decides which of the three check images is
     * drawn selected.
     */
    private static final int PAY_BALANCE = 0;
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WECHAT = 2;

    TextView mTvBusTitle;
    ImageView mActivityTourAroundTravelOrderImage;
    TextView mActivityTourAroundTravelOrderNameText;
    TextView mActivityTourAroundTravelOrderCurrentPriceText;
    TextView mActivityTourAroundTravelOrderOriginPriceText;
    TextView mActivityTourAroundTravelOrderRemanentTimeText;
    TextView mActivityTourAroundTravelOrderRemanentTicketText;
    TextView mActivityTourAroundTravelOrderLoationText;
    TextView mActivityTourAroundTravelOrderDateBtn;
    TextView mActivityTourAroundTravelOrderTravellerBtn;
    TextView mActivityTourAroundTravelOrderPeoplesText;
    TextView mActivityTourAroundTravelOrderBalanceText;
    ImageView mActivityTourAroundTravelOrderBalanceImage;
    ImageView mActivityTourAroundTravelOrderWinchatImage;
    ImageView mActivityTourAroundTravelOrderAlipayImage;
    ImageView mActivityTourAroundTravelOrderAgreeImage;
    TextView mActivityTourAroundTravelOrderBottomCurrentPriceText;
    Button mActivityTourAroundTravelOrderJoinBtn;
    TextView mActivityTourAroundDetailBottomOriginPriceText;

    /**
     * Null when the extra is missing or can't be parsed; submit() then returns without doing
     * anything.
     */
    private TourAroundDetailBean.Obj mData;
    private String mResult;
    /**
     * Tickets wanted. It starts at 1, the +/- buttons keep it between 1 and the stock, and picking
     * travellers may set it to their count.
     */
    private int mPeoples = 1;
    private int mPayType = PAY_WECHAT;
    private boolean mAgree = false;
    /**
     * Travel date as a zero-padded year-month-day string; it stays empty until the date picker
     * sets it, and submit() rejects it while empty.
     */
    private String mDate = "";
    /**
     * Maps traveller id to name, as returned by TravellerInfoActivity; the keys are sent to the
     * server and the values are shown.
     */
    private HashMap<String, String> mTravellers = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tour_around_travel_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("填写订单");
        mActivityTourAroundTravelOrderOriginPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mActivityTourAroundDetailBottomOriginPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mResult = getIntent().getStringExtra("result");
        // A missing extra makes fromJson return null and the .obj access then throws, while
        // malformed JSON throws inside Gson; both are caught and leave mData null.
        try {
            mData = new Gson().fromJson(mResult, TourAroundDetailBean.class).obj;
        } catch (RuntimeException e) {
            mData = null;
        }
        if (mData == null) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
            // Nothing else is filled in, and no balance is requested, when the tour can't be read.
            return;
        }
        // Only the first of the comma-separated picture URLs is shown; e.g. "a.jpg,b.jpg" loads
        // a.jpg, and no picture leaves the image view as it is.
        String pics = mData.pics == null ? "" : mData.pics.split(",")[0];
        if (pics.length() > 0) {
            Glide.with(this).load(pics).placeholder(R.drawable.caiyun).into(mActivityTourAroundTravelOrderImage);
        }
        mActivityTourAroundTravelOrderNameText.setText(mData.title);
        mActivityTourAroundTravelOrderCurrentPriceText.setText(money(price(mData.currentPrice)));
        mActivityTourAroundTravelOrderOriginPriceText.setText(money(price(mData.originalPrice)));
        // The validity period is shown as start至end, built from the two timestamps.
        mActivityTourAroundTravelOrderRemanentTimeText.setText(DateUtils.stampToDate(mData.startValidPeriod) + "至" + DateUtils.stampToDate(mData.endValidPeriod));
        mActivityTourAroundTravelOrderRemanentTicketText.setText(mData.ticketNum);
        mActivityTourAroundTravelOrderLoationText.setText(mData.location);
        showPayType();
        showAgree();
        showPeoples();
        queryBalance();
    }

    /**
     * A null or unparsable price string counts as 0, so the screen shows ￥0.00 instead of failing.
     */
    private static double price(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Locale.US keeps a dot as the decimal point whatever the device locale; e.g. 12.5 becomes
     * ￥12.50.
     */
    private static String money(double v) {
        return String.format(Locale.US, "￥%.2f", v);
    }

    /**
     * Stock as an int; a missing or non-numeric ticketNum gives 0, which makes every + tap show
     * 票数不足.
     */
    private int ticketsLeft() {
        try {
            return Integer.parseInt(mData.ticketNum);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Both totals are a unit price times mPeoples; e.g. 39.9 × 3 shows ￥119.70, with the original
     * price times 3 struck through below it.
     */
    private void showPeoples() {
        mActivityTourAroundTravelOrderPeoplesText.setText(String.valueOf(mPeoples));
        double total = price(mData.currentPrice) * mPeoples;
        mActivityTourAroundTravelOrderBottomCurrentPriceText.setText(money(total));
        mActivityTourAroundDetailBottomOriginPriceText.setText(money(price(mData.originalPrice) * mPeoples));
    }

    private void showPayType() {
        mActivityTourAroundTravelOrderBalanceImage.setImageResource(mPayType == PAY_BALANCE ? R.drawable.icon_select_selected : R.drawable.icon_select_default);
        mActivityTourAroundTravelOrderWinchatImage.setImageResource(mPayType == PAY_WECHAT ? R.drawable.icon_select_selected : R.drawable.icon_select_default);
        mActivityTourAroundTravelOrderAlipayImage.setImageResource(mPayType == PAY_ALIPAY ? R.drawable.icon_select_selected : R.drawable.icon_select_default);
    }

    private void showAgree() {
        mActivityTourAroundTravelOrderAgreeImage.setImageResource(mAgree ? R.drawable.icon_select_selected : R.drawable.icon_select_default);
    }

    /** The wallet balance shown beside the balance pay way. */
    private void queryBalance() {
        // With no network the balance text is left as laid out, and no error is shown.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            return;
        }
        // Failures are ignored: the balance is only displayed here and is never checked before
        // submit.
        HttpUtils.get("https://api.example/ebus-custom//wallet/balance?userId=" + Config.getUserId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    TourAroundBlanceBean bean = new Gson().fromJson(response, TourAroundBlanceBean.class);
                    if (bean.success && bean.obj != null) {
                        // The balance string goes through price(), so an unreadable value shows as
                        // ￥0.00.
                        mActivityTourAroundTravelOrderBalanceText.setText("余额" + money(price(bean.obj.balance)));
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.around_select_data: {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, hence month + 1; e.g. month index 2 with
                        // day 5 ends in -03-05.
                        mDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                        mActivityTourAroundTravelOrderDateBtn.setText(mDate);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case R.id.around_traveler_info: {
                Intent intent = new Intent(this, TravellerInfoActivity.class);
                // The current selection goes along as the "map" extra, and the result comes back
                // under "data".
                intent.putExtra("map", mTravellers);
                startActivityForResult(intent, REQUEST_TRAVELLER);
                break;
            }
            case R.id.activity_tour_around_travel_order_reduce_btn:
                // The count never drops below one ticket.
                if (mPeoples > 1) {
                    mPeoples--;
                    showPeoples();
                }
                break;
            case R.id.activity_tour_around_travel_order_increase_btn:
                // The count stops at the stock; e.g. with ticketNum "3" it goes 1→2→3, and a
                // fourth tap shows 票数不足.
                if (mPeoples < ticketsLeft()) {
                    mPeoples++;
                    showPeoples();
                } else {
                    ToastUtils.showShortToast(context, "票数不足");
                }
                break;
            case R.id.activity_tour_around_travel_order_balance_selector_btn:
                mPayType = PAY_BALANCE;
                showPayType();
                break;
            case R.id.activity_tour_around_travel_order_winchat_selector_btn:
                mPayType = PAY_WECHAT;
                showPayType();
                break;
            case R.id.activity_tour_around_travel_order_alipay_selector_btn:
                mPayType = PAY_ALIPAY;
                showPayType();
                break;
            // Both the check image and its label toggle the same flag.
            case R.id.activity_tour_around_travel_order_agree_image:
            case R.id.activity_tour_around_travel_order_agree_btn:
                mAgree = !mAgree;
                showAgree();
                break;
            case R.id.activity_tour_around_travel_order_join_btn:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick with no data leaves the previous travellers in place.
        if (requestCode == REQUEST_TRAVELLER && data != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> picked = (HashMap<String, String>) data.getSerializableExtra("data");
            if (picked != null) {
                // The pick replaces the old set entirely, and the names are listed joined by 、.
                mTravellers = picked;
                mActivityTourAroundTravelOrderTravellerBtn.setText(TextUtils.join("、", picked.values()));
                // mPeoples follows the traveller count only when that count is non-zero and within
                // stock (one is allowed even when stock reads 0). For example, with stock 2 and 3
                // picked, mPeoples is left alone and submit() later asks for the right number of
                // travellers.
                if (picked.size() > 0 && picked.size() <= Math.max(1, ticketsLeft())) {
                    mPeoples = picked.size();
                    showPeoples();
                }
            }
        }
    }

    /**
     * Checks run in the order date, traveller count, agreement, network, so the toast names the
     * first missing step.
     */
    private void submit() {
        if (mData == null) {
            return;
        }
        if (TextUtils.isEmpty(mDate)) {
            ToastUtils.showShortToast(context, "请选择出行日期");
            return;
        }
        // Each ticket needs exactly one traveller; e.g. 2 tickets with 3 travellers picked shows
        // 请选择2位出行人.
        if (mTravellers.size() != mPeoples) {
            ToastUtils.showShortToast(context, "请选择" + mPeoples + "位出行人");
            return;
        }
        if (!mAgree) {
            ToastUtils.showShortToast(context, "请阅读并同意购票须知");
            return;
        }
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
            return;
        }
        showProgressDialog(true, this);
        // A null tour id is sent as an empty string because OkHttp's FormBody.Builder.add rejects
        // null values; traveller ids are joined with commas.
        FormBody body = new FormBody.Builder()
                .add("userId", Config.getUserId())
                .add("travelAroundId", mData.id == null ? "" : mData.id)
                .add("tripDate", mDate)
                .add("ticketNum", String.valueOf(mPeoples))
                .add("travellerIds", TextUtils.join(",", mTravellers.keySet()))
                .add("payType", String.valueOf(mPayType))
                .add("v", PhoneInfoUtil.getVersionName(context))
                .build();
        // OkHttp calls these callbacks on its own thread, so all view work is posted to the UI
        // thread.
        HttpUtils.post_k_v("https://api.example/ebus-custom//order/travel/create", body, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // The body is read on the callback thread because it is I/O; only the string
                // crosses to the UI runnable.
                final String text = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        try {
                            // Gson throws on text that isn't JSON, which is caught below and shows
                            // service_nodata.
                            TourAroundTravelOrderGenerateBean bean = new Gson().fromJson(text, TourAroundTravelOrderGenerateBean.class);
                            if (bean.success && bean.obj != null) {
                                // OrderBean.Obj is an inner class, so an OrderBean instance is
                                // needed to create it.
                                OrderBean.Obj order = new OrderBean().new Obj();
                                // Only the order number comes from the server; the other fields
                                // are copied from the tour and the local ticket count.
                                order.orderNo = bean.obj.orderNum;
                                order.title = mData.title;
                                order.location = mData.location;
                                order.ticketNum = String.valueOf(mPeoples);
                                order.currentPrice = mData.currentPrice;
                                order.pics = mData.pics;
                                Intent intent = new Intent(TourAroundTravelOrderActivity.this, WaitPaymentActivity.class);
                                intent.putExtra("data", order);
                                intent.putExtra("jumppage", 1);
                                startActivity(intent);
                                // Finishing here means Back from the payment screen skips this
                                // form.
                                finish();
                            } else {
                                ToastUtils.showShortToast(context, bean.msg);
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
                        }
                    }
                });
            }
        });
    }
}
