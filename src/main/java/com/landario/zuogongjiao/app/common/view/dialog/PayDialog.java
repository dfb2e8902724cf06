/*
 * Bottom payment sheet for a bus ticket purchase. It shows the total and lets the user pick Alipay
 * (payway 1) or WeChat Pay (payway 2). It posts the ticket order as JSON, then starts the matching
 * payment SDK with the pre-pay data the server returns. Alipay results come back through mHandler
 * from a worker thread. WeChat results arrive as an EventBus BaseResp, which the dialog receives
 * only between the register in initView and the unregister in onStop. A successful payment ends in
 * jump(), which clears the activity stack; failures and cancels end in jumpTicketToPaid().
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.about.alipay.AuthResult;
import com.landario.zuogongjiao.app.about.alipay.PayResult;
import com.landario.zuogongjiao.app.common.utils.ClickUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.custombus.CustomTicketActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeFragmentActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.wxapi.WXPayBean2;
import com.landario.zuogongjiao.app.wxapi.WechatPayReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
 * 支付Dialog
 */

public class PayDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    private ImageView mIvAlipay;
    private ImageView mIvWechat;
    private Activity context;
    /**
     * Selected payment method, sent as payWay: 1 after the Alipay row is tapped and 2 after the
     * WeChat row is tapped. It starts at 2, so a commit without tapping either row takes the
     * WeChat path.
     */
    private int payway = 2;
    private ArrayList<String> buyTicketDate;
    private String startTime;
    private String endTime;
    private String tripNo;
    private String upStationId;
    private String upStationName;
    private String upStationTime;
    private String downStationId;
    private String downStationName;
    private String downStationTime;
    private int buyCount;
    private double totalPrice;
    private String routeId;
    private TextView mCommit;
    /**
     * Set only when the server accepts the order. jumpTicketToPaid treats a non-empty value as the
     * sign that an order was created in this dialog.
     */
    private String mOrderNo;// 订单号
    private String startName;
    private String endName;
    private String scheduleIds;
    private String routeName;
    /**
     * These codes tell mHandler which kind of result map a Message carries. AliPay sends
     * SDK_PAY_FLAG, and the SDK_AUTH_FLAG branch reads the map as an AuthResult.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in AliPay, so the unchecked
                    // cast holds for messages sent with this flag.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShortToast(context, "支付成功");
                        // Success is broadcast as the plain string "paySuccess" before the dialog
                        // closes and jump() rebuilds the activity stack. The WeChat path in
                        // onEventMainThread posts the same event.
                        EventBus.getDefault().post(new String("paySuccess"));
                        dismiss();
                        jump();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShortToast(context, "支付取消");
                        } else {
                            ToastUtils.showShortToast(context, "支付失败");
                        }
                        jumpTicketToPaid();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showShortToast(context, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShortToast(context, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                        jumpTicketToPaid();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };


    /**
     * Outside taps are disabled, so the sheet closes only through paths in this class. These are
     * the cancel icon or back key (via jumpTicketToPaid), a payment result, or the missing-WeChat
     * check in buyTickets.
     */
    public PayDialog(Activity context) {
        super(context, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置参数
     */
    public void setParam(ArrayList<String> buyTicketDate, String startTime, String endTime, String tripNo, String upStationId,
                         String upStationName, String upStationTime, String downStationId, String downStationName, String downStationTime,
                         int buyCount, double totalPrice, String routeId, String startName, String endName, String scheduleIds, String routeName) {
        // This only stores references and sends nothing. initView later renders totalPrice, and
        // the commit click passes these fields to buyTickets, which also reads routeName and
        // scheduleIds directly.
        this.buyTicketDate = buyTicketDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tripNo = tripNo;
        this.upStationId = upStationId;
        this.upStationName = upStationName;
        this.upStationTime = upStationTime;
        this.downStationId = downStationId;
        this.downStationName = downStationName;
        this.downStationTime = downStationTime;
        this.buyCount = buyCount;
        this.totalPrice = totalPrice;
        this.routeId = routeId;
        this.startName = startName;
        this.endName = endName;
        this.scheduleIds = scheduleIds;
        this.routeName = routeName;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_pay);
        // This registration pairs with the unregister in onStop. While registered,
        // onEventMainThread receives the WeChat BaseResp.
        EventBus.getDefault().register(this);
        setOnKeyListener(this);
        RelativeLayout alipayLayout = (RelativeLayout) findViewById(R.id.alipay);
        RelativeLayout wechatLayout = (RelativeLayout) findViewById(R.id.wechat);
        TextView priceText = (TextView) findViewById(R.id.price);
        TextView priceText2 = (TextView) findViewById(R.id.price_2);
        mCommit = (TextView) findViewById(R.id.custom_tv_commit);
        ImageView cancleView = (ImageView) findViewById(R.id.cancle);
        alipayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        cancleView.setOnClickListener(this);
        mIvAlipay = (ImageView) findViewById(R.id.iv_alipay);
        mIvWechat = (ImageView) findViewById(R.id.iv_wechat);
        // A double is concatenated using Java's toString, so 12.5 shows as "12.5元" and 12 as
        // "12.0元". The same value fills the second price view and the commit label.
        priceText.setText(totalPrice + "元");
        priceText2.setText(totalPrice + "");
        mCommit.setText("确认支付" + totalPrice + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay:
                payway = 1;
                mIvAlipay.setImageResource(R.drawable.icon_select_selected);
                mIvWechat.setImageResource(R.drawable.icon_select_default);
                break;
            case R.id.wechat:
                payway = 2;
                mIvAlipay.setImageResource(R.drawable.icon_select_default);
                mIvWechat.setImageResource(R.drawable.icon_select_selected);
                break;
            case R.id.cancle:
                jumpTicketToPaid();
                break;
            case R.id.custom_tv_commit:
                // The city code is read with an empty default, so an unset value is sent as ""
                // rather than left out.
                String city = SPUtils.getString("CityCode", "");
                // The order request starts only when ClickUtil.isFastClick() returns true. The
                // commit view then stays unclickable until onError, onSuccess or the catch block
                // turns it back on.
                if (ClickUtil.isFastClick()) {
                    mCommit.setClickable(false);
                    // paySource is fixed at 2 for every request from this dialog.
                    buyTickets(buyTicketDate, startTime, endTime, tripNo, Config.getUserId(), city, payway, 2, upStationId, upStationName,
                            upStationTime, downStationId, downStationName, downStationTime, buyCount, totalPrice, routeId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 购票请求(获取预支付订单数据)
     */
    private void buyTickets(List<String> buyTicketDate, String startTime, String endTime, String tripId, String userId,
                            String cityCode, Integer payway, Integer paySource, String upStationNo, String upStationName,
                            String upStationTime, String downStationNo, String downStationName, String downStationTime,
                            Integer number, double payPrice, String routeId) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        boolean b = msgApi.isWXAppInstalled();
        // The installed check only blocks payway 2. With WeChat missing, the sheet closes without
        // contacting the server; Alipay requests go ahead either way.
        if (!b && payway == 2) {
            ToastUtils.showShortToast(context, "微信未安装");
            dismiss();
            return;
        }
        // routeName and scheduleIds come from fields, and phoneNo comes from stored login data,
        // rather than from parameters. The whole map is serialized by JSONObject and sent as a
        // JSON request body.
        Map<String, Object> params = new HashMap<>();
        params.put("buyTicketDate", buyTicketDate);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("tripId", tripId);
        params.put("userId", userId);
        params.put("cityCode", cityCode);
        params.put("payWay", payway);
        params.put("paySource", paySource);
        params.put("upStationNo", upStationNo);
        params.put("upStationName", upStationName);
        params.put("upStationTime", upStationTime);
        params.put("downStationNo", downStationNo);
        params.put("downStationName", downStationName);
        params.put("downStationTime", downStationTime);
        params.put("number", number);
        params.put("payPrice", payPrice);
        params.put("routeId", routeId);
        params.put("routeName", routeName);
        params.put("scheduleIds", scheduleIds);
        params.put("phoneNo", LoginSpUtils.getString("phoneNo", ""));
        JSONObject jsonObject = new JSONObject(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(mediaType, jsonObject.toString());
        RetrofitManage.getInstance().getService("http://api.example:19081/").buyTicket(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mCommit.setClickable(true);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            mCommit.setClickable(true);
                            JSONObject jsonObject = new JSONObject(response);
                            // Only stateCode 200 continues to payment; any other code shows the
                            // server's message and leaves the sheet open for another try. A
                            // missing key or malformed body throws JSONException, and the catch
                            // below only re-enables the button.
                            int mStateCode = jsonObject.getInt("stateCode");
                            if (mStateCode == 200) {
                                if (PayDialog.this.payway == 1) {
                                    // Alipay reads the nested data object. data.data is the order
                                    // string handed to PayTask, and data.orderNo is kept in
                                    // mOrderNo.
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String res = data.getString("data");
                                    mOrderNo = data.getString("orderNo");
                                    AliPay(res);
                                } else if (PayDialog.this.payway == 2) {
                                    // WeChat parses the same response with Gson into WXPayBean2,
                                    // taking data.orderNo and the pay parameters in data.data.
                                    // registerApp is called on a fresh IWXAPI before the request
                                    // is sent, and the outcome arrives later through
                                    // onEventMainThread.
                                    IWXAPI api = WXAPIFactory.createWXAPI(context, null);
                                    api.registerApp("YOUR_WECHAT_APP_ID");
                                    Gson gson = new Gson();
                                    WXPayBean2 wxPay = gson.fromJson(response, WXPayBean2.class);
                                    mOrderNo = wxPay.data.orderNo;
                                    WechatPayReq.sendWechatPayReq(context, wxPay.data.data);
                                }
                            } else {
                                String message = jsonObject.getString("message");
                                ToastUtils.showShortToast(context, message);
                            }
                        } catch (Exception e) {
                            mCommit.setClickable(true);
                        }

                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void AliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread. That thread
        // hands its result Map to mHandler with SDK_PAY_FLAG instead of touching the UI itself.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResp resp) {
        // errCode 0 does the same as the Alipay 9000 branch: toast, paySuccess event, dismiss,
        // then jump. Codes -1 and -2 both go to jumpTicketToPaid, and any other code is ignored,
        // leaving the sheet open.
        switch (resp.errCode) {
            case 0:// 支付成功
                ToastUtils.showShortToast(context, "支付成功");
                EventBus.getDefault().post(new String("paySuccess"));
                dismiss();
                jump();
                break;
            case -1:// 异常
                ToastUtils.showShortToast(context, "支付失败");
                jumpTicketToPaid();
                break;
            case -2:// 取消
                ToastUtils.showShortToast(context, "用户取消");
                jumpTicketToPaid();
            default:
                break;
        }
    }

    /**
     * 清空所有界面，返回到操作选择页面(公交或定制)
     */
    private void jump() {
        // CustomTicketActivity is started first, and only then are the other tracked activities
        // finished.
        Intent intent = new Intent(context, CustomTicketActivity.class);
        context.startActivity(intent);
        // home_type defaults to "0". "1" keeps HomeActivity and HomeFragmentActivity alive; any
        // other value keeps only MainActivity.
        boolean flag = "1".equals(SPUtils.getString("home_type", "0"));
        if (flag) {
            // Entries that are null or already finishing are skipped, so no screen is asked to
            // finish twice from here.
            for (int i = 0; i < BaseActivity.activitys.size(); i++) {
                Activity activity = BaseActivity.activitys.get(i);
                if (activity != null && !activity.isFinishing()) {
                    if (activity instanceof HomeActivity || activity instanceof HomeFragmentActivity) {
                        continue;
                    } else {
                        activity.finish();
                    }
                }
            }
        } else {
            for (int i = 0; i < BaseActivity.activitys.size(); i++) {
                Activity activity = BaseActivity.activitys.get(i);
                if (activity != null && !activity.isFinishing()) {
                    if (!(activity instanceof MainActivity)) {
                        activity.finish();
                    }
                }
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN reacts, so one back press runs jumpTicketToPaid once rather than again
        // on key-up. Returning false lets the dialog's own back handling run as well.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                jumpTicketToPaid();
            }
        }
        return false;
    }

    private void jumpTicketToPaid() {
        // With no order number the dialog only closes. With one, CustomTicketActivity is opened
        // before closing.
        if (!TextUtils.isEmpty(mOrderNo)) {
            Intent intent = new Intent(context, CustomTicketActivity.class);
            context.startActivity(intent);
        }
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because the unregister happens in onStop, a WeChat result delivered after the dialog
        // stops is not handled here.
        EventBus.getDefault().unregister(this);
    }
}
