/*
 * Shows an unpaid tour order, counts down the time left to pay for it, and starts a WeChat or
 * Alipay payment. initData reads the order passed in the launching intent, fills the title and
 * price views, and asks the server for the order detail. The detail's creation time sets
 * mBetweenTime and starts a one-second Timer whose messages drive the countdown in handler. The
 * pay button posts orderNo and payType to the pay endpoint, then passes the returned sign to the
 * Alipay SDK on a worker thread or to the WeChat request helper. Each resume after the first
 * re-queries the order status and opens the success screen once the server reports the order paid.
 */
package com.landario.zuogongjiao.app.module.find.swimaround.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.about.alipay.AuthResult;
import com.landario.zuogongjiao.app.about.alipay.PayResult;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.bean.QueryOrderStatuBean;
import com.landario.zuogongjiao.app.bean.TourAroundOrderDetailBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.utils.WeekUtil;
import com.landario.zuogongjiao.app.common.view.dialog.DevelopingDialog;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.TicketRulesActivity;
import com.landario.zuogongjiao.app.module.mine.activity.MyServiceActivity;
import com.landario.zuogongjiao.app.wxapi.WXPayBean;
import com.landario.zuogongjiao.app.wxapi.WechatPayReq;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.FormBody;

import org.json.JSONObject;

/**
 * Screen for the single order held in mData; mOrderNo identifies it in every request it sends.
 */
public class WaitPaymentActivity extends BaseActivity {

