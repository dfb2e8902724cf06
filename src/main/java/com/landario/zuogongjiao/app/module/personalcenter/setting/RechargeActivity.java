/*
 * Validates the typed amount, asks the server to create a recharge order, and hands the returned
 * paysign to the Alipay SDK. The network callback runs off the UI thread and switches back with
 * runOnUiThread. PayTask.payV2 blocks, so it runs on its own thread, and its result comes back
 * through mHandler on the main thread. Only a 9000 result closes the screen; cancel and failure
 * keep it open for another try.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.about.alipay.PayResult;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Wallet top-up from "我的钱包": the amount in yuan, paid with Alipay through the order that
 * myWallet/recharge makes; the wallet screen shows the balance again when it comes back.
 */
public class RechargeActivity extends BaseActivity {

    TextView mTvBusTitle;
    EditText mEtMoney;
    ImageView mIvZhifubao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvBusTitle.setText("充值");
        mIvZhifubao.setImageResource(R.drawable.xzxz);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_recharge_pay:
                String money = mEtMoney.getText().toString().trim();
                // The amount must be digits with at most two decimals and greater than zero: "10"
                // and "0.5" pass, while "10.505", ".5" and "0.00" are rejected with the same
                // prompt. The regex check runs before parseDouble, so the parse cannot fail.
                if (TextUtils.isEmpty(money) || !money.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(money) <= 0) {
                    ToastUtils.showShortToast(context, "请输入充值金额");
                    return;
                }
                recharge(money);
                break;
        }
    }

    private void recharge(String money) {
        showProgressDialog(true, this);
        // Sends payType "1", the amount string exactly as typed, and the app version as v.
        FormBody body = new FormBody.Builder()
                .add("userid", Config.getUserId())
                .add("amount", money)
                .add("payType", "1")
                .add("v", PhoneInfoUtil.getVersionName(context))
                .build();
        HttpUtils.post_k_v(Config.normlUrl + "/myWallet/recharge", body, new okhttp3.Callback() {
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
                // The body is read here on the network thread, because string() does I/O and the
                // body can be read only once.
                final String str = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        try {
                            JSONObject jo = new JSONObject(str);
                            // If success is false, the server's msg is shown; a missing field or
                            // malformed JSON falls through to the catch below.
                            if (!jo.getBoolean("success")) {
                                ToastUtils.showShortToast(context, jo.getString("msg"));
                                return;
                            }
                            final String paysign = jo.getJSONObject("obj").getString("paysign");
                            // payV2 waits for the Alipay flow to finish, so it must not run on the
                            // UI thread; the result map is posted to mHandler as what 1.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Map<String, String> result = new PayTask(RechargeActivity.this).payV2(paysign, true);
                                    mHandler.obtainMessage(1, result).sendToTarget();
                                }
                            }).start();
                        } catch (Exception e) {
                            ToastUtils.showShortToast(context, getResources().getString(R.string.service_nodata));
                        }
                    }
                });
            }
        });
    }

    /**
     * Created on the main thread with the default constructor, so handleMessage runs on that
     * thread's looper and can show toasts and finish the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            String status = new PayResult((Map<String, String>) msg.obj).getResultStatus();
            // 9000 closes the screen with the success toast, 6001 shows the cancel toast, and any
            // other status, including null, shows the failure toast.
            if (TextUtils.equals(status, "9000")) {
                ToastUtils.showShortToast(RechargeActivity.this, "充值成功");
                finish();
            } else if (TextUtils.equals(status, "6001")) {
                ToastUtils.showShortToast(RechargeActivity.this, "支付取消");
            } else {
                ToastUtils.showShortToast(RechargeActivity.this, "支付失败");
            }
        }
    };
}
