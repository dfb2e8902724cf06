/*
 * Reads the order from the intent into mOrderNo and mAmount, fills the summary views, then waits
 * for taps. The method rows set payType, the agreement mark must be on, and paying posts
 * order/payOrder. A successful reply sets isRequeryOrderStatus and then takes one of three paths:
 * it queries the status at once (wallet), hands the sign to Alipay on a worker thread whose result
 * returns through mHandler, or hands it to WeChat. PaySuccessActivity is only reached through
 * queryOrderStatus.
 */
package com.landario.zuogongjiao.app.module.customerservice.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.about.alipay.PayResult;
import com.landario.zuogongjiao.app.bean.OrderBean;
import com.landario.zuogongjiao.app.bean.QueryOrderStatuBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.TicketRulesActivity;
import com.landario.zuogongjiao.app.module.find.swimaround.activity.PaySuccessActivity;
import com.landario.zuogongjiao.app.wxapi.WXPayBean;
import com.landario.zuogongjiao.app.wxapi.WechatPayReq;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Pays a custom-bus or carpool order. The order comes either as "data" (an OrderBean.Obj, from the
 * order lists) or as its number and amount ("orderNum"/"orderAmount" from booking, "orderno"/
 * "sumPrise" from buying again), with the start/end places, "seats"/"sumData" and "startTime"
 * shown. Pays by WeChat (2), Alipay (1) or the wallet (3) through order/payOrder, then asks
 * order/queryOrderStatus when the screen comes back; a paid order opens PaySuccessActivity with
 * the incoming "jumppage".
 */
public class PaymentActivity extends BaseActivity {

    ImageView mPaymentIvWeixin;
    ImageView mPaymentIvWallet;
    ImageView mPaymentIvZhifubao;
    TextView mTitle;
    TextView mPaymentTvPrise;
    TextView mPaymentTvBalance;
    TextView mPaymentTvTime;
    TextView mPaymentStartStation;
    TextView mPaymentEndStation;
    TextView mPaymentTvNumOrPeople;
    TextView mPaymentTvNumOrPeopleValue;
    RelativeLayout mPaymentReCoupons;
    TextView mPaymentTvCancle;
    TextView mPaymentTvPay;
    ImageView mPaymentIvRulesIsagree;
    TextView mPaymentTvRules;
    RelativeLayout mPaymentReWallet;

