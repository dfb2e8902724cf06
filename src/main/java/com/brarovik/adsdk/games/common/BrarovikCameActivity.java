/*
 * Hosts a web game in a WebView and relays ads and navigation between the game page and native
 * code. onCreate sets up the WebView and its JavaScript bridge. It then sends a login request
 * whose reply supplies the game link, screen type, player id and splash settings, and initData
 * loads that link. The page calls gameFunc on the bridge object with a JSON string that names a
 * function. Native code answers either with a return value or later by running javascript: URLs
 * such as successRewardVideo or nativeAdClose. The ad views, the loading overlay, the no-network
 * panel and the splash container all live in shared activity fields, so view work triggered from
 * the page is posted to the main thread first.
 */
package com.brarovik.adsdk.games.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.admobhttp.HttpCall;
import com.brarovik.adsdk.admobhttp.HttpRequest;
import com.brarovik.adsdk.commonsdk.BrarovikInterface;
import com.brarovik.adsdk.commonsdk.GameBoxIntent;
import com.brarovik.adsdk.configsdk.ad.banner.BrarovikBannerView;
import com.brarovik.adsdk.configsdk.ad.insert.BrarovikInsertView;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikBannerAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikInsertitailAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikNativeExpressAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikSplashAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoFullAdListener;
import com.brarovik.adsdk.configsdk.ad.nativemodel.BrarovikNativeExpressView;
import com.brarovik.adsdk.configsdk.ad.splash.BrarovikSplashView;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikFullVideoView;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikVideoView;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.brarovik.adsdk.configsdk.controller.util.SDKUtil;
import com.brarovik.adsdk.configsdk.controller.util.UpdataUtil;
import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;
import com.brarovik.adsdk.configsdk.entity.BrarovikItemInter;
import com.brarovik.adsdk.configsdk.entity.LoginVo;
import com.brarovik.adsdk.configsdk.entity.MyADSize;
import com.brarovik.adsdk.configsdk.entity.NativeExpressADDatas;
import com.brarovik.adsdk.configsdk.image.ImageLoader;
import com.brarovik.adsdk.games.LoadingDialog;
import com.brarovik.adsdk.games.ShortCutUtil;
import com.brarovik.adsdk.mine.http.Constant;
import com.brarovik.adsdk.mine.utils.ActivityUtils;
import com.brarovik.adsdk.mine.utils.BrarovikStatusBarUtils;
import com.brarovik.adsdk.mine.utils.DensityUtils;
import com.brarovik.adsdk.mine.utils.MD5Utils;
import com.brarovik.adsdk.mine.utils.ScreenUtils;
import com.brarovik.adsdk.mine.utils.WebViewUtil;
import com.brarovik.adsdk.model.GameBoxBottomDialogVo;
import com.brarovik.adsdk.model.GameCenterVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 游戏展示界面
 */
public class BrarovikCameActivity extends Activity {

    private final static String TAG = "Brarovik_log";


    /**
     * Set to null in onDestroy. The null checks in the callbacks below then make late network or
     * ad callbacks do nothing once the activity is gone.
     */
    private WebView mWebView;
    private FrameLayout mView;

    /**
     * Shown in place of the WebView when the game URL is empty, the main frame fails, or the page
     * title looks like an error page. Its tv_reload button reruns the login request.
     */
    private LinearLayout ll_no_net;
    private TextView tv_reload;

    /**
     * Banner container. startBannerView resets its layout params, rotation and margins for each
     * banner, and closeBannerAd only acts while it is visible.
     */
    private RelativeLayout ll_adView;

    /**
     * Holds the splash ad. jumpMain hides it together with iv_splashLogo.
     */
    private FrameLayout flContainer;
    private GifImageView iv_splashLogo;
    private LinearLayout ll_splash;
    private BrarovikSplashView brarovikSplashView;//开屏广告

    private BrarovikNativeExpressView brarovikNativeExpressView;//信息流广告
    private BrarovikBannerView brarovikBannerView;//banner广告
    private BrarovikInsertView brarovikInsertView;//插屏广告
    private BrarovikVideoView brarovikVideoView;//激励视频广告
    private BrarovikFullVideoView brarovikFullVideoView;//全屏视频广告

    private ImageView iv_refresh;
    private ImageView iv_close;

    /**
     * Game menu dialog. While it is showing, page requests for feed and banner ads are ignored and
     * a rendered feed ad is not revealed.
     */
    private RefDialog refDialog;

    /**
     * Game link from the last successful login. It is also the reference origin that isGameOrigin
     * uses for geolocation prompts.
     */
    private String mLoadUrl;

    /**
     * Feed ad container. initExpressAd places it by a top margin derived from the page's
     * heightRate, and closeExAd only acts while it is visible.
     */
    private RelativeLayout ll_native_adView;
    /**
     * Loading overlay, shown from the start of each login attempt until onPageFinished or an error
     * hides it.
     */
    private RelativeLayout ll_loading;


    //参数
    private String gameId = "";
    /**
     * Last showRefresh value sent by the page through the setRefresh bridge call.
     */
    private String setRefresh = "0";
    private String player = "";
    /**
     * Screen type from login. "0" selects the portrait reward ad place, and "1" makes
     * startBannerView rotate the banner by 90 degrees.
     */
    private String screenOrientation = "";
    private String splashLogo;
    /**
     * When the login or open-view reply sets this to "1", initSplashAd runs.
     */
    private String showOpenView = "0";
    private String user_id;
    /**
     * Reset when a reward video starts and set by playCompletion. The close callback reports
     * success to the page only when it is true.
     */
    boolean isRewardCompletion = false;

    /**
     * Splash gate: true from onResume until onPause or jumpMain. While the user is away, for
     * example on an ad's landing page, jumpMain is not triggered by checkJump.
     */
    private boolean needJumpMain = false;
    /**
     * Set once the splash ad is clicked or closed. checkJump needs both this and needJumpMain.
     */
    private boolean readyJump = false;

    /**
     * Only the most recently created dialog is kept here. The ad callbacks dismiss whichever
     * dialog this points to.
     */
    private LoadingDialog loadingDialog;

    private Map<String, GameCenterVo> gameCenterVoHashMap = new HashMap<>();
    private LoginVo loginVo;

