/*
 * Shows the user's virtual transit card and keeps it current by polling a generate-code endpoint
 * while the screen is resumed. Each request sends the stored user id, key and city code. The
 * response's resultCode, and then model.generateStatus, decide which panel is visible: the QR code
 * with the recharge button, a warning inside the card area, or a full-screen message. The card
 * number from the last successful response is kept in mCardNo and shared by the recharge,
 * return-ticket and copy actions. getBusStatus is a separate query that can send the user to a
 * home screen and close the other open activities.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.BuyBusStatusBean;
import com.landario.zuogongjiao.app.bean.EBMessageBean;
import com.landario.zuogongjiao.app.bean.VirtualCardBean;
import com.landario.zuogongjiao.app.common.utils.ACache;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.QRCodeUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.view.witget.RoundTextView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.dialog.ReturnTicketDialog;
import com.landario.zuogongjiao.app.module.find.BusCardDetailActity;
import com.landario.zuogongjiao.app.module.find.SelectRechargeMoneyActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.lxj.xpopup.XPopup;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ByBusActivity extends BaseActivity {

    @BindView(R.id.by_bus_city_card_name)
    TextView mByBusCityCardName;
    @BindView(R.id.by_bus_balance)
    TextView mByBusBalance;
    @BindView(R.id.by_bus_icon)
    ImageView mByBusIcon;
    @BindView(R.id.by_bus_card_num)
    TextView mByBusCardNum;
    @BindView(R.id.by_bus_qrcode)
    ImageView mByBusQrcode;
    @BindView(R.id.by_bus_close)
    TextView mByBusClose;
    @BindView(R.id.layout_commit)
    RelativeLayout mLayoutCommit;
    @BindView(R.id.custom_tv_commit)
    TextView mCustomTvCommit;
    @BindView(R.id.by_bus_detail)
    TextView mByBusDetail;
    @BindView(R.id.card_null)
    LinearLayout mCardNull;
    @BindView(R.id.card_null_)
    LinearLayout mCardNull_;
    @BindView(R.id.card_null_icon)
    ImageView mCardNullIcon;
    @BindView(R.id.card_null_info)
    TextView mCardNullInfo;
    @BindView(R.id.card_null_icon_)
    ImageView mCardNullIcon_;
    @BindView(R.id.card_null_info_)
    TextView mCardNullInfo_;
    @BindView(R.id.by_bus_code)
    LinearLayout mByBusCode;
    @BindView(R.id.by_bus_copy)
    TextView mByBusCopy;
    @BindView(R.id.rl_card_bg)
    RelativeLayout rl_card_bg;
    @BindView(R.id.tvReturnTicket)
    RoundTextView tvReturnTicket;
    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread.
     * onDestroy clears its queue so a pending hide of the copy hint cannot run after the views are
     * gone.
     */
    Handler mHandler = new Handler();
    /**
     * Holds the generateStatus string from the last successful response. If the server omits it,
     * it is null, the switch on it throws, and the catch block shows the server-error panel.
     */
    private String mGenerateStatus;
    /**
     * Starts empty, so recharge, return ticket or copy used before the first successful response
     * receive "". It is updated only when the response carries an account.
     */
    private String mCardNo = "";
    /**
     * Owns the polling subscription. setTimerTask adds to it, so it must exist before the first
     * onResume.
     */
    private CompositeDisposable mMCompositeDisposable;
    /**
     * The polling subscription currently running. It is replaced on each resume and removed in
     * onDestroy.
     */
    private Disposable mSubscribe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_by_bus;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCustomTvCommit.setText("充值");
        // Created here rather than in setTimerTask so that one container serves all resumes.
        mMCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts polling every time the screen comes back to the foreground. setTimerTask drops
        // the previous timer first, so resumes never stack timers.
        setTimerTask();
    }

    // 轮询 频率60秒
    private void setTimerTask() {
        // CompositeDisposable.remove also disposes the subscription. Without this, every resume
        // would add another interval, and requests would multiply.
        if (mSubscribe != null) {
            mMCompositeDisposable.remove(mSubscribe);
        }
        // interval(1, 60) fires first after 1 second and then every 60 seconds, for example at 1
        // s, 61 s and 121 s. Each tick calls requestData, which moves its own view updates onto
        // the UI thread.
        mSubscribe = Observable.interval(1, 60, TimeUnit.SECONDS)
                .compose(Transformer.switchSchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        requestData();
                    }
                });
        mMCompositeDisposable.add(mSubscribe);
    }


    /**
     * Time of the last accepted copy click, in milliseconds. It starts at 0, so the first click
     * always passes the 3-second check.
     */
    private long mPreClickTime;

    @OnClick({R.id.by_bus_refresh, R.id.card_null, R.id.custom_tv_commit, R.id.by_bus_detail, R.id.by_bus_card_num, R.id.by_bus_close, R.id.tvReturnTicket})
    public void onClick(View view) {
        switch (view.getId()) {
            // A manual refresh and a tap on the full-screen message panel both retry the request.
            // The progress dialog shown here is dismissed by requestData's early return or its
            // callbacks.
            case R.id.by_bus_refresh:
            case R.id.card_null:
                showProgressDialog(true, context);
                requestData();
                break;
            case R.id.custom_tv_commit:
                // Passes the current card number, which is still "" if no response with an account
                // has arrived yet.
                Intent intent = new Intent(context, SelectRechargeMoneyActivity.class);
                intent.putExtra("cardNo", mCardNo);
                startActivity(intent);
                overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
            case R.id.tvReturnTicket:
                // The dialog works on the card number known at the time of the click.
                ReturnTicketDialog returnTicketDialog = new ReturnTicketDialog(this, mCardNo);
                new XPopup.Builder(this).asCustom(returnTicketDialog).show();
                break;
            case R.id.by_bus_detail: //查看详情
                startActivity(new Intent(this, BusCardDetailActity.class));
                break;
            case R.id.by_bus_card_num: //  点击复制
                // Throttles copying to one per 3000 ms. A click at 0 ms copies, a click at 2000 ms
                // is ignored, and a click at 3500 ms copies again. Only accepted clicks move
                // mPreClickTime.
                if (System.currentTimeMillis() - mPreClickTime > 3 * 1000) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", mCardNo);
                    cm.setPrimaryClip(clip);
                    // The copied hint is shown and hidden again after 3000 ms, the same window as
                    // the throttle.
                    mByBusCopy.setVisibility(View.VISIBLE);
                    if (mHandler != null) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mByBusCopy.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                    mPreClickTime = System.currentTimeMillis();
                }
                break;
            case R.id.by_bus_close:// 关闭
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 请求网络
     */
    private void requestData() {
        final String userId = Config.getUserId();
        final String key = Config.getKey();
        // Without stored credentials, no request is made. Login data is cleared and the login
        // screen opens. On a timer tick this happens again each time.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(key)) {
            LoginSpUtils.clear();
            dismissProgressDialog();
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        final long time = System.currentTimeMillis();
        String url = "https://ebus.transit.example:10001/api/baseBusCardPersonalization/generateCode";
        // Form fields are userId, cityCode (empty string when no city is stored) and key.
        RequestBody requestBody = new FormBody.Builder()
                .add("userId", userId)
                .add("cityCode", SPUtils.getString("CityCode", ""))
                .add("key", key)
                .build();
        // All view changes below are wrapped in runOnUiThread, so they run on the main thread
        // whichever thread the callback arrives on.
        HttpUtils.post_k_v(url, requestBody, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                dismissProgressDialog();
                ByBusActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Network-failure layout: the recharge button stays visible, the card area
                        // is hidden, and the full-screen panel shows the no-network message.
                        // Tapping that panel retries through onClick.
                        mLayoutCommit.setVisibility(View.VISIBLE);
                        mByBusCode.setVisibility(View.GONE);
                        mCardNull.setVisibility(View.VISIBLE);
                        mCardNull_.setVisibility(View.GONE);
                        mCardNullIcon.setImageResource(R.drawable.icon_no_network);
                        mCardNullInfo.setText("网络连接失败，请检查您的网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, before posting to the UI thread, because string() does
                // blocking I/O and can consume the body only once.
                final String responseStr = response.body().string();
                ByBusActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // getInt throws if resultCode is missing or not numeric. That lands in
                            // the catch block and shows the server-error panel.
                            int code = jsonObject.getInt("resultCode");
                            //4007登录超时
                            if (code == 4007) {
                                // Shows the server's message and opens login, but unlike status
                                // "2" it does not clear stored login data or change the panels.
                                ToastUtils.showLongToast(context, jsonObject.getString("errMsg"));
                                ByBusActivity.this.startActivity(new Intent(ByBusActivity.this, LoginActivity.class));
                                return;
                            } else if (code == 1001) {
                                //成功
                                VirtualCardBean virtualCardBean = new Gson().fromJson(responseStr, VirtualCardBean.class);
                                // Read before the account check. A response without a model
                                // therefore throws here and falls into the catch block.
                                mGenerateStatus = virtualCardBean.model.generateStatus;
                                // Account data is optional. When it is absent, the balance, card
                                // number and mCardNo from the previous response remain shown.
                                if (virtualCardBean.model.account != null) {
                                    mCardNo = virtualCardBean.model.account.cardNo;
                                    double balance = virtualCardBean.model.account.balance;
                                    mByBusBalance.setText("余额：￥" + DecimalUtils.getDouble(balance));
                                    // The return-ticket button appears only for a positive
                                    // balance. For example, 0.0 hides it and 0.01 shows it.
                                    if (balance > 0) {
                                        tvReturnTicket.setVisibility(View.VISIBLE);
                                    } else {
                                        tvReturnTicket.setVisibility(View.GONE);
                                    }
                                    mByBusCardNum.setText(mCardNo);
                                    if (virtualCardBean.model.cardPersonalization != null) {
                                        Glide.with(ByBusActivity.this).load(virtualCardBean.model.cardPersonalization.logoPic).into(mByBusIcon);
                                        mByBusCityCardName.setText(virtualCardBean.model.cardPersonalization.cardName);
                                        // The background is loaded at original size as a Bitmap,
                                        // wrapped in a drawable and set on the card container.
                                        // setBackground needs API 16, so on older devices the
                                        // background stays unchanged.
                                        Glide.with(ByBusActivity.this)
                                                .asBitmap()
                                                .load(virtualCardBean.model.cardPersonalization.backgrandPic)
                                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        BitmapDrawable drawable = new BitmapDrawable(resource);
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                            rl_card_bg.setBackground(drawable);
                                                        }
                                                    }
                                                });
                                    }
                                }
                                // Maps generateStatus to a layout. "1" shows the QR code and "5"
                                // shows the card with a low-balance warning. "3" shows the card
                                // with an abnormal-account warning and no recharge. "4" and "6"
                                // show a full-screen message. "2" and any other value log the user
                                // out.
                                switch (mGenerateStatus) {
                                    case "1":
                                        mLayoutCommit.setVisibility(View.VISIBLE);
                                        mByBusCode.setVisibility(View.VISIBLE);
                                        mByBusQrcode.setVisibility(View.VISIBLE);
                                        mCardNull.setVisibility(View.GONE);
                                        mCardNull_.setVisibility(View.GONE);
                                        String ticketcode = virtualCardBean.model.virtualCardCode;
                                        // A QR code is generated only for a non-empty code.
                                        // Otherwise the image from an earlier poll stays in place.
                                        if (!TextUtils.isEmpty(ticketcode)) {
                                            initTicketCode(ticketcode);
                                        }
                                        break;
                                    case "4":
                                        mLayoutCommit.setVisibility(View.GONE);
                                        mByBusCode.setVisibility(View.GONE);
                                        mCardNull.setVisibility(View.VISIBLE);
                                        mCardNullIcon.setImageResource(R.drawable.icon_virtual_bus_card);
                                        mCardNullInfo.setText("城市暂时没有开通虚拟公交卡");
                                        break;
                                    case "6":
                                        mLayoutCommit.setVisibility(View.GONE);
                                        mByBusCode.setVisibility(View.GONE);
                                        mCardNull.setVisibility(View.VISIBLE);
                                        mCardNullIcon.setImageResource(R.drawable.icon_abnormal_account);
                                        mCardNullInfo.setText("该城市虚拟卡账户已达最大值");
                                        break;
                                    case "5":
                                        mLayoutCommit.setVisibility(View.VISIBLE);
                                        mByBusCode.setVisibility(View.VISIBLE);
                                        // The card details stay visible, but the QR code is
                                        // replaced by the secondary warning panel while recharge
                                        // stays available.
                                        mByBusQrcode.setVisibility(View.GONE);
                                        mCardNull.setVisibility(View.GONE);
                                        mCardNull_.setVisibility(View.VISIBLE);
                                        mCardNullIcon_.setImageResource(R.drawable.icon_bill);
                                        mCardNullInfo_.setText("账户余额不足请充值");
                                        break;
                                    case "3":
                                        mLayoutCommit.setVisibility(View.GONE);
                                        // Recharge is hidden in this state, unlike "5", while the
                                        // card area remains with its warning.
                                        mByBusCode.setVisibility(View.VISIBLE);
                                        mByBusQrcode.setVisibility(View.GONE);
                                        mCardNull.setVisibility(View.GONE);
                                        mCardNull_.setVisibility(View.VISIBLE);
                                        mCardNullIcon_.setImageResource(R.drawable.icon_abnormal_account);
                                        mCardNullInfo_.setText("账户异常或冻结");
                                        break;
                                    case "2":
                                    // Unknown statuses take the same path as "2". They clear login
                                    // data and open the login screen, so a new value from the
                                    // server logs the user out.
                                    default:
                                        mLayoutCommit.setVisibility(View.GONE);
                                        mByBusCode.setVisibility(View.GONE);
                                        mCardNull.setVisibility(View.VISIBLE);
                                        mCardNullIcon.setImageResource(R.drawable.icon_authentication_failed);
                                        mCardNullInfo.setText("身份验证失败");
                                        LoginSpUtils.clear();
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        startActivity(intent);
                                        break;
                                }
                            } else {
                                //其他
                                ToastUtils.showShortToast(context, jsonObject.getString("errMsg"));
                            }
                        } catch (Exception e) {
                            // Any parsing or null-field failure in the response ends here. The
                            // code area is hidden and the server-error panel is shown, with
                            // recharge still available.
                            e.printStackTrace();
                            mLayoutCommit.setVisibility(View.VISIBLE);
                            mByBusCode.setVisibility(View.GONE);
                            mCardNull.setVisibility(View.VISIBLE);
                            mCardNullIcon.setImageResource(R.drawable.icon_error_server);
                            mCardNullInfo.setText("服务器链接失败，请稍后再试");
                        }
                    }
                });
            }
        });
    }

    /**
     * 显示虚拟卡二维码
     *
     * @param ticketcode
     */
    private void initTicketCode(final String ticketcode) {
        // Always writes to the same file name in the app's files directory, so each generation
        // overwrites the previous image.
        String path = getFileRoot(context);
        String fileName = "ticket_generateVirtualCode.jpg";
        final String filePath = path + File.separator + fileName;
        //生成二维码
        new Thread() {
            @Override
            public void run() {
                super.run();
                //  logo二维码
                Drawable d = getResources().getDrawable(R.drawable.logo);
                final Bitmap bitmap1 = ((BitmapDrawable) d).getBitmap();
                // Encodes the code at 500 x 500 with the logo overlaid. The boolean result decides
                // whether the file is read back.
                final boolean success = QRCodeUtil.createQRImage(ticketcode, 500, 500, bitmap1, filePath);
                ByBusActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view check guards the posted update, which may run after the thread
                        // has spent time encoding.
                        if (success && mByBusQrcode != null) {
                            // Reads the image back from the file written by createQRImage instead
                            // of passing a bitmap between threads.
                            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                            mByBusQrcode.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 获取 sd卡上的文件夹路径
     *
     * @param context
     * @return
     */
    private String getFileRoot(Context context) {
        // Uses the app-specific external directory only when storage is mounted and the directory
        // can be obtained. Both checks are needed because getExternalFilesDir can return null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        // Falls back to internal app storage, which is always available to the app.
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Queries the riding status for the stored user. It acts only for a single city code, and its
     * outcome is cached in ACache and can navigate away from this screen.
     */
    public void getBusStatus() {
        LogUtil.e("获取乘车状态");
        BuyBusStatusBean mRequestBean = new BuyBusStatusBean();
        mRequestBean.setUserId(Config.getUserId());
        mRequestBean.setCityCode(SPUtils.getString("CityCode", ""));
        // The request bean is filled first, but any city other than this one returns before the
        // network call.
        if (!"130400".equals(SPUtils.getString("CityCode", ""))) {
            return;
        }
        mRequestBean.setDataSource("2");
        // Sends the bean as a JSON body with the application's access token header. The response
        // is handled in the StringCallback below.
        OkHttpUtils
                .postString()
                .addHeader("Accept-Encoding", "")
                .addHeader("accessToken", BaseApplication.accessToken)
                .url("http://app.transit.example:11995//appApi/onByBusStatus")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(mRequestBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mHandler != null) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 2000);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Checks for login timeout only when resultCode is present. Responses
                            // without it go straight to the stateCode check.
                            if (jsonObject.has("resultCode") && jsonObject.getInt("resultCode") == 4007) {
                                ToastUtils.showLongToast(ByBusActivity.this, jsonObject.getString("errMsg"));
                                startActivity(new Intent(ByBusActivity.this, LoginActivity.class));
                                return;
                            }
                            // getString throws if stateCode is absent. The outer catch then only
                            // prints the stack trace, and the cache is left unchanged.
                            String stateCode = jsonObject.getString("stateCode");
                            if ("101".equals(stateCode)) {
                                // On "101", the status flag "1" and the raw response are cached
                                // for other screens to read.
                                ACache.get(context).put("buy_bus_status", "1");
                                ACache.get(context).put("buy_bus_status_value", response);
                                BuyBusStatusBean statusBlag = new Gson().fromJson(response, BuyBusStatusBean.class);

                                String onKey = statusBlag.getMsgData().getOnBusKey();
                                // Navigation happens only for an on-bus key different from the
                                // cached "buyKey". Repeating the same key does nothing, and the
                                // new key is stored right after the event is posted.
                                if (!onKey.equals(ACache.get(context).getAsString("buyKey"))) {

                                    // Notifies EventBus subscribers with the "show_down_view"
                                    // message before navigating.
                                    EventBus.getDefault().post(new EBMessageBean("show_down_view"));

                                    ACache.get(context).put("buyKey", onKey);
                                    Intent toReturnIntent = null;
                                    // home_type "1" selects HomeActivity as the destination, and
                                    // any other value, including the default "0", selects
                                    // MainActivity.
                                    if ("1".equals(SPUtils.getString("home_type", "0"))) {
                                        toReturnIntent = new Intent(context, HomeActivity.class);
                                        context.startActivity(toReturnIntent);

                                        // Finishes every live activity in activitys except those
                                        // of the destination type. That includes this screen,
                                        // leaving the newly started home screen on top.
                                        for (int i = 0; i < activitys.size(); i++) {
                                            Activity activity = activitys.get(i);
                                            if (activity != null && !activity.isFinishing()) {
                                                if (!(activity instanceof HomeActivity)) {
                                                    activity.finish();
                                                }
                                            }
                                        }

                                    } else {
                                        toReturnIntent = new Intent(context, MainActivity.class);
                                        context.startActivity(toReturnIntent);

                                        for (int i = 0; i < activitys.size(); i++) {
                                            Activity activity = activitys.get(i);
                                            if (activity != null && !activity.isFinishing()) {
                                                if (!(activity instanceof MainActivity)) {
                                                    activity.finish();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (mHandler != null) {
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, 2000);
                                    }
                                }
                            } else {
                                if (mHandler != null) {
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }, 2000);
                                    // For any stateCode other than "101", the cached status is
                                    // reset to "0" with an empty value.
                                    ACache.get(context).put("buy_bus_status", "0");
                                    ACache.get(context).put("buy_bus_status_value", "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onresume() {
        super.onresume();
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onpause() {
        super.onpause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending runnable, including the hide of the copy hint, so none runs after
        // destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Removing also disposes the polling subscription, so requestData is not called again once
        // the screen is destroyed.
        if (mSubscribe != null) {
            mMCompositeDisposable.remove(mSubscribe);
        }
        super.onDestroy();
    }


}
