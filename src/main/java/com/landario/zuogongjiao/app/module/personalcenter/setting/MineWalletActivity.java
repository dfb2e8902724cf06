/*
 * Shows the user's wallet balance and opens the bill and recharge screens. initView inflates the
 * layout and binds the views. initData sets the title and opens the "user_login" preferences.
 * Whenever the base class's onresume hook runs, getBalance checks the network, shows a progress
 * dialog and sends a GET with the user id and app version. A successful reply is parsed with Gson,
 * and its balance is written to tvBalance behind a yuan sign. Every failure path hides the dialog
 * and shows a toast.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BalanceBean;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class MineWalletActivity extends BaseActivity {

    private SharedPreferences sp;
    private static final String TAG = "MineWalletActivity";
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views in it.
        setContentView(R.layout.activity_mine_wallet);
        //绑定当前的activity
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // tvBusTitle is filled in by the bind call in initView, so this relies on initView having
        // run first.
        tvBusTitle.setText("我的钱包");
        //数据缓存对象
        sp = getSharedPreferences("user_login", Context.MODE_PRIVATE);

    }

    @OnClick({R.id.back_btn,R.id.tv_top_up,R.id.rl_bill})
    public void onClick(View v) {
        // Routes by the id of the clicked view; only the three ids listed in @OnClick reach this
        // method.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.rl_bill:
                Intent bill = new Intent(MineWalletActivity.this, MineBillActivity.class);
                if (bill != null) {
                    startActivity(bill);
                }
                break;
            case R.id.tv_top_up:
                Intent charge = new Intent(MineWalletActivity.this, RechargeActivity.class);
                if (charge != null) {
                    startActivity(charge);
                }
                break;
        }
    }
    @Override
    protected void onresume(){
        super.onresume();
        // Fetches the balance again each time this hook runs, so tvBalance shows the latest value
        // from the server rather than a stored one.
        getBalance();
    }
    private void getBalance() {
        String netWorktype = PhoneInfoUtil.getNetworkType(context);
        // A network type of "0" is treated as no connection; no request is sent and no progress
        // dialog is shown.
        if (netWorktype.equals("0")) {
            ShowDialogRelative.toastDialog(context, getResources().getString(R.string.nonet_toast));
        } else {
            // Every branch that follows, including the outer catch, dismisses this dialog.
            showProgressDialog(true, this);
            String url = Config.normlUrl + "/myWallet/balance";
            // The parameters are turned into a query string by GetParamsUrl.getUrl and appended to
            // the endpoint URL.
            HashMap<String,String> map = new HashMap<>();
            map.put("userid", Config.getUserId());
            map.put("v", PhoneInfoUtil.getVersionName(context));
            try {
                HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ShowDialogRelative.toastDialog(MineWalletActivity.this.context, getResources().getString(R.string.timeout_net));
                    }
                    @Override
                    public void onResponse(String str, int arg1) {
                        try {
                            // The dialog is dismissed before parsing, so it is cleared even when
                            // the JSON handling below throws.
                            dismissProgressDialog();
                            JSONObject jsonObj = new JSONObject(str);
                            // getBoolean throws if "success" is missing or not a boolean; the
                            // catch below then shows the service_nodata toast.
                            boolean success = jsonObj.getBoolean("success");
                            if (!success) {// 未返回成功标识
                                ShowDialogRelative.toastDialog(MineWalletActivity.this.context, jsonObj.getString("msg"));
                            } else {//正确返回对象
                                Gson gson = new Gson();
                                // The same response string is parsed a second time, into
                                // BalanceBean, to reach obj.balance. A missing obj causes a
                                // NullPointerException, which lands in the catch below.
                                BalanceBean balanceBean = gson.fromJson(str, BalanceBean.class);
                                BalanceBean.ObjBean obj = balanceBean.getObj();
                                String balance = obj.getBalance();
                                tvBalance.setText("￥" +balance);
                            }
                        } catch (Exception e) {
                            ShowDialogRelative.toastDialog(MineWalletActivity.this.context, getResources().getString(R.string.service_nodata));
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Handles exceptions thrown synchronously while building or sending the request,
                // as opposed to the network errors that reach onError.
                dismissProgressDialog();
                ShowDialogRelative.toastDialog(context, getResources().getString(R.string.service_nodata));
                e.printStackTrace();
            }
        }
    }

}
