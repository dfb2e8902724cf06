/*
 * Screen for carpool preferences: a ticket price code, a walking range code, and delay and early
 * minutes for pickup. initData shows cached values from SPUtils, then fetches the user's stored
 * settings, which overwrite the fields, the cache and the labels. Each row opens a dialog whose
 * callback changes only the field and its label. Leaving by the back button or the back key posts
 * all four values to the server and then finishes. Nothing is fetched or posted while the user id
 * is empty.
 */
package com.landario.zuogongjiao.app.module.personalcenter.setting;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.common.view.dialog.DrivingRangeDialog;
import com.landario.zuogongjiao.app.common.view.dialog.TicketPriceRangeDialog;
import com.landario.zuogongjiao.app.common.view.dialog.WolkRangeDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 拼车设置界面
 */
public class CarpoolingActivity extends BaseActivity {
    @BindView(R.id.carpool_tv_driving)
    TextView mCarpoolTvDriving;//接送司机范围设置
    @BindView(R.id.carpool_tv_ticket_price)
    TextView mCarpoolTvTicketPrice;//车票价格范围设置
    @BindView(R.id.carpool_tv_wolk)
    TextView mCarpoolTvWolk;//步行范围设置
    /**
     * Walk range code. Labels exist only for 3, 4 and 5 (300, 400 and 500 metres); any other code
     * is kept and sent, but the label is not touched.
     */
    private int mWolkRangeSetting;
    @BindView(R.id.tv_bus_title)
    TextView tvBusTitle;
    /**
     * The minutes stay as strings because they are shown and posted exactly as received from the
     * server or the dialog.
     */
    private String mDelay = "30";//延迟分钟数
    private String mAhead = "30";//提早分钟数
    /**
     * Price codes 0, 1 and 2 have labels; the value is posted as its decimal string.
     */
    private int mTicketPriceRangeSetting = 1;//票价浮动设置

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in it.
        setContentView(R.layout.activity_carpooling);
        ButterKnife.bind(this);
        tvBusTitle.setText("拼车设置");
    }

    @Override
    protected void initData() {
        super.initData();

        //票价浮动
        mTicketPriceRangeSetting = SPUtils.getInt("ticketPriceRangeSetting", 1);
        // With nothing cached, the walk label starts at 500米以内 and the price label at 1~2元.
        mWolkRangeSetting = SPUtils.getInt("wolkRangeSetting", 5);
        //接送司机范围
        mDelay = SPUtils.getString("driverRangeDelay", "30");
        mAhead = SPUtils.getString("driverRangeAhead", "30");
        refreshLabels();

        // Cached values are shown first. The server response then updates the fields,
        // preferences and these labels.
        requestData();
    }

    /**
     * 用当前设置刷新各范围标签
     */
    private void refreshLabels() {
        // Codes without a case leave the label's previous text in place. For example, a cached
        // price code of 3 changes nothing here.
        switch (mTicketPriceRangeSetting) {
            case 0:
                mCarpoolTvTicketPrice.setText("不接受");
                break;
            case 1:
                mCarpoolTvTicketPrice.setText("1~2元");
                break;
            case 2:
                mCarpoolTvTicketPrice.setText("3~5元");
                break;
            default:
                break;
        }
        switch (mWolkRangeSetting) {
            case 3:
                mCarpoolTvWolk.setText("300米以内");
                break;
            case 4:
                mCarpoolTvWolk.setText("400米以内");
                break;
            case 5:
                mCarpoolTvWolk.setText("500米以内");
                break;
            default:
                break;
        }
        // With the defaults this reads 延迟30分钟提早30分钟.
        mCarpoolTvDriving.setText("延迟" + mDelay + "分钟提早" + mAhead + "分钟");
    }

    /**
     * 网络请求拼车设置信息
     */
    private void requestData() {
        // The outer try only logs errors. An empty user id skips the request, so the cached labels
        // remain.
        try {
            if (!TextUtils.isEmpty(Config.getUserId())) {
                // When getNetworkType returns "0", the no-network toast is shown and no request is
                // made or dialog opened.
                if (PhoneInfoUtil.getNetworkType(context).equals("0")) {
                    ShowDialogRelative.toastDialog(context, context.getResources().getString(R.string.nonet_toast));
                } else {
                    // Every callback path below dismisses this dialog: the network error, success
                    // false, success, and a parse failure.
                    showProgressDialog(true, context);
                    // The user id is appended as a path segment. For example, id 42 gives normlUrl
                    // + "/carPool/setting/42".
                    String url = Config.normlUrl + "/carPool/setting/" + Config.getUserId();
                    HttpUtils.get(url, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ShowDialogRelative.toastDialog(context, context.getResources().getString(R.string.timeout_net));
                            dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                // A missing or non-boolean success throws into the catch below,
                                // which only dismisses the dialog.
                                boolean success = jsonObj.getBoolean("success");
                                if (success == false) {
                                    ShowDialogRelative.toastDialog(context, jsonObj.getString("msg"));
                                    dismissProgressDialog();
                                } else {
                                    Gson gson = new Gson();
                                    // The reply is parsed twice: JSONObject reads the flag and
                                    // msg, and Gson maps the typed body.
                                    CarPoolSetBean bean = gson.fromJson(response, CarPoolSetBean.class);
                                    dismissProgressDialog();
                                    // If obj is absent, data is null and the first field read
                                    // throws into the catch, so no setting changes.
                                    CarPoolSetBean.Obj data = bean.obj;

                                    //票价范围
                                    String priceType = data.priceType;
                                    // Each value is applied and cached only when non-empty, so a
                                    // blank field keeps the current setting. A non-numeric code
                                    // makes Integer.valueOf throw; fields handled before it stay
                                    // updated and cached, but later fields and the label refresh
                                    // are skipped.
                                    if (!TextUtils.isEmpty(priceType)) {
                                        mTicketPriceRangeSetting = Integer.valueOf(priceType);
                                        SPUtils.putInt("ticketPriceRangeSetting", mTicketPriceRangeSetting);
                                    }
                                    String walkType = data.walkType;
                                    if (!TextUtils.isEmpty(walkType)) {
                                        mWolkRangeSetting = Integer.valueOf(walkType);
                                        SPUtils.putInt("wolkRangeSetting", mWolkRangeSetting);
                                    }
                                    //接送范围
                                    String delayMinute = data.delayMinute;
                                    if (!TextUtils.isEmpty(delayMinute)) {
                                        mDelay = delayMinute;
                                        SPUtils.putString("driverRangeDelay", mDelay);
                                    }
                                    String earlyMinute = data.earlyMinute;
                                    if (!TextUtils.isEmpty(earlyMinute)) {
                                        mAhead = earlyMinute;
                                        SPUtils.putString("driverRangeAhead", mAhead);
                                    }
                                    // This runs once after all four fields are merged. For
                                    // example, walkType "3" and priceType "0" show 300米以内 and 不接受.
                                    refreshLabels();
                                }
                            } catch (Exception e) {
                                dismissProgressDialog();
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.carpooling_re_driving_range, R.id.carpooling_re_ticket_price_range, R.id.carpooling_re_wolk_range, R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.carpooling_re_driving_range://接送司机范围
                // A new dialog is built on every tap and its listener is set after show(). The
                // callback writes no preferences: the value reaches the server only through
                // sendData on exit.
                DrivingRangeDialog drivingRangeDialog = new DrivingRangeDialog(this, R.style.Translucent_NoTitle);
                drivingRangeDialog.show();
                drivingRangeDialog.setOnDrivingRangeClickListener(new DrivingRangeDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String delay, String ahead) {
                        mDelay = delay;
                        mAhead = ahead;
                        mCarpoolTvDriving.setText("延迟" + delay + "分钟提早" + ahead + "分钟");
                    }

                });
                break;
            case R.id.carpooling_re_ticket_price_range://车票价格范围
                TicketPriceRangeDialog ticketPriceRangeDialog = new TicketPriceRangeDialog(this, R.style.Translucent_NoTitle);
                ticketPriceRangeDialog.show();
                ticketPriceRangeDialog.setOnWolkRangeClickListener(new TicketPriceRangeDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(int ticketPriceRangeSetting) {
                        // Uses the same mapping as refreshLabels. An unmapped code is still stored
                        // and posted, with the old label left showing.
                        mTicketPriceRangeSetting = ticketPriceRangeSetting;
                        switch (ticketPriceRangeSetting) {
                            case 0:
                                mCarpoolTvTicketPrice.setText("不接受");
                                break;
                            case 1:
                                mCarpoolTvTicketPrice.setText("1~2元");
                                break;
                            case 2:
                                mCarpoolTvTicketPrice.setText("3~5元");
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.carpooling_re_wolk_range://步行范围
                WolkRangeDialog wolkRangeDialog = new WolkRangeDialog(this, R.style.Translucent_NoTitle);
                wolkRangeDialog.show();
                wolkRangeDialog.setOnWolkRangeClickListener(new WolkRangeDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(int wolkRangeSetting) {
                        // Codes 3 to 5 pick the label; any other code is saved in the field only.
                        mWolkRangeSetting = wolkRangeSetting;
                        switch (wolkRangeSetting) {
                            case 3:
                                mCarpoolTvWolk.setText("300米以内");
                                break;
                            case 4:
                                mCarpoolTvWolk.setText("400米以内");
                                break;
                            case 5:
                                mCarpoolTvWolk.setText("500米以内");
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.back_btn:
                // sendData only starts an asynchronous post, so the activity may already be
                // finished when the reply arrives.
                sendData();
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is handled, running the same save-then-close path as back_btn.
        // False is returned for every key, including back.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            sendData();
            finish();
        }
        return false;
    }

    /**
     * 提交新的拼车设置信息
     */
    private void sendData() {
        // With no user id, values changed in the dialogs are neither posted nor cached, so they
        // are lost on exit.
        if (!TextUtils.isEmpty(Config.getUserId())) {
            // carType is always "1". cityCode comes from the cached CityCode, defaulting to "".
            // Integer settings become decimal strings (price 2 is sent as "2"), and v carries the
            // app version name.
            RequestBody formBody = new FormBody.Builder()
                    .add("carType", "1")
                    .add("cityCode", SPUtils.getString("CityCode", ""))
                    .add("delayMinute", mDelay)
                    .add("earlyMinute", mAhead)
                    .add("priceType", mTicketPriceRangeSetting + "")
                    .add("userId", Config.getUserId())
                    .add("walkType", mWolkRangeSetting + "")
                    .add("v", PhoneInfoUtil.getVersionName(context))
                    .build();
            String url = Config.normlUrl + "/carPool/setting/addition";
            try {
                HttpUtils.post_k_v(url, formBody, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        // The failure toast is posted through runOnUiThread rather than shown from
                        // the callback's thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShowDialogRelative.toastDialog(UIUtils.getContext(), getResources().getString(R.string.timeout_net));
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read and discarded without being checked, so a save the
                        // server rejects gives the user no feedback.
                        response.body().string();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