    /**
     * The what code that tags the Alipay result message; mHandler ignores any message without it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The value sent as payType (1 Alipay, 2 WeChat, 3 wallet, as in choose). It starts at 2, so
     * paying without touching a method row pays by WeChat.
     */
    private int payType = 2;
    /**
     * Must be true before the pay button does more than show the agreement toast.
     */
    private boolean isAgree = false;
    /**
     * Becomes true only after a payOrder reply reports success. From then on, each onresume call
     * asks for the order status again.
     */
    private boolean isRequeryOrderStatus = false;
    private String mOrderNo;
    private String mAmount;
    private int mJumppage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("支付订单");
        Intent intent = getIntent();
        mJumppage = intent.getIntExtra("jumppage", 1);
        OrderBean.Obj data = (OrderBean.Obj) intent.getSerializableExtra("data");
        String start;
        String end;
        String num;
        String time;
        // The bean is used only when the order is not being bought again. With isAgainTivket set,
        // the number, amount, count and time come from the extras even if data is present.
        if (data != null && !intent.getBooleanExtra("isAgainTivket", false)) {
            mOrderNo = data.orderNo;
            // A carpool order that has to be topped up ("补票") pays the difference.
            mAmount = intent.getBooleanExtra("isRepay", false) && !TextUtils.isEmpty(data.needRepayPrice)
                    ? data.needRepayPrice : data.amount;
            start = data.initialStartPlace;
            end = data.initialEndPlace;
            // Shows ticketNum when it is present, otherwise matchPersons.
            num = !TextUtils.isEmpty(data.ticketNum) ? data.ticketNum : data.matchPersons;
            time = data.earliestStartTime;
        } else {
            // orderNum is tried first, so when both extras are present orderno is ignored.
            mOrderNo = intent.getStringExtra("orderNum");
            if (mOrderNo == null) {
                mOrderNo = intent.getStringExtra("orderno");
            }
            mAmount = intent.getStringExtra("orderAmount");
            if (mAmount == null) {
                // sumPrise is read untyped and turned into text, so a number or a string both
                // work; a double 12.5 becomes "12.5".
                mAmount = String.valueOf(intent.getExtras() == null ? "" : intent.getExtras().get("sumPrise"));
            }
            start = intent.getStringExtra("initialStartPlace");
            end = intent.getStringExtra("initialEndPlace");
            Object seats = intent.getExtras() == null ? null : intent.getExtras().get("seats");
            // seats is read the same way (an int 3 shows as "3"), and the sumData string is used
            // only when seats is absent. startTime falls back to mServertime in the same manner.
            num = seats != null ? String.valueOf(seats) : intent.getStringExtra("sumData");
            Object startTime = intent.getExtras() == null ? null : intent.getExtras().get("startTime");
            time = startTime != null ? String.valueOf(startTime) : intent.getStringExtra("mServertime");
            // For a repeat purchase, the places still come from the bean when one was passed,
            // overriding the extras read above.
            if (data != null) {
                start = data.initialStartPlace;
                end = data.initialEndPlace;
            }
        }
        // A null amount goes through the same formatter as "0", and "元" is appended to whatever
        // getDouble returns.
        mPaymentTvPrise.setText(DecimalUtils.getDouble(mAmount == null ? "0" : mAmount) + "元");
        mPaymentStartStation.setText(start);
        mPaymentEndStation.setText(end);
        mPaymentTvNumOrPeople.setText("人数");
        mPaymentTvNumOrPeopleValue.setText(num);
        mPaymentTvTime.setText(time);
        mPaymentTvBalance.setText("");
    }

    /**
     * The status is asked only once a payOrder has succeeded, so an order never submitted for
     * payment is never queried from here.
     */
    @Override
    protected void onresume() {
        super.onresume();
        if (isRequeryOrderStatus) {
            queryOrderStatus();
        }
    }

    /**
     * One handler for every tap on the screen, told apart by view id. Back and cancel both just
     * close the screen and leave the order untouched.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.payment_tv_cancle:
                finish();
                break;
            case R.id.payment_re_winxin:
                choose(2);
                break;
            case R.id.payment_re_zhifubao:
                choose(1);
                break;
            case R.id.payment_re_wallet:
                choose(3);
                break;
            // Flips the agreement flag and keeps its icon and the rules text colour in step with
            // it.
            case R.id.payment_iv_rules_isagree:
                isAgree = !isAgree;
                mPaymentIvRulesIsagree.setImageResource(isAgree ? R.drawable.xzxz : R.drawable.xzmr);
                mPaymentTvRules.setTextColor(ContextCompat.getColor(context, isAgree ? R.color.gray_text_color : R.color.gray_text));
                break;
            case R.id.payment_tv_rules:
                startActivity(new Intent(UIUtils.getContext(), TicketRulesActivity.class));
                break;
            case R.id.payment_stroke_preview:
                ToastUtils.showShortToast(context, mPaymentStartStation.getText() + " → " + mPaymentEndStation.getText());
                break;
            // The checks run in order: the agreement first, then a network type of "0", which
            // shows the no-network toast. payOrder is posted only when both checks pass.
            case R.id.payment_tv_pay:
                if (!isAgree) {
                    ToastUtils.showShortToast(context, "请同意购票协议");
                } else if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                    ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
                } else {
                    getPayData();
                }
                break;
        }
    }

    /**
     * Records the method and marks exactly one of the three icons; for example, choose(1) gives
     * Alipay the xzxz image and gives WeChat and the wallet xzmr.
     */
    private void choose(int type) {
        payType = type;
        mPaymentIvWeixin.setImageResource(type == 2 ? R.drawable.xzxz : R.drawable.xzmr);
        mPaymentIvZhifubao.setImageResource(type == 1 ? R.drawable.xzxz : R.drawable.xzmr);
        mPaymentIvWallet.setImageResource(type == 3 ? R.drawable.xzxz : R.drawable.xzmr);
    }

    /**
     * Posts the order number, method, user id and app version to order/payOrder, sending a null
     * order number as an empty string. The progress dialog opened here is dismissed on both the
     * failure and the response path.
     */
    private void getPayData() {
        showProgressDialog(true, this);
        FormBody body = new FormBody.Builder()
                .add("orderNo", mOrderNo == null ? "" : mOrderNo)
                .add("payType", payType + "")
                .add("userid", Config.getUserId())
                .add("v", PhoneInfoUtil.getVersionName(context))
                .build();
        HttpUtils.post_k_v(Config.normlUrl + "/order/payOrder", body, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // OkHttp calls back off the main thread, so the body is read here and only the UI
                // work is posted with runOnUiThread.
                final String responseStr = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        try {
                            JSONObject jo = new JSONObject(responseStr);
                            // A reply with success false shows its msg and does not set
                            // isRequeryOrderStatus.
                            if (!jo.getBoolean("success")) {
                                ToastUtils.showShortToast(context, jo.getString("msg"));
                                return;
                            }
                            isRequeryOrderStatus = true;
                            if (payType == 3) {
                                queryOrderStatus();
                            } else if (payType == 1) {
                                aliPay(jo.getJSONObject("obj").getString("paysign"));
                            } else {
                                // WeChat's sign is read from model.paysign of the whole reply,
                                // unlike Alipay's obj.paysign.
                                WXPayBean bean = new Gson().fromJson(responseStr, WXPayBean.class);
                                WechatPayReq.sendWechatPayReq(PaymentActivity.this, bean.model.paysign);
                            }
                        } catch (Exception e) {
                            ToastUtils.showShortToast(context, "支付失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the lowercase orderno key, unlike payOrder's orderNo. Only orderstatus "1" opens
     * PaySuccessActivity with mJumppage and closes this screen. Any other status or an unparsable
     * reply leaves the screen as it is, and a failed request is dropped with no message.
     */
    private void queryOrderStatus() {
        FormBody body = new FormBody.Builder()
                .add("orderno", mOrderNo == null ? "" : mOrderNo)
                .add("v", PhoneInfoUtil.getVersionName(context))
                .build();
        HttpUtils.post_k_v(Config.normlUrl + "/order/queryOrderStatus", body, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String responseStr = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            QueryOrderStatuBean bean = new Gson().fromJson(responseStr, QueryOrderStatuBean.class);
                            if ("1".equals(bean.orderstatus)) {
                                Intent intent = new Intent(UIUtils.getContext(), PaySuccessActivity.class);
                                intent.putExtra("jumppage", mJumppage);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map is
     * passed back through mHandler.
     */
    private void aliPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(PaymentActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created with no looper argument while the activity is being built, so it handles its
     * messages on the main thread, where the toasts and the status query can start.
     */
    private final Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // "9000" shows the success toast and queries the order status, and "6001" shows
                // the cancel toast. Any other value, including null, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShortToast(PaymentActivity.this, "支付成功");
                    queryOrderStatus();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showShortToast(PaymentActivity.this, "支付取消");
                } else {
                    ToastUtils.showShortToast(PaymentActivity.this, "支付失败");
                }
            }
        }
    };
}