    @BindView(R.id.map_btn)
    ImageView mMapBtn;
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.wait_payment_icon)
    ImageView mWaitPaymentIcon;
    @BindView(R.id.wait_payment_title)
    TextView mWaitPaymentTitle;
    @BindView(R.id.wait_payment_deress)
    TextView mWaitPaymentDeress;
    @BindView(R.id.wait_payment_data)
    TextView mWaitPaymentData;
    @BindView(R.id.wait_payment_promotion_price)
    TextView mWaitPaymentPromotionPrice;
    @BindView(R.id.wait_payment_price)
    TextView mWaitPaymentPrice;
    @BindView(R.id.wait_payment_total_price)
    TextView mWaitPaymentTotalPrice;
    @BindView(R.id.wait_payment_no)
    TextView mWaitPaymentNo;
    @BindView(R.id.wait_payment_time)
    TextView mWaitPaymentTime;
    @BindView(R.id.wait_payment_surplus)
    LinearLayout mWaitPaymentSurplus;
    @BindView(R.id.wait_payment_cancle_order)
    TextView mWaitPaymentCancleOrder;
    @BindView(R.id.payment_tv_pay)
    TextView mPaymentTvPay;
    @BindView(R.id.payment_iv_weixin)
    ImageView mPaymentIvWeixin;
    @BindView(R.id.payment_re_winxin)
    RelativeLayout mPaymentReWinxin;
    @BindView(R.id.payment_iv_zhifubao)
    ImageView mPaymentIvZhifubao;
    @BindView(R.id.payment_re_zhifubao)
    RelativeLayout mPaymentReZhifubao;
    @BindView(R.id.payment_iv_wallet)
    ImageView mPaymentIvWallet;
    @BindView(R.id.wait_payment_min)
    TextView mWaitPaymentMin;
    @BindView(R.id.wait_payment_unit)
    TextView mWaitPaymentUnit;
    @BindView(R.id.wait_payment_s)
    TextView mWaitPaymentS;
    @BindView(R.id.payment_iv_rules_isagree)
    ImageView mPaymentIvRulesIsagree;
    @BindView(R.id.payment_tv_rules)
    TextView mPaymentTvRules;
    /**
     * Created only when the detail response shows time left to pay, and cancelled and cleared in
     * onDestroy.
     */
    private Timer timer;
    /**
     * Payment channel sent as the payType form field: 2 is WeChat and 1 is Alipay. It starts on
     * WeChat and is changed only by the two channel rows in onClick.
     */
    private int payType = 2;
    private OrderBean.Obj mData;
    private String mOrderNo;
    /**
     * Unit price times ticket count, computed once in initData and shown in both price views.
     */
    private double mTotalPrice;
    /**
     * Milliseconds left in the one-hour payment window; set from the order's creation time and
     * reduced by 1000 on each countdown tick.
     */
    private long mBetweenTime;
    /**
     * Stays false until the first onresume, so the resume that follows creation does not query the
     * order status.
     */
    private boolean isRequeryOrderStatus = false;
    /**
     * Read from the "jumppage" extra (default 1) and forwarded unchanged to PaySuccessActivity.
     */
    private int mJumppage;


    /**
     * Built on the main thread, so its messages run where views may be touched; the Timer thread
     * only posts what == 1 here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Splits the remaining time into whole minutes and leftover seconds, e.g. 870000
                // ms gives 870000/1000/60 = 14 minutes and 870 % 60 = 30 seconds.
                long minTime = mBetweenTime / 1000 / 60 % 60;
                long sTime = mBetweenTime / 1000 % 60;
                // With no whole minutes left, the minutes text and unit are hidden and only
                // seconds show; at zero seconds the order is shown as expired and the pay button
                // relabelled for re-purchase.
                if (minTime <= 0) {
                    if (sTime <= 0) {
                    mWaitPaymentSurplus.setVisibility(View.GONE);
                        mWaitPaymentCancleOrder.setText("订单已失效");
                        mWaitPaymentCancleOrder.setTextColor(getResources().getColor(R.color.gray_text));
                        mPaymentTvPay.setText("重新购买");
                    } else {
                        mWaitPaymentUnit.setVisibility(View.GONE);
                        mWaitPaymentMin.setText("");
                        mWaitPaymentS.setText(sTime + "");
                    }
                } else {
                    mWaitPaymentUnit.setVisibility(View.VISIBLE);
                    mWaitPaymentMin.setText(minTime + "");
                    mWaitPaymentS.setText(sTime + "");
                }
                // Reduced after display, so the first tick shows the full remaining time computed
                // in requestDetail.
                mBetweenTime = mBetweenTime - 1000;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Toggled by the agreement icon; the pay button refuses to pay while it is false.
     */
    private boolean isAgree = false;
    /**
     * Message codes for mHandler only; sharing the value 1 with the countdown message is harmless
     * because the two handlers receive separate messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_payment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initData();
    }

    protected void initView() {
        mMapBtn.setVisibility(View.VISIBLE);
        mMapBtn.setImageResource(R.drawable.nav_button_customer_service);
        mTvBusTitle.setText("等待付款");
    }

    @Override
    protected void onresume() {
        super.onresume();
        if(isRequeryOrderStatus){
            queryOrderStatus();
        }
        isRequeryOrderStatus = true;
    }

    protected void initData() {
        Intent intent = getIntent();
        // The launching intent must carry the order under "data"; mData is dereferenced straight
        // away with no null check.
        mData = (OrderBean.Obj) intent.getSerializableExtra("data");
        mJumppage = intent.getIntExtra("jumppage",1);
        mOrderNo = mData.orderNo;
        // Asynchronous: the trip date, creation time, countdown and button labels are filled in
        // only when this response arrives.
        requestDetail(mOrderNo);
        mWaitPaymentTitle.setText(mData.title);
        mWaitPaymentDeress.setText(mData.location);
        String ticketNum = mData.ticketNum;
        // An empty ticket count is treated as one ticket, both in the label and in the total.
        if (TextUtils.isEmpty(ticketNum)) {
            ticketNum = "1";
        }
        mWaitPaymentPromotionPrice.setText(DecimalUtils.getDouble(mData.currentPrice) + "元x" + ticketNum + "份");
        // The formatted price string is parsed back to a double and multiplied by the count, e.g.
        // price 25 with ticketNum "3" gives a total of 75.
        mTotalPrice = Double.valueOf(DecimalUtils.getDouble(mData.currentPrice)) * Integer.valueOf(ticketNum);
        mWaitPaymentPrice.setText(DecimalUtils.getDouble(mTotalPrice) + "元");
        mWaitPaymentTotalPrice.setText(DecimalUtils.getDouble(mTotalPrice));
        mWaitPaymentNo.setText(mOrderNo);
        mWaitPaymentNo.setText(mOrderNo);
        Glide.with(context).load(mData.pics).placeholder(R.drawable.scenic_map).transition(new DrawableTransitionOptions().crossFade()).into(mWaitPaymentIcon);
    }

    private void requestDetail(String orderNo) {
        // A network type of "0" is treated as no connection, so only a toast is shown and no
        // detail is requested.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("orderNo", orderNo);
            params.put("v", PhoneInfoUtil.getVersionName(context));
            try {
                // GET with the order number and app version appended as query parameters.
                HttpUtils.get("https://api.example/ebus-custom//order/travel/detail" + GetParamsUrl.getUrl(params), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            // A false "success" flag shows the server's "msg"; any parse or field
                            // error falls to the catch below with a generic toast.
                            if (jo.getBoolean("success")) {
                                Gson g = new Gson();
                                TourAroundOrderDetailBean bean = g.fromJson(response, TourAroundOrderDetailBean.class);
                                String tripDate = bean.obj.tripDate;
                                // A trip date made of comma-separated values is cut to its first
                                // value, e.g. "A,B" becomes "A", before the weekday is worked out.
                                if (tripDate.contains(",")) {
                                    tripDate = tripDate.split(",")[0];
                                }
                                String weekOfDate = WeekUtil.getWeekOfDate(tripDate);
                                mWaitPaymentData.setText("出行日期：" + tripDate + " " + weekOfDate);
                                String createTime = bean.obj.createTime;
                                if (!TextUtils.isEmpty(createTime)) {
                                    // createTime is epoch milliseconds, the same scale as
                                    // System.currentTimeMillis. When it is empty, no countdown
                                    // starts and the button labels keep their layout values.
                                    long creatTime = Long.valueOf(createTime);
                                    mWaitPaymentTime.setText(DecimalUtils.getTime(creatTime));
                                    long currentTime = System.currentTimeMillis();
                                    // The window is one hour from creation, e.g. an order created
                                    // 45 minutes 30 seconds ago leaves 3600000 - 2730000 = 870000
                                    // ms.
                                    mBetweenTime = 3600 * 1000 - (currentTime - creatTime);
                                    // One second or less left counts as already expired, so no
                                    // timer is started.
                                    if (mBetweenTime <= 1000) {
                                        //订单失效
                                        mWaitPaymentSurplus.setVisibility(View.GONE);
                                        mWaitPaymentCancleOrder.setText("订单已失效");
                                        mWaitPaymentCancleOrder.setTextColor(getResources().getColor(R.color.gray_text));
                                        mPaymentTvPay.setText("重新购买");
                                    } else {
                                        mWaitPaymentCancleOrder.setText("取消订单");
                                        mWaitPaymentCancleOrder.setTextColor(getResources().getColor(R.color.black_gray));
                                        mPaymentTvPay.setText("立即支付");
                                        // TimerTask runs on the Timer's own thread, which must not
                                        // touch views, so each tick only posts what == 1 to
                                        // handler.
                                        timer = new Timer();
                                        TimerTask timerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                Message message = new Message();
                                                message.what = 1;
                                                handler.sendMessage(message);
                                            }
                                        };
                                        // Zero delay makes the first tick immediate; then one tick
                                        // per second until onDestroy cancels the timer.
                                        timer.schedule(timerTask, 0, 1000);
                                    }
                                }
                            } else {
                                ToastUtils.showShortToast(context, jo.getString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
                e.printStackTrace();
            }
        }

    }

    /**
     * One listener for all clickable views; the switch picks the action by view id.
     */
    @OnClick({R.id.payment_iv_rules_isagree, R.id.payment_tv_rules, R.id.rl_title_map, R.id.payment_re_winxin, R.id.payment_re_zhifubao, R.id.payment_tv_pay, R.id.wait_payment_cancle_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_map:
                //客服
                startActivity(new Intent(this, MyServiceActivity.class));
                break;
            case R.id.wait_payment_cancle_order:
                //取消订单
                DevelopingDialog dialog = new DevelopingDialog(this, R.style.Translucent_NoTitle);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                break;
            case R.id.payment_re_winxin:
                //选择微信支付
                payType = 2;
                mPaymentIvWeixin.setImageResource(R.drawable.xzxz);
                mPaymentIvZhifubao.setImageResource(R.drawable.xzmr);
                mPaymentIvWallet.setImageResource(R.drawable.xzmr);
                break;
            case R.id.payment_re_zhifubao:
                //选择支付宝支付
                payType = 1;
                mPaymentIvZhifubao.setImageResource(R.drawable.xzxz);
                mPaymentIvWeixin.setImageResource(R.drawable.xzmr);
                mPaymentIvWallet.setImageResource(R.drawable.xzmr);
                break;
            case R.id.payment_iv_rules_isagree:
                //是否同意购票协议
                if (isAgree) {
                    mPaymentIvRulesIsagree.setImageResource(R.drawable.xzmr);
                    mPaymentTvRules.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                    isAgree = false;
                } else {
                    mPaymentIvRulesIsagree.setImageResource(R.drawable.xzxz);
                    mPaymentTvRules.setTextColor(ContextCompat.getColor(context, R.color.gray_text_color));
                    isAgree = true;
                }
                break;
            case R.id.payment_tv_rules:
                //查看购票协议
                startActivity(new Intent(UIUtils.getContext(), TicketRulesActivity.class));
                break;
            case R.id.payment_tv_pay:
                //立即支付，订单失效时重新购买
                String trim = mPaymentTvPay.getText().toString().trim();
                if (trim.equals("立即支付")) {
                    // Paying needs both the agreement ticked and a network; each missing condition
                    // gets its own toast.
                    if (isAgree) {
                        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                            ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
                        } else {
                            getPayData();
                        }
                    } else {
                        ToastUtils.showShortToast(context, "请同意购票协议");
                    }
                }else {
                    startActivity(new Intent(this,TourAroundListActivity.class));
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Stops further countdown ticks, so no messages reach handler after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }


    private void getPayData() {
        // WeChat payment is refused before any request when the WeChat client is not installed;
        // Alipay skips this check.
        if (payType == 2) {
            boolean installweixin = UMShareAPI.get(WaitPaymentActivity.this).isInstall(WaitPaymentActivity.this, SHARE_MEDIA.WEIXIN);
            if (!installweixin) {
                ToastUtils.showShortToast(getApplicationContext(), "请安装微信客户端！");
                return;
            }
        }
        // The progress dialog is dismissed in each callback path below, including the catch
        // branches.
        showProgressDialog(true, WaitPaymentActivity.this);
        FormBody bodyIP = new FormBody
                .Builder()
                .add("orderNo", mOrderNo)
                .add("payType", payType + "")
                .add("v", PhoneInfoUtil.getVersionName(context))
                .build();
        try {
            HttpUtils.post_k_v("https://api.example/ebus-custom//order/payOrder", bodyIP, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    dismissProgressDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    // The body is read here, on the callback thread, and only the resulting string
                    // is passed to the UI thread.
                    final String responseStr = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            try {
                                Gson g = new Gson();
                                JSONObject jo = new JSONObject(responseStr);
                                if (jo.getBoolean("success")) {
                                    // "obj.paysign" is read for both channels, so a response
                                    // without it throws and ends in the "支付失败" toast even for
                                    // WeChat.
                                    JSONObject obj = jo.getJSONObject("obj");
                                    String paysign = obj.getString("paysign");
                                    if (payType == 1) {
                                        //支付宝支付
                                        AliPay(paysign);
                                    } else {
                                        //微信支付
                                        WXPayBean bean = g.fromJson(responseStr, WXPayBean.class);
                                        WechatPayReq.sendWechatPayReq(WaitPaymentActivity.this, bean.model.paysign);
                                    }
                                } else {
                                    ToastUtils.showShortToast(context, jo.getString("msg"));
                                }
                            } catch (Exception e) {
                                dismissProgressDialog();
                                ToastUtils.showShortToast(context, "支付失败");
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.toast_data));
            dismissProgressDialog();
            e.printStackTrace();
        }
    }

    //查询支付结果
    private void queryOrderStatus() {
        // Same no-network rule as requestDetail: only a toast, and no progress dialog is shown.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
        } else {
            showProgressDialog(true, WaitPaymentActivity.this);
            FormBody bodyIP = new FormBody
                    .Builder()
                    .add("orderno", mOrderNo)
                    .add("v", PhoneInfoUtil.getVersionName(context))
                    .build();
            try {
                HttpUtils.post_k_v("https://api.example/ebus-custom//order/queryOrderStatus", bodyIP, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissProgressDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) throws IOException {
                        // The body is parsed on the callback thread; only the branching on the
                        // status and the navigation run on the UI thread.
                        final String responseStr = response.body().string();
                        dismissProgressDialog();
                        try {
                            Gson g = new Gson();
                            QueryOrderStatuBean bean = g.fromJson(responseStr, QueryOrderStatuBean.class);
                            String orderstatus = bean.orderstatus;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // "1" opens the success screen and passes jumppage along; "0"
                                    // and any other value leave this screen unchanged.
                                    if ("1".equals(orderstatus)) {
                                        //付款成功
                                        Intent intent = new Intent(UIUtils.getContext(), PaySuccessActivity.class);
                                        intent.putExtra("jumppage",mJumppage);
                                        startActivity(intent);

                                    } else if ("0".equals(orderstatus)) {
                                        //等待付款

                                    }
                                }
                            });
                        } catch (Exception e) {
                            // A body that does not parse as QueryOrderStatuBean ends here with a
                            // data-error toast.
                            dismissProgressDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(context, getResources().getString(R.string.toast_data));
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //支付宝支付
    private void AliPay(String orderInfo) {

        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread rather
        // than the UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WaitPaymentActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map goes to mHandler, which handles it on the main thread where
                // toasts can be shown.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Turns Alipay SDK results into toasts; it does not change the order state, which
     * queryOrderStatus checks on the next resume.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(WaitPaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // "6001" gets the cancellation toast instead of the failure one.
                        ToastUtils.showShortToast(WaitPaymentActivity.this, "支付取消");
                    } else {
                        Toast.makeText(WaitPaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Authorization results are read from the same map format and need both conditions
                // noted below for the success toast.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(WaitPaymentActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(WaitPaymentActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }

        }

        ;
    };
}
