/*
 * Shows a recharge amount and a card number taken from the launching intent, lets the user pick
 * WeChat or Alipay, and on confirm posts a recharge order to the server. The server's answer is
 * parsed on the UI thread. For Alipay, its paysign string goes to the Alipay PayTask on a worker
 * thread, and the result is posted back to the main looper. For WeChat, the whole answer is
 * re-read as a WXPayBean and its paysign is handed to WechatPayReq. mPayType is shared by the
 * selector rows, the form body and the answer handling, so the pay way chosen at submit time
 * decides both what the server is told and which branch runs.
 */
package com.landario.zuogongjiao.app.module.find;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.about.alipay.PayResult;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseBottomDialogActivity;
import com.landario.zuogongjiao.app.wxapi.WXPayBean;
import com.landario.zuogongjiao.app.wxapi.WechatPayReq;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * 支付 sheet of a bus-card recharge: the amount ("money" extra, yuan) for the card ("cardNo"
 * extra), WeChat or Alipay. 确认支付 asks the server for a recharge order and hands its pay
 * request to the chosen pay app; the card is credited only when the server hears the order paid.
 */
public class BusCardPaymentActivity extends BaseBottomDialogActivity {

    /**
     * Pay-way codes sent as the payType form field; the same values pick the branch taken in the
     * recharge answer handler.
     */
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WECHAT = 2;

    @BindView(R.id.payment_tv_money)
    TextView mPaymentTvMoney;
    @BindView(R.id.payment_tv_card_no)
    TextView mPaymentTvCardNo;
    @BindView(R.id.payment_iv_wechat)
    ImageView mPaymentIvWechat;
    @BindView(R.id.payment_iv_alipay)
    ImageView mPaymentIvAlipay;
    @BindView(R.id.payment_tv_commit)
    TextView mPaymentTvCommit;

    /**
     * Whole yuan from the "money" extra; it is 0 when the extra is absent, which recharge()
     * rejects.
     */
    private int mMoney;
    private String mCardNo;
    /**
     * WeChat stays preselected until a selector row is tapped.
     */
    private int mPayType = PAY_WECHAT;
    /**
     * Order number from the last successful recharge answer; it is an empty string when the
     * answer's obj has no orderNo.
     */
    private String mOrderNo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bus_card_payment);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mMoney = getIntent().getIntExtra("money", 0);
        mCardNo = getIntent().getStringExtra("cardNo");
        // The amount is an int, so the cents always read .00; e.g. money 50 shows ¥50.00.
        mPaymentTvMoney.setText("¥" + mMoney + ".00");
        // When the extra is missing or empty, the card line is left blank rather than showing a
        // bare label.
        mPaymentTvCardNo.setText(TextUtils.isEmpty(mCardNo) ? "" : "卡号：" + mCardNo);
        showPayType();
    }

    /**
     * Exactly one of the two check images is drawn selected, following mPayType.
     */
    private void showPayType() {
        mPaymentIvWechat.setImageResource(mPayType == PAY_WECHAT ? R.drawable.icon_select_selected : R.drawable.icon_select_default);
        mPaymentIvAlipay.setImageResource(mPayType == PAY_ALIPAY ? R.drawable.icon_select_selected : R.drawable.icon_select_default);
    }

    @OnClick({R.id.payment_iv_close, R.id.payment_ll_wechat, R.id.payment_ll_alipay, R.id.payment_tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.payment_iv_close:
                finish();
                // Zero enter and exit animations make the bottom sheet vanish without a
                // transition.
                overridePendingTransition(0, 0);
                break;
            case R.id.payment_ll_wechat:
                mPayType = PAY_WECHAT;
                showPayType();
                break;
            case R.id.payment_ll_alipay:
                mPayType = PAY_ALIPAY;
                showPayType();
                break;
            case R.id.payment_tv_commit:
                recharge();
                break;
            default:
                break;
        }
    }

    private void recharge() {
        // Rejects a missing amount or card before the sheet is shown as busy or anything is sent.
        if (mMoney <= 0 || TextUtils.isEmpty(mCardNo)) {
            ToastUtils.showShortToast(context, "充值信息有误");
            return;
        }
        // A network type of "0" is treated as offline, and no request is made.
        if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
            ToastUtils.showShortToast(context, getResources().getString(R.string.nonet_toast));
            return;
        }
        showProgressDialog(true, this);
        // The confirm button stays unclickable until one of the two callbacks re-enables it, so a
        // second tap can't post a second order while one is in flight.
        mPaymentTvCommit.setClickable(false);
        // cityCode falls back to an empty string when none is saved; payType carries 1 or 2 as
        // defined above.
        FormBody body = new FormBody.Builder()
                .add("userId", Config.getUserId())
                .add("cardNo", mCardNo)
                .add("money", String.valueOf(mMoney))
                .add("payType", String.valueOf(mPayType))
                .add("cityCode", SPUtils.getString("CityCode", ""))
                .add("v", PhoneInfoUtil.getVersionName(context))
                .build();
        // OkHttp calls these callbacks off the main thread, so every view change is wrapped in
        // runOnUiThread.
        HttpUtils.post_k_v(Config.normlUrl + "/api/virtualCard/account/recharge", body, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        mPaymentTvCommit.setClickable(true);
                        ToastUtils.showShortToast(context, getResources().getString(R.string.timeout_net));
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read here on the callback thread, because reading it is I/O and may
                // throw; only the resulting string is handed to the UI runnable.
                final String text = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        mPaymentTvCommit.setClickable(true);
                        try {
                            JSONObject jo = new JSONObject(text);
                            // A missing or false success flag counts as failure; the server's msg
                            // is shown, or 下单失败 if none was sent.
                            if (!jo.optBoolean("success")) {
                                ToastUtils.showShortToast(context, jo.optString("msg", "下单失败"));
                                return;
                            }
                            // getJSONObject and getString throw when obj or paysign is absent,
                            // which lands in the catch that shows 支付失败.
                            JSONObject obj = jo.getJSONObject("obj");
                            mOrderNo = obj.optString("orderNo");
                            if (mPayType == PAY_ALIPAY) {
                                aliPay(obj.getString("paysign"));
                            } else {
                                // The WeChat branch re-reads the same text through the WXPayBean
                                // model instead of reading from obj.
                                WXPayBean bean = new Gson().fromJson(text, WXPayBean.class);
                                WechatPayReq.sendWechatPayReq(BusCardPaymentActivity.this, bean.obj.paysign);
                            }
                        } catch (Exception e) {
                            ToastUtils.showShortToast(context, "支付失败");
                        }
                    }
                });
            }
        });
    }

    private void aliPay(final String orderInfo) {
        // The Handler is created here on the UI thread, bound to the main looper, so the worker
        // thread can post the result back.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                final Map<String, String> result = new PayTask(BusCardPaymentActivity.this).payV2(orderInfo, true);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = new PayResult(result).getResultStatus();
                        // Only status 9000 closes the sheet, with 支付成功; 6001 shows 支付取消 and
                        // anything else shows 支付未完成, and both leave the sheet open for another
                        // try.
                        if (TextUtils.equals(status, "9000")) {
                            ToastUtils.showShortToast(context, "支付成功");
                            finish();
                        } else if (TextUtils.equals(status, "6001")) {
                            ToastUtils.showShortToast(context, "支付取消");
                        } else {
                            ToastUtils.showShortToast(context, "支付未完成");
                        }
                    }
                });
            }
        }).start();
    }
}