    /**
     * Measured after each page load finishes. Zero means not yet measured, and initExpressAd then
     * falls back to the screen size.
     */
    private int webViewHeight;
    private int webViewWidth;


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in animation for entering. finish plays the matching slide-out animation.
        windowEnterAnimation();
        // The activity stays in portrait. For landscape games the banner is rotated instead, in
        // startBannerView.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.brarovik_game_view_new);
        // Optional. When present it is sent as user_id and also used as the token in the login
        // signature.
        user_id = getIntent().getStringExtra("user_id");
        mWebView = findViewById(R.id.brarovik_webview);
        tv_reload = findViewById(R.id.tv_reload);
        ll_no_net = findViewById(R.id.ll_no_net);
        ll_loading = findViewById(R.id.ll_loading);
        ll_native_adView = findViewById(R.id.ll_native_adView);
        flContainer = findViewById(R.id.flContainer);
        ll_adView = findViewById(R.id.ll_adView);
        iv_refresh = findViewById(R.id.iv_refresh);
        iv_close = findViewById(R.id.iv_close);
        iv_splashLogo = findViewById(R.id.iv_splashLogo);
        // Opens the menu in mode 1 and removes any visible feed or banner ad, which also tells the
        // page through nativeAdClose and bannerAdUnLoad.
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(1);
                closeExAd();
                closeBannerAd();
            }
        });
        // Reports event 200201 and opens the exit confirmation under request code 1.
        // onActivityResult handles the answer.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeExAd();
                closeBannerAd();
                WebViewUtil.mdEvent(mWebView, "200201");
                Intent intent4 = new Intent(BrarovikCameActivity.this, ExitGameDialogActivity.class);
                intent4.putExtra("player", player);
                startActivityForResult(intent4, 1);
            }
        });

        // A spacer 1 px wide and exactly as tall as the status bar keeps the content below the
        // status bar, which onWindowFocusChanged makes transparent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, BrarovikStatusBarUtils.getStatusBarHeight(this));
        findViewById(R.id.view_top).setVisibility(View.VISIBLE);
        findViewById(R.id.view_top).setLayoutParams(layoutParams);

        //初始化webview
        initWebView();
        // initWebView must run first: the login reply loads the game URL at once, and the bridge
        // and clients have to be in place before that load.
        httpRequestAppLogin(user_id);

        //进入游戏统计
        UpdataUtil.instance().httpRequestEnterGame();

    }


    protected void windowEnterAnimation() {
        overridePendingTransition(R.anim.brarovik_slide_in_left, 0);
    }


    protected void windowExitAnimation() {
        overridePendingTransition(0, R.anim.brarovik_slide_out_right);
    }

    @Override
    public void finish() {
        super.finish();
        windowExitAnimation();
    }

    /**
     * 登录
     */
    @SuppressLint("ResourceAsColor")
    public void httpRequestAppLogin(String user_id) {

        // Every attempt, including a retry from the no-network panel, starts by showing the
        // overlay and hiding both the WebView and the error panel.
        ll_loading.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        ll_no_net.setVisibility(View.GONE);

        // Unix time in seconds. The same string is both sent and signed, so the two must stay the
        // same value.
        long time = System.currentTimeMillis() / 1000;
        String timeStr = time + "";
        String app_id = BrarovikMobSDK.instance().getAppId();

        HttpCall call = new HttpCall();
        call.setMethodtype(1);
        call.setUrl(Constant.APPLOGINGAME);
        String secret = "YOUR_APP_SECRET";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("app_id", app_id);
        params.put("device_id", SDKUtil.getInstance().getDeviceId());
        params.put("platform_id", Build.BRAND + "-" + Build.MODEL);
        params.put("time", timeStr);
        String token = "";
        // Without a user id the token is empty, so the signature string has nothing between the
        // time and the version.
        if (!TextUtils.isEmpty(user_id)) {
            token = user_id;
            params.put("user_id", user_id);
        }
        params.put("version", Constant.VersionCode);
        //sign = Md5(app_id,device_id,platform_id,time,token，version,secret_key)
        String sign = MD5Utils.getMd5(app_id + SDKUtil.getInstance().getDeviceId() + Build.BRAND + "-" + Build.MODEL + timeStr + token + Constant.VersionCode + secret);
        // The digest above joins the values directly, with no separators, and uses platform_id in
        // its "BRAND-MODEL" form. Any change to a signed parameter has to be made in both places,
        // in the same order.
        params.put("sign", sign);
        call.setParams(params);
        new HttpRequest() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                // An empty reply does nothing at all, so the loading overlay stays up and no error
                // panel appears.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // getString throws when a key is missing, and the catch below then calls
                        // initData with whatever mLoadUrl holds so far. For example, a reply
                        // without showOpenView has already set mLoadUrl from game_link, so the
                        // game still loads but the splash and the preload are skipped.
                        String status_code = object.getString("APISTATUS");
                        // Any other status reloads the previous mLoadUrl. On a first attempt that
                        // is null, so initData shows the no-network panel.
                        if ("2000".equals(status_code)) {
                            JSONObject jsonObject = object.getJSONObject("APIDATA");
                            gameId = jsonObject.getString("game_id");
                            player = jsonObject.getString("player_id");
                            screenOrientation = jsonObject.getString("screen_type");
                            splashLogo = jsonObject.getString("splash_logo");
                            mLoadUrl = jsonObject.getString("game_link");
                            showOpenView = jsonObject.getString("showOpenView");

                            // The game starts loading before the splash is requested, so the
                            // splash in flContainer and the page load run side by side.
                            initData(mLoadUrl);

                            // The splash only starts when the reply says so. jumpMain stays
                            // pending until the ad is closed, clicked or fails.
                            if ("1".equals(showOpenView)) {
                                initSplashAd();
                            }
                            String rewardCodeId;
                            // For portrait the reward ad place is key "6". Any other screen type
                            // tries "62" first and falls back to "6" if that key is empty. The
                            // chosen place is then preloaded through ADUtils together with the
                            // screen type.
                            if ("0".equals(screenOrientation)) {//竖屏
                                rewardCodeId = (String) SDKUtil.getInstance().getAdPlaceGame().get("6");
                            } else {//横屏,横竖屏预加载；
                                rewardCodeId = (String) SDKUtil.getInstance().getAdPlaceGame().get("62");
                                if (TextUtils.isEmpty(rewardCodeId)) {
                                    rewardCodeId = (String) SDKUtil.getInstance().getAdPlaceGame().get("6");
                                }
                            }

                            // With no logo URL the logo view is hidden for good, and the splash
                            // receive callback keeps it hidden.
                            if (!TextUtils.isEmpty(splashLogo)) {
                                ImageLoader.getInstance().show(splashLogo, iv_splashLogo);
                            } else {
                                iv_splashLogo.setVisibility(View.GONE);
                            }

                            //预加载广告
                            ADUtils.getInstance().preRewardVideo(BrarovikCameActivity.this, rewardCodeId, screenOrientation);

                        } else {
                            initData(mLoadUrl);
                        }

                    } catch (Exception e) {
                        initData(mLoadUrl);
                    }
                }
            }
        }.execute(call);

    }

    /**
     * 通过SDK登录获取游戏信息
     */
    private void httpLogin() {
        // Another route to the same game info, through UpdataUtil and SDKUtil's LoginVo. The
        // fields change only when the LoginVo has a non-empty game link; otherwise, and on
        // failure, the previous mLoadUrl is loaded, which may be null and then leads to the
        // no-network panel.
        ll_loading.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        ll_no_net.setVisibility(View.GONE);
        UpdataUtil.instance().httpRequestAppLogin(new BrarovikInterface.onGameInfoListener() {
            @Override
            public void failed() {
                initData(mLoadUrl);
            }

            @Override
            public void success() {
                loginVo = SDKUtil.getInstance().getLoginVo();
                if (loginVo != null && !TextUtils.isEmpty(loginVo.getGame_link())) {
                    gameId = loginVo.getGame_id();
                    player = loginVo.getPlayer_id();
                    screenOrientation = loginVo.getScreen_type();
                    splashLogo = loginVo.getSplash_logo();
                    mLoadUrl = loginVo.getGame_link();
                }
                initData(mLoadUrl);
            }
        });
    }

    /**
     * 查询是否展示开屏广告
     */
    private void httpShowOpenView(String playerId) {
        // Without a player id no request is made, so the splash and SDKUtil's ignore and
        // show-percent values stay as they were.
        if (TextUtils.isEmpty(playerId)) {
            return;
        }
        HttpCall call = new HttpCall();
        call.setMethodtype(2);
        call.setUrl(Constant.SHOWOPENVIEW);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("app_id", BrarovikMobSDK.instance().getAppId());
        params.put("player_id", playerId);
        params.put("style_id", "1");
        params.put("version", Constant.VersionCode);
        params.put("gameBoxVersion", SDKUtil.getInstance().getGameBoxVersion());
        call.setParams(params);
        new HttpRequest() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // On status 2000 this may start the splash and stores ignore and
                        // show_percent in SDKUtil. A missing key throws, and the empty catch keeps
                        // whatever was already stored.
                        if ("2000".equals(object.getString("APISTATUS"))) {
                            JSONObject jsonObject = object.getJSONObject("APIDATA");
                            showOpenView = jsonObject.getString("showOpenView");
                            if ("1".equals(showOpenView)) {
                                initSplashAd();
                            }
                            SDKUtil.getInstance().setGameSpIgnore(jsonObject.getString("ignore"));
                            SDKUtil.getInstance().setGameSpShowPercent(jsonObject.getString("show_percent"));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }.execute(call);
    }

    /**
     * 加载游戏地址，地址为空时显示无网络界面
     */
    private void initData(String url) {
        // After onDestroy the WebView is null, so a login reply that arrives late stops here.
        if (mWebView == null) {
            return;
        }
        // The game id is stored in SDKUtil even when the URL is empty, so a failed login still
        // overwrites it with the current gameId.
        SDKUtil.getInstance().setGame_id(gameId);
        // The WebView stays hidden here. onPageFinished is what shows it and hides the overlay.
        if (!TextUtils.isEmpty(url)) {
            ll_loading.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);
        } else {
            ll_loading.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Configures the WebView once in onCreate. The bridge object is exposed to page scripts as
     * brarovikGame, and both clients route loading, errors, titles and permission prompts back
     * into this activity.
     */
    @SuppressWarnings("deprecation")
    private void initWebView() {
        //添加js交互接口类，并起别名 brarovikGame
        mWebView.addJavascriptInterface(new WebViewInJavaScriptLocalObj(), "brarovikGame");
        //如果不设置WebViewClient，请求会跳转系统浏览器
        mWebView.setWebChromeClient(new AppWebViewChromeClient());
        // AppWebViewClient keeps navigation inside this WebView and switches to the no-network
        // panel when the main frame fails.
        mWebView.setWebViewClient(new AppWebViewClient());
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        // TEXT_AUTOSIZING exists only from KitKat. Older releases get NARROW_COLUMNS.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // With multiple windows supported and scripts allowed to open windows, a window.open call
        // goes to the chrome client. AppWebViewChromeClient does not override onCreateWindow.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //缓存文件最大值
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Zero is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so an https game page may load http
            // resources.
            webSettings.setMixedContentMode(0);
        }

        webSettings.setDatabaseEnabled(true);
        // The geolocation database lives in an app-private directory named "database".
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);

        //重新加载游戏
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reruns the whole login rather than WebView.reload, so a changed game
                // link or splash setting from the server is picked up.
                if (mWebView != null) {
                    httpRequestAppLogin(user_id);
                }
            }
        });

    }


    /**
     * The back key never finishes the activity directly. It steps back in page history, or asks
     * for confirmation when there is no history left.
     */
    public void onBackPressed() {
        backWebview(mWebView);
    }

    private void backWebview(WebView webView) {
        if (webView != null) {
            if (webView.canGoBack()) {
                //返回上一个页面
                webView.goBack();
                // When the page steps back, a visible feed ad is hidden and destroyed without
                // calling nativeAdClose, unlike closeExAd.
                if (ll_native_adView != null && ll_native_adView.getVisibility() == View.VISIBLE) {
                    ll_native_adView.setVisibility(View.GONE);
                    if (brarovikNativeExpressView != null) {
                        brarovikNativeExpressView.destroy();
                    }
                }


            } else {
                //弹出退出对话框
                Intent intent4 = new Intent(this, ExitGameDialogActivity.class);
                // Same request code as the close button, so onActivityResult handles both the same
                // way.
                intent4.putExtra("player", player);
                startActivityForResult(intent4, 1);
            }
        }
    }


    /**
     * Only resultCode is checked, not requestCode. RESULT_OK reports 200202 and finishes, 3 calls
     * closeWithdraw() in the page, and any other code, such as RESULT_CANCELED from a dismissed
     * exit dialog, reports 200203.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            WebViewUtil.mdEvent(mWebView, "200202");
            finish();
        } else if (resultCode == 3) {
            //提现页面返回到游戏
            mWebView.loadUrl("javascript:closeWithdraw()");
        } else {
            WebViewUtil.mdEvent(mWebView, "200203");
        }
    }

    /**
     * Divides by the display density of this window, so 972 px at density 3 gives 324 dp.
     */
    private float px2dp(Context context, float pxValue) {
        float scale = 0;
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        scale = dm.density;
        return (pxValue / scale);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus on KitKat or later, for example after a dialog or
        // another activity closes, the status bar is made transparent again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            //设置状态栏透明
            BrarovikStatusBarUtils.transparentStatusBar2(this, false);
        }
    }


    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    private class WebViewInJavaScriptLocalObj {

        /**
         * Entry point for brarovikGame.gameFunc(json) in the page. WebView calls bridge methods on
         * a background thread, which is why view work is wrapped in runOnUiThread. Only
         * getStatuBarHeight, getImage and startToken return a value; the other cases return null
         * and answer later through javascript: calls.
         */
        @JavascriptInterface
        public String gameFunc(String s) {

            String params = s;
            String funcName = null;
            String data = null;
            String video_type = "";
            JSONObject object = null;
            JSONObject jsonObject = null;
            try {
                // Malformed JSON or a missing funcName leaves funcName null. The switch then falls
                // to default and returns null.
                object = new JSONObject(params);
                funcName = object.getString("funcName");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Final copy so the runnables below can read the data field later on the UI thread.
            final JSONObject finalObject = object;
            switch (funcName == null ? "" : funcName) {
                // A feed ad is requested only when the activity is in the foreground and the menu
                // is not showing. Its data string carries heightRate and widthRate for placement.
                case "nativeAdLoad":
                    //brarovikGame.gameFunc('{"funcName":"nativeAdLoad","data":""}');
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isForeground(BrarovikCameActivity.this)) {
                                if (refDialog == null || !refDialog.isShowing()) {
                                    String adData = null;
                                    try {
                                        adData = finalObject.getString("data");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String plcId = (String) SDKUtil.getInstance().getAdPlaceGame().get("3");
                                    initAd(plcId, "3", adData);
                                }

                            }

                        }
                    });
                    break;
                // Hides and destroys the feed ad without calling nativeAdClose, because the page
                // itself asked for it.
                case "nativeAdHide":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ll_native_adView != null) {
                                ll_native_adView.setVisibility(View.GONE);
                                if (brarovikNativeExpressView != null) {
                                    brarovikNativeExpressView.destroy();
                                }
                            }
                        }
                    });
                    break;
                // video_type chooses the ad place key. "0" or "1" uses "6", while "2" uses "62".
                // If data or video_type is missing, the key stays "6" and data may stay null, and
                // a later failure then runs failedRewardVideo(null).
                case "startRewardVideo":
                    try {
                        //brarovikGame.gameFunc('{"funcName":"startRewardVideo","data": { "video_type":"0|1"}}');
                        data = object.getString("data");
                        String type = new JSONObject(data).getString("video_type");
                        //0、1 使用默认广告位，其余类型拼接到广告位key后
                        if (!"0".equals(type) && !"1".equals(type)) {
                            video_type = type;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //6 激励视频
                    String codeId = (String) SDKUtil.getInstance().getAdPlaceGame().get("6" + video_type);
                    // Reward videos go through ADUtils, which is passed the WebView and player id,
                    // instead of the activity's own initAd.
                    ADUtils.getInstance().initAd(BrarovikCameActivity.this, mWebView, codeId, "6", data, player);
                    break;
                // Same key scheme with prefix "2": video_type "3" gives key "23". initAd then
                // shows the loading dialog and calls startFullVideo on the UI thread.
                case "startFullVideo":
                    try {
                        //brarovikGame.gameFunc('{"funcName":"startFullVideo","data": { "video_type":"0|1"}}');
                        data = object.getString("data");
                        String type = new JSONObject(data).getString("video_type");
                        //0、1 使用默认广告位，其余类型拼接到广告位key后
                        if (!"0".equals(type) && !"1".equals(type)) {
                            video_type = type;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //2 全屏视频
                    String codeId5 = (String) SDKUtil.getInstance().getAdPlaceGame().get("2" + video_type);
                    initAd(codeId5, "2", data);
                    break;
                // Same foreground and menu checks as nativeAdLoad. The data may carry heightRate
                // and widthRate; without them startBannerView uses 1 for both.
                case "startBannerView":
                    // brarovikGame.gameFunc('{"funcName":"startBannerView","data":""}');
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isForeground(BrarovikCameActivity.this)) {
                                if (refDialog == null || !refDialog.isShowing()) {
                                    String bannerData = null;
                                    try {
                                        bannerData = finalObject.getString("data");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    startBannerView(bannerData);
                                }

                            }

                        }
                    });

                    break;
                case "startInsertView":
                    //brarovikGame.gameFunc('{"funcName":"startInsertView","data":""}');
                    startInsertView();
                    // startInsertView reads no data and posts its own work to the UI thread.
                    break;
                case "closeBannerView":
                    //brarovikGame.gameFunc('{"funcName":"closeBannerView","data":""}');
                    runOnUiThread(new Runnable() {
                        // Removes and destroys the banner without calling bannerAdUnLoad, because
                        // the page itself asked for it.
                        @Override
                        public void run() {
                            if (ll_adView != null) {
                                ll_adView.setVisibility(View.GONE);
                                ll_adView.removeAllViews();
                            }
                            if (brarovikBannerView != null) {
                                brarovikBannerView.destroy();
                            }

                        }
                    });

                    break;

                case "setRefresh":
                    try {
                        //brarovikGame.gameFunc('{"funcName":"setRefresh","data":"{"showRefresh":"0|1"}"}');
                        data = object.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        // The value is only stored in setRefresh.
                        setRefresh = jsonObject1.getString("showRefresh");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Returns the status bar height in dp as a whole number, so 72 px at density 3
                // returns "24".
                case "getStatuBarHeight":
                    //brarovikGame.gameFunc('{"funcName":"getStatuBarHeight","data":""}');
                    return "" + (int) DensityUtils.px2dp(BrarovikCameActivity.this, BrarovikStatusBarUtils.getStatusBarHeight(BrarovikCameActivity.this));
                case "openWithdraw":
                    //brarovikGame.gameFunc('{"funcName":"openWithdraw","data":""}');
                    Intent intent3 = new Intent(BrarovikCameActivity.this, BrarovikGameBoxDetailsActivity.class);
                    // Opens the withdrawal path in the game box details screen under request code
                    // 3. A result code of 3 on return calls closeWithdraw() in the page.
                    intent3.putExtra("intentUrl", "/" + "withdrawal");
                    startActivityForResult(intent3, 3);

                    break;
                case "startBackGameBox":
                    //brarovikGame.gameFunc('{"funcName":"startBackGameBox","data":'{"mark":"1","query":""}'}');
                    runOnUiThread(new Runnable() {
                        // The game finishes before control passes to SDKUtil's GameBoxIntent with
                        // the query. If data is missing or malformed, the query stays empty.
                        @Override
                        public void run() {
                            String queryString = "";
                            try {
                                String data = finalObject.getString("data");
                                JSONObject jsonObject = new JSONObject(data);
                                String mark = jsonObject.getString("mark");
                                queryString = jsonObject.getString("query");
                            } catch (Exception e) {
                            }

                            finish();
                            GameBoxIntent gameBoxIntent = SDKUtil.getInstance().getGameBoxIntent();
                            if (gameBoxIntent != null) {
                                gameBoxIntent.startIntent(queryString);
                            }
                        }
                    });
                    break;
                case "getImage":
                    //brarovikGame.gameFunc('{"funcName":"getImage","data":'{"avatarUrl":"平台返回的头像avatarUrl"}'}');
                    try {
                        data = object.getString("data");
                        String avatarUrl = new JSONObject(data).getString("avatarUrl");
                        // Downloads the avatar on the bridge thread and returns it as Base64, so
                        // the page call waits for the download. Any failure falls through to
                        // return null.
                        return WebViewUtil.imageToBase64(ImageLoader.getInstance().downloadImage(avatarUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "startToken":
                    //brarovikGame.gameFunc('{"funcName":"startToken","data":""}');
                    try {

                        // Returns a JSON object with only token and timestamp keys, the same shape
                        // that the video success callbacks add to their data.
                        String token2 = "";
                        String token = "";
                        String timestamp="";
                        if (!TextUtils.isEmpty(token2)) {
                            token = token2.toLowerCase();
                        }
                        jsonObject = new JSONObject();

                        jsonObject.put("token", token);
                        jsonObject.put("timestamp", timestamp);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return jsonObject.toString();
                default:
                    break;
            }
            return null;
        }


    }


    /**
     * Clears the loading overlay when a page finishes, shows the no-network panel when the main
     * frame or the certificate fails, and decides which URL loads stay in the WebView.
     */
    private class AppWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        /**
         * Runs for reloads and history steps as well, so the WebView's stored size is refreshed
         * after each load.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view != null) {
                if (ll_loading != null) {
                    ll_loading.setVisibility(View.GONE);
                }
                if (mWebView != null) {
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
            // Posted so the size is read after the visibility change above is processed.
            // initExpressAd treats a zero reading as unknown.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    webViewHeight = mWebView.getHeight();
                    webViewWidth = mWebView.getWidth();
                }
            });


        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String s, String s1) {

            // From Marshmallow on, the WebResourceRequest overload below handles errors and
            // filters out subresources, so this older overload only acts on earlier releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            ll_loading.setVisibility(View.GONE);
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
            }
            ll_no_net.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any certificate error cancels the load. The page then fails instead of continuing
            // over the bad connection.
            sslErrorHandler.cancel();

        }

        //控制请求页面的重定向
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //判断点击的是否是超链接
            WebView.HitTestResult result = view.getHitTestResult();

            // When getHitTestResult returns null, a non-empty URL is swallowed, because returning
            // true stops that navigation. Otherwise the default handling loads it in this WebView.
            if (!TextUtils.isEmpty(url) && result == null) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        //主页面加载出错时显示无网络界面
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failed images or scripts do not hide the game. Only a main-frame failure brings up
            // the no-network panel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                ll_loading.setVisibility(View.GONE);
                if (mWebView != null) {
                    mWebView.setVisibility(View.GONE);
                }
                ll_no_net.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * @desc : WebChromeClient
     */
    private class AppWebViewChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        /**
         * Location is granted only to the game's own origin. retain is false, so the answer is not
         * remembered and each prompt is decided again.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

            callback.invoke(origin, isGameOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);

        }
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            fileChooserParams.createIntent().getType();

            return true;
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Any title containing one of these markers hides the game, for example a server page
            // titled "404 Not Found". A game page whose own title contains "Error" is treated the
            // same way.
            if (title.contains("403") || title.contains("404") || title.contains("500")
                    || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                ll_loading.setVisibility(View.GONE);
                if (mWebView != null) {
                    mWebView.setVisibility(View.GONE);
                }
                ll_no_net.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * 判断来源是否为当前游戏地址的来源
     */
    private boolean isGameOrigin(String origin) {
        // Without a game URL or an origin, no page gets location.
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(mLoadUrl)) {
            return false;
        }
        Uri originUri = Uri.parse(origin);
        Uri gameUri = Uri.parse(mLoadUrl);
        // Scheme and host are compared without regard to case, and the ports must be equal.
        // Uri.getPort gives -1 when no port is written, so an origin with an explicit :443 does
        // not match a game URL written without a port.
        return originUri.getScheme() != null && originUri.getScheme().equalsIgnoreCase(gameUri.getScheme())
                && originUri.getHost() != null && originUri.getHost().equalsIgnoreCase(gameUri.getHost())
                && originUri.getPort() == gameUri.getPort();
    }


    /**
     * 设置 marginLayoutParams
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose current layout params support margins are changed. For others the call
        // does nothing.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }


    /**
     * 弹出游戏菜单
     *
     * @param type
     */
    public void showPop(int type) {
        // Each call reports 200101 and builds a new RefDialog that replaces the field, so the ad
        // checks test the latest menu.
        WebViewUtil.mdEvent(mWebView, "200101");
        refDialog = new RefDialog(this, type, false, null, null);
        refDialog.setBrarovikItemInter(new BrarovikItemInter() {
            @Override
            public void clickChild(GameBoxBottomDialogVo vo) {
                // vo.getMark() picks the action. Marks 1 to 3 have their own handling, and
                // everything else opens vo's URL.
                switch (vo.getMark()) {
                    case "1":
                        //刷新游戏界面
                        if (mWebView != null) {
                            // Reloads the current page rather than rerunning login, and drops the
                            // feed ad whose position was set for the old page.
                            mWebView.reload();
                            ll_native_adView.setVisibility(View.GONE);
                            if (brarovikNativeExpressView != null) {
                                brarovikNativeExpressView.destroy();
                            }
                        }
                        break;
                    case "2":
                        //分享
                        String shareMsg = SDKUtil.getInstance().getShareMsg();
                        // Shares the message text that SDKUtil holds and reports 200102.
                        ShareDialog shareDialog = new ShareDialog(BrarovikCameActivity.this, shareMsg);
                        shareDialog.show();
                        WebViewUtil.mdEvent(mWebView, "200102");
                        break;
                    case "3":
                        //游戏箱详情
                        //创建桌面快捷方式
                        BrarovikAskDialog dialog = new BrarovikAskDialog(BrarovikCameActivity.this, "", mWebView);
                        dialog.setBrarovikItemInter(new BrarovikInterface.onDialogAsk() {
                            @Override
                            public void setDetails() {
                                String detailUrl = "";
                                // Only the part of the URL before the first '|' is used, so "a|b"
                                // opens "a". An empty URL gives one empty part and ends in the
                                // maintenance toast.
                                String[] elements = vo.getUrl().split("\\|");
                                if (elements.length > 0) {
                                    detailUrl = elements[0];
                                }
                                // Details open only when both the detail path and SDKUtil's game
                                // box URL are non-empty. Otherwise the maintenance toast appears.
                                if (!TextUtils.isEmpty(detailUrl) && !TextUtils.isEmpty(SDKUtil.getInstance().getGameBoxUrl())) {
                                    Intent intent = new Intent(BrarovikCameActivity.this, BrarovikGameBoxDetailsActivity.class);
                                    intent.putExtra("intentUrl", detailUrl);
                                    intent.putExtra("player", player);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "系统维护中", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        dialog.show();
                        // The desktop shortcut is requested as soon as the dialog shows, without
                        // waiting for the user's choice in it.
                        ShortCutUtil shortCutUtil = new ShortCutUtil(BrarovikCameActivity.this, player);
                        shortCutUtil.createShortCut("云游世界", "1", new BrarovikInterface.onAddDesk() {
                            @Override
                            public void onSuccess() {
                            }
                        });
                        WebViewUtil.mdEvent(mWebView, "200103");


                        break;
                    case "4":
                    case "5":
                    default:
                        // Unknown marks take this path too, but only marks 4 and 5 report an
                        // event.
                        if (!TextUtils.isEmpty(vo.getUrl()) && !TextUtils.isEmpty(SDKUtil.getInstance().getGameBoxUrl())) {
                            Intent intent = new Intent(BrarovikCameActivity.this, BrarovikGameBoxDetailsActivity.class);
                            intent.putExtra("intentUrl", vo.getUrl());
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "系统维护中", Toast.LENGTH_SHORT).show();
                        }
                        if ("4".equals(vo.getMark())) {
                            WebViewUtil.mdEvent(mWebView, "200104");
                        } else if ("5".equals(vo.getMark())) {
                            WebViewUtil.mdEvent(mWebView, "200105");
                        }
                        break;


                }
            }
        });
        refDialog.show();
    }


    /**
     * The WebView is stopped, emptied and destroyed, then set to null so late callbacks skip it.
     * The feed and banner views are destroyed as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mView != null) {
            mView.removeAllViews();
            mView = null;
        }
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        if (brarovikNativeExpressView != null) {
            brarovikNativeExpressView.destroy();
        }
        if (brarovikBannerView != null) {
            brarovikBannerView.destroy();
        }
    }

    @Override
    protected void onPause() {
        // needJumpMain is cleared as the activity leaves the foreground, so a splash click that
        // opens another screen does not hide the splash behind it.
        super.onPause();
        needJumpMain = false;//去后台了，则不跳转
        mWebView.onPause();
        if (isFinishing()) {

        }

    }


    @Override
    protected void onResume() {
        // The WebView resumes before super.onResume. checkJump then hides the splash if it was
        // clicked or closed while the user was away.
        mWebView.onResume();
        super.onResume();
        needJumpMain = true;//重新回到前台时，确保跳转
        checkJump();
    }

    /**
     * Hides the splash container and logo and clears needJumpMain, so checkJump does nothing more
     * until the next onResume.
     */
    public void jumpMain() {
        needJumpMain = false;
        if (flContainer != null) {
            flContainer.setVisibility(View.GONE);
        }
        if (iv_splashLogo != null) {
            iv_splashLogo.setVisibility(View.GONE);
        }
    }

    private void checkJump() {
        // Both conditions must hold: the splash was clicked or closed, and the activity is
        // resumed. For example, a click sets readyJump while the user is on the landing page, and
        // the splash is hidden on return.
        if (needJumpMain && readyJump) {
            jumpMain();
        }
    }

    /**
     * The splash ad place is key "1". An empty place skips the ad and reveals the game at once.
     */
    private void initSplashAd() {
        //1 开屏广告
        String plcId = (String) SDKUtil.getInstance().getAdPlaceGame().get("1");

        if (TextUtils.isEmpty(plcId)) {
            Log.e(TAG, "广告获取失败了 ::::: " + "未获取到plcId");
            jumpMain();//关闭广告，跳过广告
            return;//不开启广告；
        }
        //广告
        SDKUtil.getInstance().isGameSp = true;
        // SDKUtil's isGameSp is set true just before the splash view is created. Close and failure
        // set it back to false, but a click alone leaves it true.
        brarovikSplashView = new BrarovikSplashView(this, plcId, flContainer);
        brarovikSplashView.setListener(new BrarovikSplashAdListener() {
            @Override
            public void onADReceiv() {
                Log.e(TAG, "广告获取成功了 ::::: " + "");
                // The logo shows only once an ad is received and only when the login gave a logo
                // URL.
                if (!TextUtils.isEmpty(splashLogo)) {
                    iv_splashLogo.setVisibility(View.VISIBLE);
                } else {
                    iv_splashLogo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, "广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 ::::: ");
            }

            @Override
            public void onADClick() {
                Log.e(TAG, "广告被点击了 ::::: ");
                // A click only marks the splash as ready. It is hidden when the activity resumes,
                // or when the close callback runs while resumed.
                readyJump = true;
            }

            @Override
            public void onAdClose() {
                readyJump = true;
                Log.e(TAG, "广告被关闭了 ::::: ");
                SDKUtil.getInstance().isGameSp = false;
                // The close callback runs checkJump itself, so when the activity is in the
                // foreground the splash hides at once.
                checkJump();
            }

            @Override
            public void onADFailed(String errors) {
                Log.e(TAG, "广告获取失败了 ::::: " + errors);
                SDKUtil.getInstance().isGameSp = false;
                // A failure hides the splash at once, even when the activity is not in the
                // foreground.
                jumpMain();
            }

        });
        //将开屏广告添加到flContainer中
        flContainer.addView(brarovikSplashView);
        // The splash view is added to flContainer first and then loaded, so the ad has a parent
        // when it arrives.
        brarovikSplashView.loadAd();

    }


    /**
     * Posts to the UI thread because callers include the bridge thread. tag picks the ad type: "6"
     * reward video, "2" full-screen video, "3" feed ad.
     */
    private void initAd(String plcId, String tag, String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // With no place id, video requests fail back to the page with the page's own data
                // inserted as written. Data {"video_type":"2"} becomes
                // javascript:failedRewardVideo({"video_type":"2"}), and null becomes
                // failedRewardVideo(null). Feed ads get no reply.
                if (TextUtils.isEmpty(plcId)) {
                    Log.e(TAG, "广告获取失败了 ::::: " + "未获取到plcId");
                    if ("6".equals(tag)) {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:failedRewardVideo(" + data + ")");
                        }
                    } else if ("2".equals(tag)) {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:failedFullVideo(" + data + ")");
                        }
                    }
                } else {
                    // Feed ads load quietly. The video types show a LoadingDialog that their
                    // callbacks later dismiss.
                    if (!"3".equals(tag)) {
                        loadingDialog = new LoadingDialog(BrarovikCameActivity.this);
                        loadingDialog.show();
                    }
                    if ("6".equals(tag)) {//激励视频
                        startRewardVideo(plcId, data);
                    } else if ("2".equals(tag)) {//全频展示
                        startFullVideo(plcId, data);
                    } else if ("3".equals(tag)) {//信息流
                        initExpressAd(plcId, data);
                    }

                }

            }
        });

    }

    /**
     * 信息流广告
     */
    private void initExpressAd(String finalPlcId, String finalData1) {

        // Both rates default to 0. If they cannot be read, the ad sits at top margin 0 with an ad
        // width of 0 dp.
        float heightRate = 0;
        float widthRate = 0;
        try {
            JSONObject jsonObject = new JSONObject(finalData1);
            heightRate = Float.parseFloat(jsonObject.getString("heightRate"));
            widthRate = Float.parseFloat(jsonObject.getString("widthRate"));
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(finalPlcId)) {
            if (ll_native_adView != null) {
                ll_native_adView.setVisibility(View.GONE);
            }
            return;
        }

        if (ll_native_adView == null) {
            return;
        }

        int addHeight = 0;
        int addWidth = 0;
        // Example: a 1080 × 1800 px WebView with heightRate 0.5 and widthRate 0.9 gives a 900 px
        // top margin and a 972 px width, which is 324 dp at density 3. The height is left to the
        // content.
        addHeight = webViewHeight;
        addWidth = webViewWidth;
        if (addHeight == 0) {
            addHeight = ScreenUtils.getRealScreenHeight(this);
        }

        if (addWidth == 0) {
            addWidth = ScreenUtils.getScreenWidth(this);
        }

        setMargins(ll_native_adView, 0, (int) (addHeight * heightRate), 0, 0);
        brarovikNativeExpressView = new BrarovikNativeExpressView(this, finalPlcId);
        brarovikNativeExpressView.setADSize(new MyADSize((int) px2dp(BrarovikCameActivity.this, addWidth * widthRate), ViewGroup.LayoutParams.WRAP_CONTENT));
        // One ad is requested, and onADLoaded adds only the first item of the list.
        brarovikNativeExpressView.setAdCount(1);
        brarovikNativeExpressView.loadAd(new BrarovikNativeExpressAdListener() {
            @Override
            public void onADLoaded(List<NativeExpressADDatas> list) {
                if (ll_native_adView != null) {
                    // Removing the old views first means a new ad replaces the previous one
                    // instead of stacking under it.
                    ll_native_adView.removeAllViews();
                    if (list.size() > 0) {
                        ll_native_adView.addView(list.get(0).getADView());
                        list.get(0).render();
                    }
                }
            }

            @Override
            public void onExposured(View nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(View nativeExpressADView) {


                // A render that finishes in the background or behind the menu leaves the ad
                // hidden. In that case the page gets no nativeAdLoadReady.
                if (ActivityUtils.isForeground(BrarovikCameActivity.this)) {
                    if (refDialog == null || !refDialog.isShowing()) {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:nativeAdLoadReady()");
                        }
                        if (ll_native_adView != null) {
                            ll_native_adView.setVisibility(View.VISIBLE);
                        }
                    }

                }

            }

            @Override
            public void onClicked(View nativeExpressADView) {

            }

            @Override
            public void onAdClose(View nativeExpressADView) {
                // Goes through closeExAd so the page is told through nativeAdClose.
                closeExAd();

            }

            @Override
            public void onADError(String s) {
                // A load error only hides the container. The page gets no callback.
                if (ll_native_adView != null) {
                    ll_native_adView.setVisibility(View.GONE);
                }
            }
        });

    }

    private void closeExAd() {
        // Acting only while the ad is visible means the page gets nativeAdClose at most once for
        // each ad it was shown.
        if (ll_native_adView != null && ll_native_adView.getVisibility() == View.VISIBLE) {
            if (mWebView != null) {
                mWebView.loadUrl("javascript:nativeAdClose()");
            }
            ll_native_adView.setVisibility(View.GONE);
            if (brarovikNativeExpressView != null) {
                brarovikNativeExpressView.destroy();
            }
        }
    }


    /**
     * 广告条
     *
     * @param data
     */
    private void startBannerView(String data) {
        //5 Banner广告
        String plcId = (String) SDKUtil.getInstance().getAdPlaceGame().get("5");

        // The banner ad place is key "5". An empty place hides the container and tells the page
        // nothing.
        if (TextUtils.isEmpty(plcId)) {
            Log.e(TAG, "广告获取失败了 ::::: " + "未获取到plcId");
            if (ll_adView != null) {
                ll_adView.setVisibility(View.GONE);
            }
            return;
        }

        if (ll_adView == null) {
            return;
        }

        // Unlike the feed ad, both rates default to 1 here.
        float heightRate = 1, widthRate = 1;
        try {
            JSONObject jsonObject = new JSONObject(data);
            heightRate = Float.parseFloat(jsonObject.getString("heightRate"));
            widthRate = Float.parseFloat(jsonObject.getString("widthRate"));
        } catch (Exception e) {
        }


        //0-竖屏，1-横屏
        int addHeight = 0;
        int addWidth = 0;
        // Landscape ("1") swaps the axes, so the height comes from the screen width and the width
        // from the screen height. In portrait, heightRate is measured from the top, and the bottom
        // margin is the rest of the height: a 1920 px screen with heightRate 0.1 gives 1920 × 0.9
        // = 1728 px.
        if ("1".equals(screenOrientation)) {
            addHeight = (int) (ScreenUtils.getScreenWidth(this) * heightRate);
            addWidth = (int) (ScreenUtils.getScreenHeight(this) * widthRate);

        } else {
            addHeight = (int) (ScreenUtils.getScreenHeight(this) * (1 - heightRate));
            addWidth = (int) (ScreenUtils.getScreenWidth(this) * widthRate);

        }

        // A rotated banner would otherwise take its width from the screen height. It is capped at
        // the screen width in pixels.
        if (addWidth > ScreenUtils.getScreenWidth(this)) {
            addWidth = ScreenUtils.getScreenWidth(this);
        }

        int width = (int) px2dp(this, addWidth);

        // The height follows a 6.4:1 ratio. A 1080 px width at density 3 is 360 dp, which gives a
        // height of 56 dp after truncation.
        int height = (int) (width / 6.4f);


        // The container is centred vertically and turned 90 degrees.
        if ("1".equals(screenOrientation)) {//横屏，广告旋转90度显示
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ll_adView.setLayoutParams(layoutParams);
            ll_adView.setRotation(90);
            // The X shift is half the banner height converted back to pixels, plus screenWidth ×
            // (0.5 - heightRate). With heightRate 0.5 only the half-height term is left.
            ll_adView.setTranslationX((float) (DensityUtils.dp2px(this, width / 6.4f / 2) + ScreenUtils.getScreenWidth(this) * (0.5 - heightRate)));
        } else {
            //竖屏
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ll_adView.setLayoutParams(layoutParams);
            // Pinned to the parent's bottom and lifted by the margin computed above.
            setMargins(ll_adView, 0, 0, 0, addHeight);
        }

        brarovikBannerView = new BrarovikBannerView(this, plcId);
        brarovikBannerView.setADSize(width, height);
        brarovikBannerView.setListener(new BrarovikBannerAdListener() {
            @Override
            public void onADReceiv() {
                Log.e(TAG, "广告获取成功了 ::::: " + "");
                if (ll_adView != null) {
                    ll_adView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, "广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 ::::: ");
                // The page is told bannerAdLoadReady on exposure, not on receipt, while receipt
                // only makes the container visible.
                mWebView.loadUrl("javascript:bannerAdLoadReady()");
            }

            @Override
            public void onADClick() {
                Log.e(TAG, "广告被点击了 ::::: ");
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "广告被关闭了，改回调不一定会有 ::::: ");
                closeBannerAd();
            }

            @Override
            public void onADFailed(String errors) {
                Log.e(TAG, "广告获取失败了 ::::: " + errors);
                if (ll_adView != null) {
                    ll_adView.setVisibility(View.GONE);
                }
            }

        });


        // Old banner views are removed first so only one banner sits in the container. It is
        // loaded after being added, as the following comment says.
        ll_adView.removeAllViews();
        ll_adView.addView(brarovikBannerView);
        //添加广告后加载
        brarovikBannerView.loadAd();
    }

    /**
     * Acts only while the banner is visible, so the page gets bannerAdUnLoad at most once for each
     * shown banner.
     */
    private void closeBannerAd() {
        if (ll_adView != null && ll_adView.getVisibility() == View.VISIBLE) {
            if (mWebView != null) {
                mWebView.loadUrl("javascript:bannerAdUnLoad()");
            }
            ll_adView.setVisibility(View.GONE);
            if (brarovikBannerView != null) {
                brarovikBannerView.destroy();
            }
        }
    }

    /**
     * 全屏视频广告
     *
     * @param data
     */
    private void startFullVideo(String codeId, String data) {

        if (isFinishing()) {
            return;
        }


        brarovikFullVideoView = new BrarovikFullVideoView(this, codeId, 1);
        brarovikFullVideoView.setListener(new BrarovikVideoFullAdListener() {
            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "广告下载完成了 ::::: ");
                // The video shows as soon as it is cached. The loading dialog is dismissed here
                // and again when the ad shows.
                brarovikFullVideoView.showAd(BrarovikCameActivity.this);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 ::::: ");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.e(TAG, "广告被点击了 ::::: ");
            }

            @Override
            public void onError(String errors) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.e(TAG, "广告加载失败了 ::::: " + errors);
                if (mWebView != null) {
                    // On failure the page's original data is passed back as written, like the
                    // failure case in initAd.
                    mWebView.loadUrl("javascript:failedFullVideo(" + data + ")");
                }
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "广告被关闭了，该回调不一定会有 ::::: ");
                // Unlike the reward video there is no completion check: closing reports
                // successFullVideo whenever data is non-null. With null data the page gets nothing
                // on close.
                try {
                    if (data != null) {
                        String token2 = "";
                        String token = "";
                        String timestamp = "";
                        if (!TextUtils.isEmpty(token2)) {
                            token = token2.toLowerCase();
                        }
                        // The page's data must be a JSON object here. Otherwise the constructor
                        // throws and the catch only logs, so no success call is made.
                        JSONObject jsonObject = new JSONObject(data);
                        jsonObject.put("token", token);
                        jsonObject.put("timestamp", timestamp);
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:successFullVideo(" + jsonObject.toString() + ")");
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.e(TAG, "广告被跳过了 ::::: ");
            }

            @Override
            public void onVideoComplete() {
                Log.e(TAG, "广告播放完成 ::::: ");
            }
        });
        brarovikFullVideoView.loadAd();

    }


    /**
     * @desc : 插屏广告
     */
    private void startInsertView() {

        // The insert ad place is key "4", read on the calling thread. Nothing about this ad is
        // ever reported back to the page.
        String plcId = (String) SDKUtil.getInstance().getAdPlaceGame().get("4");

        if (TextUtils.isEmpty(plcId)) {
            Log.e(TAG, "广告获取失败了 ::::: " + "未获取到plcId");
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rechecked on the UI thread because the activity may begin finishing between the
                // page call and this run.
                if (isFinishing()) {
                    return;
                }
                brarovikInsertView = new BrarovikInsertView(BrarovikCameActivity.this, plcId);
                brarovikInsertView.setListener(new BrarovikInsertitailAdListener() {
                    @Override
                    public void onADReceiv() {
                        Log.e(TAG, "广告获取成功了 ::::: ");

                    }

                    @Override
                    public void onADExposure() {
                        Log.e(TAG, "广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 ::::: ");
                    }

                    @Override
                    public void onADClick() {
                        Log.e(TAG, "广告被点击了 ::::: ");

                    }

                    @Override
                    public void onADLeftApplication() {
                        Log.e(TAG, "广告onADLeftApplication ::::: ");

                    }

                    @Override
                    public void onADOpen() {
                        Log.e(TAG, "广告打开成功了 ::::: ");

                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "广告被关闭了，改回调不一定会有 ::::: ");
                    }

                    @Override
                    public void onADFailed(String errors) {
                        Log.e(TAG, "广告获取失败了 ::::: " + errors);
                    }

                });
                brarovikInsertView.loadAd();
            }
        });
    }


    /**
     * 激励视频广告
     *
     * @param data
     */
    private void startRewardVideo(String codeId, String data) {

        // Dismisses the dialog that initAd has just shown, because no ad callback will follow.
        if (isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            return;
        }
        // Reset before each load so that a completion from an earlier video cannot count for this
        // one.
        isRewardCompletion = false;
        AdVideoSlot build = new AdVideoSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                //模板
                .setExpressViewAcceptedSize(500, 500)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(1)
                .build();
        brarovikVideoView = new BrarovikVideoView(this, build);
        brarovikVideoView.setListener(new BrarovikVideoAdListener() {
            @Override
            public void onRewardVerify(boolean b, AdVideoSlot adSlot) {
            }

            @Override
            public void onVideoDownloadSuccess() {
                Log.e(TAG, "广告下载完成了 ::::: ");
                // The video shows as soon as it is downloaded. The loading dialog stays up until
                // the show callback.
                brarovikVideoView.showAd();
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 ::::: ");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "广告被点击了 ::::: ");
            }

            @Override
            public void playCompletion() {
                Log.e(TAG, "广告播放完成 ::::: ");
                isRewardCompletion = true;
            }

            @Override
            public void onAdFailed(String s) {
                Log.e(TAG, "广告加载失败了 ::::: " + s);
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:failedRewardVideo(" + data + ")");
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "广告被关闭了，该回调不一定会有 ::::: ");
                // Success requires playCompletion to have fired before close. Closing early
                // reports failedRewardVideo with the page's data.
                if (isRewardCompletion) {
                    try {
                        // With page data, the token and timestamp keys are added to it. Without
                        // data, the page gets an object holding only those two keys.
                        if (!TextUtils.isEmpty(data)) {

                            String token2 = "";
                            String token = "";
                            String timestamp = "";
                            if (!TextUtils.isEmpty(token2)) {
                                token = token2.toLowerCase();
                            }
                            // The page's data must be a JSON object here. Otherwise the
                            // constructor throws and the catch only logs, so no success call is
                            // made.
                            JSONObject jsonObject = new JSONObject(data);
                            jsonObject.put("token", token);
                            jsonObject.put("timestamp", timestamp);
                            //通过mWebView.loadUrl执行客户端包含的javascript代码，第一个参数为web客户端暴露给client的执行函数
                            if (mWebView != null) {
                                mWebView.loadUrl("javascript:successRewardVideo(" + jsonObject.toString() + ")");
                            }


                        } else {

                            String timestamp = "";
                            String token2 = "";
                            String token = "";
                            if (!TextUtils.isEmpty(token2)) {
                                token = token2.toLowerCase();
                            }
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", token);
                            jsonObject.put("timestamp", timestamp);
                            if (mWebView != null) {
                                mWebView.loadUrl("javascript:successRewardVideo(" + jsonObject.toString() + ")");
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:failedRewardVideo(" + data + ")");
                    }

                }

            }

            // A download failure reports failedRewardVideo and dismisses the dialog, just like a
            // load failure.
            @Override
            public void onVideoDownloadFailed() {
                Log.e(TAG, "广告下载失败了 ::::: ");
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:failedRewardVideo(" + data + ")");
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        brarovikVideoView.loadAd();

    }


}
