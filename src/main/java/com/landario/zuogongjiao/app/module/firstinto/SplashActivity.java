/*
 * Runs the launch screen: it holds startup behind a privacy dialog, asks the server which
 * splash-ad source is on, shows either an in-house image ad with a countdown or an SDK splash ad,
 * and then opens the guide, home, main or location screen before finishing. Each network result
 * arrives in a CommonObserver callback and picks the next step. The countdown runs on a
 * java.util.Timer thread and posts messages to the handler made in initData, which either updates
 * the skip label or navigates. State is shared through fields (advSecond and the isClicked,
 * isAdDismiss and isLeftActivity flags) and through SPUtils keys that getAdvControl writes and
 * later steps read.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperSplashAdSpace;
import com.norrinix.loader.listener.SplashViewListener;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.AdvControlBean;
import com.landario.zuogongjiao.app.bean.AdvSearchBean;
import com.landario.zuogongjiao.app.bean.BuyBusStatusBean;
import com.landario.zuogongjiao.app.bean.EBMessageBean;
import com.landario.zuogongjiao.app.bean.GetThirdPartyAdByCity;
import com.landario.zuogongjiao.app.common.utils.ACache;
import com.landario.zuogongjiao.app.common.utils.DimenUtils;
import com.landario.zuogongjiao.app.common.utils.FindAuthority;
import com.landario.zuogongjiao.app.common.utils.GsonUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.view.dialog.BaseDialog;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeActivity;
import com.landario.zuogongjiao.app.module.find.NewsDetialActivity;
import com.landario.zuogongjiao.app.service.LocationService;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.PermissionYes;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 描述: 直接进入APP后启动页面
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.advertising)
    ImageView advertising;

    @BindView(R.id.adv_jump_second)
    TextView adv_jump;

    /**
     * Shared by jumMain and the tap handlers. A java.util.Timer cannot be scheduled again after
     * cancel(), so once any path cancels it, no later countdown can start on this instance.
     */
    Timer timer = new Timer();
    private static final int ADV_JUMP_SECOND = 1;
    private static final int ADV_JUMP_MAIN = 2;

    /**
     * Countdown counter, decremented once per second on the timer thread. From the default 6 the
     * label shows 5 down to 1 and the sixth tick navigates. Callers set 1 or 0 so that the first
     * tick, about one second in, already navigates.
     */
    private int advSecond = 6;

    @BindView(R.id.adv_panda_adv_lay)
    RelativeLayout rlAdContainer;

    @BindView(R.id.adv_panda_adv_bottomRl)
    RelativeLayout adv_panda_adv_bottomRl;

    @BindView(R.id.adv_panda_adv_adsFl)
    FrameLayout adFrameLayout;

    /**
     * Built in initData. jumMain posts to it from the timer thread, so it must exist before any
     * countdown is scheduled.
     */
    Handler handler;
    /**
     * Set when the SDK splash ad is tapped, so that onResume navigates when the user returns from
     * the ad's target screen.
     */
    private boolean isClicked = false;
    /**
     * True between onPause and the next onResume. It lets onSplashAdDismiss skip navigation while
     * the activity is in the background and leave it to onResume.
     */
    private boolean isLeftActivity = false;
    /**
     * Set by onSplashAdDismiss so that onResume still navigates when the dismiss callback returned
     * early because the activity was paused.
     */
    private boolean isAdDismiss = false;
    public static String accessToken = "";
    private PrivacyDialog privacyDialog;
    /**
     * Makes doOnResume start the ad-control request only once per instance, although onResume runs
     * on every return to the screen.
     */
    private boolean isAdvStarted = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    @PermissionYes(100)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 100 starts the ad-control request directly. This does not depend on the
        // isAdvStarted flag that doOnResume checks.
        switch (requestCode) {
            case 100:
                isStartTime();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The no-argument Handler binds to the looper of the thread that runs initData. Messages
        // sent from the Timer thread are therefore handled there, where views can be touched.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ADV_JUMP_SECOND) {
                    // The skip label is shown only when the stored splash control value is "1" or
                    // "2". For other values the countdown still runs, but its label stays hidden.
                    if ("1".equals(SPUtils.getString("ADV_CONTROL_SPLASH", "")) || "2".equals(SPUtils.getString("ADV_CONTROL_SPLASH", ""))) {
                        adv_jump.setVisibility(View.VISIBLE);
                        adv_jump.setVisibility(View.VISIBLE);
                        adv_jump.setText("点击跳过" + advSecond + "s");
                    }
                } else if (msg.what == ADV_JUMP_MAIN) {
                    // Sent by the timer tick that drops advSecond below 1.
                    goGuideOrMainActivity();
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Picks the next screen from stored preferences. If IsGuide_1 is unset or true, it opens the
     * guide. Otherwise, with a stored city code, it opens HomeActivity when home_type is "1" and
     * MainActivity for any other value; without a city code it opens LocationActivity. Every
     * branch finishes this activity, so back does not return to the splash.
     */
    private void goGuideOrMainActivity() {
        LogUtils.dTag(TAG,"goJump");

        boolean isGuide = SPUtils.getBoolean("IsGuide_1", true);
        LogUtil.e("----跳转页面---goJump----" + isGuide);
        if (isGuide) {
            Intent sp = new Intent(SplashActivity.this, GuideActivity.class);
            startActivity(sp);
        } else {
            String city = SPUtils.getString("CityCode", "");
            if (!TextUtils.isEmpty(city)) {//城市码不为空，给首页传城市码
                LogUtil.e(city + "-------Config" +  SPUtils.getString("home_type"  ,"1111"));
                Intent mainIntent;
                if (  "1".equals(SPUtils.getString("home_type" ,"0") ) ) {
                    mainIntent = new Intent(SplashActivity.this, HomeActivity.class);
                } else {
                    mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                }
                startActivity(mainIntent);
            } else {
                Intent mainIntent = new Intent(SplashActivity.this, LocationActivity.class);
                startActivity(mainIntent);
            }
        }
        finish();
        LogUtils.dTag(TAG,"goJump finish");
    }
    /**
     * Called only from the dialog's enter handler, that is, on the launch where the dialog is
     * confirmed. Later launches skip it, because Key_Privacy_Key is then false.
     */
    private void initViewData() {
        LogUtils.dTag(TAG, "initView");

        getBusStatus();
        getDefaultH5Url();
        // Fills the citycode field declared further down. FindAuthority is called only when a city
        // code is stored.
        citycode = SPUtils.getString("CityCode", "");

        SPUtils.putBoolean("isFrash", true);
        if (!TextUtils.isEmpty(citycode)) {
            FindAuthority.getFindAuthority(citycode, SplashActivity.this);
        }

        // Starts LocationService and then uploads the push registration ID for the current user.
        Intent startIntent = new Intent(context, LocationService.class);
        startService(startIntent);
        sendData(Config.getUserId());
    }

    /**
     * 更新广告页
     */
    private void refreshAdvShow(String advId, String imgPath, String urlPath) {
        // Shows an in-house ad image and wires both taps. Each tap cancels the timer first, so no
        // later tick can send ADV_JUMP_MAIN after the tap has already left the screen.
        LogUtils.dTag(TAG, "refreshAdvShow");

        LogUtil.e("========加载本地图片=====" + imgPath);
        // DiskCacheStrategy.RESOURCE keeps the decoded, transformed image on disk rather than the
        // original download.
        Glide.with(context)
                .load(imgPath)
                .transition(new DrawableTransitionOptions().crossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(advertising);
        adv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer.cancel();
                goGuideOrMainActivity();
            }
        });
        advertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer.cancel();
                // The click report is fire-and-forget. Both callbacks are empty, and opening the
                // ad's link does not wait for the report.
                RetrofitManage.getInstance()
                        .getService("http://ebus.transit.example:10038/")
                        .pushReport(advId, "click")
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onError(String errorMsg) {

                            }

                            @Override
                            protected void onSuccess(String response) {

                            }
                        });
                // Opens the ad's link in NewsDetialActivity, titled with the stored
                // ADV_DATE_SPLASH_TITLE value. It then finishes directly instead of going through
                // goGuideOrMainActivity.
                Intent intent = new Intent(SplashActivity.this, NewsDetialActivity.class);
                intent.putExtra("url", urlPath);
                intent.putExtra("jumpType", "1");
                intent.putExtra("id", "");
                intent.putExtra("title", SPUtils.getString("ADV_DATE_SPLASH_TITLE", ""));
                startActivity(intent);
                finish();
            }
        });
    }


    private void isStartTime() {
        getAdvControl();
    }
    /**
     * 请求自家投放的广告
     */
    private void requestCustomerAd() {
        // Asks for the in-house ad at position index "101" for the stored city. The local citycode
        // here shadows the field of the same name.
        LogUtils.dTag(TAG, "requestCustomerAd");

        String citycode = SPUtils.getString("CityCode", "");
        Map<String, String> map = new HashMap<>();
        map.put("index", "101");
        map.put("cityCode", citycode);
        map.put("adName", "");
        JSONObject jsonObject = new JSONObject(map);
        // The map becomes JSON text and is sent with a JSON media type; the FormBody.create call
        // resolves to the inherited RequestBody.create.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        RetrofitManage.getInstance()
                .getService("http://ebus.transit.example:10038/")
                .getCustomerAdListByAdPosition(requestBody)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtil.e("getAdListByAdPosition---onError:" + errorMsg);
                        // A failed request still starts the full countdown, so this path ends in
                        // navigation.
                        jumMain();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        LogUtil.e("getAdListByAdPosition--onSuccess:" + response);
                        try {

                            Gson gson = new Gson();
                            AdvSearchBean advSearchBean = gson.fromJson(response, AdvSearchBean.class);
                            // Only the first entry is used. The image is shown only when it has a
                            // picture, but the full countdown starts either way, so an entry
                            // without a picture just waits out the six seconds.
                            if (advSearchBean.model != null && !advSearchBean.model.isEmpty()) {
                                AdvSearchBean.ModelBean modelBean = advSearchBean.model.get(0);
                                if (modelBean != null) {
                                    if (!TextUtils.isEmpty(modelBean.adPicture)) {
                                        refreshAdvShow(modelBean.id, modelBean.adPicture, modelBean.linkUrl);
                                    }
                                }
                                jumMain();
                            } else {
                                //当存在三方广告时
                                if ("2".equals(SPUtils.getString("ADV_CONTROL_SPLASH", ""))) {
                                    initSplashAd();
                                } else {
                                    // With no in-house ad and no SDK fallback, advSecond 0 makes
                                    // the first tick decrement to -1 and navigate after about one
                                    // second.
                                    advSecond = 0;
                                    jumMain();
                                }
                            }

                        } catch (Exception e) {
                            // A parse failure still starts the countdown, so this path ends in
                            // navigation.
                            e.printStackTrace();
                            jumMain();
                        }
                    }
                });
    }

    /**
     * 跳转
     */
    private void jumMain() {
        // Schedules a repeating tick with a one-second delay and a one-second period. Each tick
        // runs on the Timer thread, decrements advSecond, and posts ADV_JUMP_SECOND while the
        // value is still at least 1. Otherwise it posts ADV_JUMP_MAIN and cancels the timer.
        // Example: from 6 the ticks yield 5, 4, 3, 2, 1 and then 0, so navigation comes about six
        // seconds later.
        LogUtils.dTag(TAG, "jumMain");


        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                advSecond--;
                message.what = (advSecond >= 1 ? ADV_JUMP_SECOND : ADV_JUMP_MAIN);
                handler.sendMessage(message);
                if (advSecond < 1) {
                    timer.cancel();
                }
            }
        };
        // Timer.schedule throws IllegalStateException if the timer has already been cancelled, for
        // example by a tap. The catch prints it, and no countdown starts.
        try {
            timer.schedule(task, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is shown again on each resume until its enter button writes
        // Key_Privacy_Key=false. Cancelling the dialog finishes the activity.
        if (SPUtils.getBoolean("Key_Privacy_Key", true)) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setTitle("温馨提示");
            privacyDialog.setEnterClickListener(new PrivacyDialog.ClickListener() {
                @Override
                public void click(BaseDialog dialog) {
                    dialog.dismiss();
                    SPUtils.putBoolean("Key_Privacy_Key", false);
                    initViewData();
                    // The enter handler runs the one-time setup, posts the init event and then
                    // starts the ad flow. On this branch the ad flow is reached only after the
                    // dialog is confirmed.
                    EventBus.getDefault().post("初始化app");
                    doOnResume();
                }
            });
            privacyDialog.setCancelClickListener(dialog -> finish());
            try {
                privacyDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            EventBus.getDefault().post("初始化app");
            doOnResume();
        }

        // Reached on return from a tapped or dismissed SDK ad. Navigating here covers a dismiss
        // callback that returned early while the activity was paused.
        if (isClicked || isAdDismiss) {
            goGuideOrMainActivity();
        }
        isLeftActivity = false;
    }

    /**
     * Starts the ad-control chain at most once per instance, and reports every resume to the
     * analytics agent, paired with the onPause call.
     */
    private void doOnResume() {
        LogUtils.dTag(TAG, "doOnResume");

        if (!isAdvStarted) {
            isAdvStarted = true;
            isStartTime();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    /**
     * Written by initViewData.
     */
    String citycode;

    /**
     * 上传极光标识符
     *
     * @param userId
     */
    private void sendData(String userId) {
        // Uploads the push registration ID for the given user only when both the ID and the user
        // are non-empty. A device without an ID yet, or an empty user ID, skips the call, and the
        // result is ignored.
        LogUtils.dTag(TAG, "sendData");

        String id = JPushInterface.getRegistrationID(context);
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(userId)) {
            Map<String, String> map = new HashMap<>();
            map.put("v", PhoneInfoUtil.getVersionName(context));
            RetrofitManage.getInstance()
                    .getService("http://ebus.transit.example:10038/")
                    .sendJsuhId(userId, id, "1")
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) {
                        }

                        @Override
                        protected void onSuccess(String response) {

                        }
                    });
        }
    }

    /**
     * Fetches the per-position ad settings and stores each entry's type under the preference key
     * matched by its advertisement_type. It then routes on the stored splash value: "0" loads the
     * SDK ad, "3" navigates after one tick, "2" requests the in-house ad, and any other value runs
     * the full countdown.
     */
    private void getAdvControl() {
        LogUtils.dTag(TAG, "getAdvControl");

        RetrofitManage.getInstance()
                .getService("http://ebus.transit.example:10038/")
                .searchAdvertisementSource()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.dTag(TAG, "getAdvControl onError:errorMsg");

                        LogUtil.e("广告控制接口异常:" + errorMsg);
                        // With advSecond 1, the first tick drops it to 0 and navigates after about
                        // one second.
                        advSecond = 1;
                        jumMain();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        LogUtils.dTag(TAG, "getAdvControl finish:onSuccess");

                        LogUtil.e("广告控制接口" + response);
                        try {
                            Gson gson = new Gson();
                            AdvControlBean advControlBean = gson.fromJson(response, AdvControlBean.class);
                            if (advControlBean.model != null && !advControlBean.model.isEmpty()) {
                                for (AdvControlBean.ModelBean modelBean : advControlBean.model) {
                                    if ("101".equals(modelBean.advertisement_type)) {
                                        SPUtils.putString("ADV_CONTROL_SPLASH", modelBean.type);
                                    } else if ("102".equals(modelBean.advertisement_type)) {
                                        SPUtils.putString("ADV_CONTROL_STAND_MAIN_BANNER", modelBean.type);
                                    } else if ("103".equals(modelBean.advertisement_type)) {
                                        SPUtils.putString("ADV_CONTROL_SEARCH_BUS", modelBean.type);
                                    } else if ("104".equals(modelBean.advertisement_type)) {
                                        SPUtils.putString("ADV_CONTROL_MENU_MAIN_BANNER", modelBean.type);
                                    }
                                }

                                // Routing reads the preference, not the response. When the
                                // response has no entry for 101, the value saved by an earlier
                                // launch decides the route, and an empty value takes the
                                // full-countdown branch.
                                if ("0".equals(SPUtils.getString("ADV_CONTROL_SPLASH", ""))) {
                                    initSplashAd();
                                } else if ("3".equals(SPUtils.getString("ADV_CONTROL_SPLASH", ""))) {//全关

                                    advSecond = 1;
                                    jumMain();
                                } else if ("2".equals(SPUtils.getString("ADV_CONTROL_SPLASH", ""))) {//自己投放
                                    requestCustomerAd();
                                } else {
                                    jumMain();
                                }
                            } else {
                                // A null or empty model list falls back to the in-house ad
                                // request.
                                requestCustomerAd();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // advSecond 1 here too: a malformed response navigates after one tick.
                            advSecond = 1;
                            jumMain();
                        }
                    }
                });


        // The request is only subscribed at this point; its results arrive later through the
        // observer.
        LogUtils.dTag(TAG, "getAdvControl finish");

    }
    @Override
    public void onPause() {
        super.onPause();
        // Marks the activity as left, so onSplashAdDismiss leaves navigation to the next onResume.
        isLeftActivity = true;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so its window outlives the activity no longer. Cancelling the timer
        // and clearing queued handler messages then stop any navigation after destruction.
        if (privacyDialog != null){
            privacyDialog.dismiss();
        }
        timer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Resets the cached buy_bus_status to "0" first. Only for city code 130400 with a non-empty
     * user ID does it query the status service. State code "101" stores "1" plus the raw response
     * and posts a show_down_view event; any other code clears both cache entries.
     */
    public void getBusStatus() {
        LogUtils.dTag(TAG, "getBusStatus");

        ACache.get(this).put("buy_bus_status", "0");
        BuyBusStatusBean bean = new BuyBusStatusBean();
        bean.setUserId(Config.getUserId());
        bean.setCityCode(SPUtils.getString("CityCode", ""));
        if ("130400".equals(SPUtils.getString("CityCode", ""))) {
            if (!TextUtils.isEmpty(Config.getUserId())) {
                bean.setDataSource("2");
                RetrofitManage.getInstance()
                        .getService("http://app.transit.example:11995/")
                        .getBusStatue(new Gson().toJson(bean))
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onError(String errorMsg) {
                                LogUtil.e(errorMsg);
                            }

                            @Override
                            protected void onSuccess(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if ("101".equals(jsonObject.getString("stateCode"))) {
                                        ACache.get(SplashActivity.this).put("buy_bus_status", "1");
                                        ACache.get(SplashActivity.this).put("buy_bus_status_value", response);
                                        EventBus.getDefault().post(new EBMessageBean("show_down_view"));
                                    } else {
                                        ACache.get(SplashActivity.this).put("buy_bus_status", "0");
                                        ACache.get(SplashActivity.this).put("buy_bus_status_value", "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });


            }
        }
    }

    /**
     * Saves the response's model string as serverURL. On failure or a malformed response, any
     * previously stored value stays.
     */
    private void getDefaultH5Url() {
        LogUtils.dTag(TAG, "getDefaultH5url");

        RetrofitManage.getInstance()
                .getService("http://ebus.transit.example:10038/")
                .getDefaultH5Url()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtil.e(errorMsg);

                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            LogUtil.e(response);
                            JSONObject jsonObject = new JSONObject(response);
                            SPUtils.putString("serverURL", jsonObject.getString("model"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*
     *  初始化开屏广告
     */
    private void initSplashAd() {
        LogUtils.dTag(TAG, "initSplashAd");
        // Shows the ad container, then asks whether an SDK splash ad is switched on for the
        // current city.
        rlAdContainer.setVisibility(View.VISIBLE);
        isShowThirdPartAd();
    }

    private void isShowThirdPartAd() {
        LogUtils.dTag(TAG, "isShowThirdPartAd");
        String mCityCode = SPUtils.getString("CityCode", "");
        RetrofitManage.getInstance()
                .getService("http://ebus.transit.example:10038/")
                .getThirdPartyAdByCity(mCityCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        advSecond = 1;
                        jumMain();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        GetThirdPartyAdByCity getThirdPartyAdByCity = GsonUtils.simpleJsonToObj(response, GetThirdPartyAdByCity.class);
                        // An AtomicBoolean is used because the lambda cannot assign a local
                        // variable. It records whether any entry enabled the splash ad.
                        AtomicBoolean flag = new AtomicBoolean(false);
                        if (getThirdPartyAdByCity != null) {
                            // fetchAd runs once for every entry with advertisementType 1 and onOff
                            // 1.
                            getThirdPartyAdByCity.model.forEach(value -> {
                                if (value.advertisementType == 1 && value.onOff == 1) {
                                    /*
                                     加载开屏广告
                                     */
                                    flag.set(true);
                                    fetchAd();
                                }
                            });
                        }
                        // With no matching entry, or a null parse result, the screen navigates
                        // after one tick.
                        if (!flag.get()) {
                            advSecond = 1;
                            jumMain();
                        }
                    }
                });

    }

    /**
     * Loads the SDK splash ad into rlAdContainer, or navigates at once if the SDK is not
     * initialised. From here, navigation depends on the listener, not the Timer. Skip and failure
     * navigate directly, dismiss navigates unless the activity is paused, and a tap only sets
     * isClicked for onResume to act on.
     */
    void fetchAd() {
        LogUtils.dTag(TAG, "fetchAd");

        if (!ReaperAdSDK.isInited()) {
            LogUtils.e(TAG, "ReaperAdSDK is not init");
            goGuideOrMainActivity();
            return;
        }
        //首次打开闪屏页面，请求广告之前，上报一次PV
        ReaperAdSDK.getLoadManager().reportPV("4106");
        /*
          1. 初始化APP开屏广告位
         */
        ReaperSplashAdSpace reaperSplashAdSpace = new ReaperSplashAdSpace("4106");
        // The ad view is sized to the full screen height and width, and loading gives up after 5 *
        // 1000 = 5000 ms.
        reaperSplashAdSpace.setAdViewHeight(getActivityHeight());
        reaperSplashAdSpace.setAdViewWidth(DimenUtils.getScreenWidth(this));
        reaperSplashAdSpace.setSkipTime(5);
        reaperSplashAdSpace.setTimeout(5 * 1000L);
        /*
          2. 初始化广告请求监听器
         */
        SplashViewListener listener = new SplashViewListener() {

            @Override
            public void onSplashAdClick() {
                LogUtils.i(TAG, "onSplashAdClick. 点击广告");
                isClicked = true;
            }

            @Override
            public void onJumpClicked() {
                LogUtils.eTag(TAG, "onJumpClicked");
                goGuideOrMainActivity();
            }

            @Override
            public void onSplashAdDismiss() {
                LogUtils.eTag(TAG, "onSplashAdDismiss. 点击跳过或展示时间到. 跳转到应用主界面");
                isAdDismiss = true;
                // While paused, navigation waits for onResume, which sees isAdDismiss set above.
                if (isLeftActivity) {
                    LogUtils.i(TAG, "onSplashAdDismiss. 广告被点击跳转到其它界面或按HOME键压入后台时，忽略此回调");
                    return;
                }
                goGuideOrMainActivity();
            }

            @Override
            public void onSplashAdFailed(String reason) {
                LogUtils.eTag(TAG, "onSplashAdFailed. 广告请求失败. 跳转到应用主界面. reason:" + reason);
                goGuideOrMainActivity();
            }

            @Override
            public void onSplashAdPresent() {
                LogUtils.i(TAG, "onSplashAdPresent. 广告成功展示");
            }

            @Override
            public void onSplashAdShow() {
                LogUtils.i(TAG, "onSplashAdShow. 广告在界面曝光");
            }

            @Override
            public void onAdInfo(JSONObject adInfo) {
                LogUtils.i(TAG, "onAdInfo. adInfo: " + adInfo);
            }
        };

        /*
         3. 加载广告
         */
        ReaperAdSDK.getLoadManager().loadSplashAd(reaperSplashAdSpace,this, rlAdContainer, listener);
    }

    // The status bar height is read but not subtracted from the screen height
    private int getActivityHeight() {
        // The result feeds the ad view height in fetchAd.
        int statusHeight = getStatusBarHeight(this);
        int screenHeight = DimenUtils.getScreenHeight(this);
        return screenHeight;
    }

    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and
        // getDimensionPixelSize(0) then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
