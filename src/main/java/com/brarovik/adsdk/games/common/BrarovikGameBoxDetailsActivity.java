/*
 * Hosts a portrait WebView that loads the game-box web page and gives it a JavaScript bridge.
 * Through the bridge the page can launch games, request banner, interstitial, rewarded and
 * full-screen video ads, and close the screen. onCreate builds nowUrl from the configured base URL
 * and query parameters, then gameBoxView sets up the views and WebView and loads the page through
 * loadWebView. Ad outcomes go back to the page as javascript: URLs such as successRewardVideo or
 * failedFullVideo, which carry the page's own data object. Bridge calls and geolocation prompts
 * are honoured only while the page's scheme, host and port match nowUrl, and file uploads pass
 * through a chooser dialog, onActivityResult and the stored ValueCallback fields.
 */
package com.brarovik.adsdk.games.common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.commonsdk.BrarovikInterface;
import com.brarovik.adsdk.configsdk.ad.banner.BrarovikBannerView;
import com.brarovik.adsdk.configsdk.ad.insert.BrarovikInsertView;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikBannerAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikInsertitailAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoFullAdListener;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikFullVideoView;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikVideoView;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.brarovik.adsdk.configsdk.controller.util.SDKUtil;
import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;
import com.brarovik.adsdk.configsdk.entity.BrarovikItemInter;
import com.brarovik.adsdk.games.AndroidBug5497Workaround;
import com.brarovik.adsdk.games.LoadingDialog;
import com.brarovik.adsdk.games.ShortCutUtil;
import com.brarovik.adsdk.mine.http.Constant;
import com.brarovik.adsdk.mine.utils.BrarovikStatusBarUtils;
import com.brarovik.adsdk.mine.utils.CarOnlyIdUtils;
import com.brarovik.adsdk.mine.utils.DensityUtils;
import com.brarovik.adsdk.mine.utils.DialogUtils;
import com.brarovik.adsdk.mine.utils.PhotoUtils;
import com.brarovik.adsdk.mine.utils.ScreenUtils;
import com.brarovik.adsdk.model.GameBoxBottomDialogVo;

import java.util.List;

import org.json.JSONObject;

/**
 * Every exit handled here sets result code 3 before finishing: the back key, the close icon and
 * the page's navBackLastPage call.
 */
public class BrarovikGameBoxDetailsActivity extends Activity {
    private static final String TAG = "Brarovik_log";
    private WebView mWebView;
    private LinearLayout ll_no_open;
    private RelativeLayout ll_no_net, ll_loading, ll_adView;
    private LinearLayout ll_existNav;
    private TextView tv_reload;
    /**
     * Status bar height in dp, truncated to an int. For example, 72 px at density 3.0 gives 24. It
     * is sent in the page URL and in the getHomeUrlQuery reply.
     */
    private int statuBarHeight = 0;
    /**
     * Besides being the page to load, this is the origin that isGameBoxOrigin compares against.
     * When showPop replaces it, the accepted origin for bridge calls and geolocation changes as
     * well.
     */
    private String nowUrl = "";//当前打开的url
    /**
     * The two callbacks are never answered together: closeFileChooser and uploadImgFromSysPhotos
     * check mUploadMessage first and clear whichever one they answer.
     */
    public ValueCallback<Uri> mUploadMessage;//5.0以下
    public ValueCallback<Uri[]> mValueCallback;//5.0以上
    private BrarovikBannerView brarovikBannerView;//Banner广告样式
    private BrarovikFullVideoView brarovikFullVideoView;//全屏视频(全屏也是有跳过按钮)
    private BrarovikVideoView brarovikVideoView;//激励视频广告
    private BrarovikInsertView brarovikInsertView;//插屏广告


    /**
     * A new dialog is created for each ad request in initAd and dismissed from that ad's
     * callbacks.
     */
    private LoadingDialog loadingDialog;


    /**
     * Taken from the launching intent and passed on unchanged to the game activity and to the
     * desktop shortcut.
     */
    private String player;
    /**
     * Written by onPageStarted on the UI thread and read inside the bridge method, which WebView
     * calls on a background thread. Hence volatile.
     */
    private volatile String pageUrl;

    /**
     * 关闭回调，关闭Value
     */
    private void closeFileChooser() {
        if (mUploadMessage != null) { //5.0以下的
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        } else if (mValueCallback != null) {//大于5.0
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
    }

    private boolean isGameBoxOrigin(String origin) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(nowUrl)) return false;
        Uri requested = Uri.parse(origin);
        Uri page = Uri.parse(nowUrl);
        return requested.getHost() != null
                && TextUtils.equals(requested.getScheme(), page.getScheme())
                && requested.getHost().equalsIgnoreCase(page.getHost())
                && requested.getPort() == page.getPort();
    }

    /**
     * Cancels any pending laterRunnable, tears down the WebView and nulls the field. The later UI
     * callbacks, which check mWebView for null, then skip their work. The rewarded video view is
     * destroyed too.
     */
    private void destroy_2() {
        if (laterHandler != null) {
            laterHandler.removeCallbacks(laterRunnable);
        }

        if (mWebView != null) {
            // Replaces the current page with an empty document before the view is detached and
            // destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.stopLoading();
            // The WebView is removed from its parent before destroy(), as WebView requires.
            ViewGroup vg = ((ViewGroup) mWebView.getParent());
            if (vg != null)
                vg.removeView(mWebView);
            //清除历史记录
            mWebView.clearHistory();
            //销毁WebView
            mWebView.destroy();
            mWebView = null;
        }
        if(brarovikVideoView!=null){
            brarovikVideoView.destroy();
        }
    }


    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy while the views still exist.
        destroy_2();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        setResult(3);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.brarovik_game_box_view);
        AndroidBug5497Workaround.assistActivity(this);
        player = getIntent().getStringExtra("player");
        // Converts the status bar height from pixels to dp; the cast drops any fraction.
        statuBarHeight = (int) DensityUtils.px2dp(this, BrarovikStatusBarUtils.getStatusBarHeight(this));
        //拼接url
        nowUrl = SDKUtil.getInstance().getGameBoxUrl();
        nowUrl += getIntent().getStringExtra("intentUrl");
        nowUrl += "?app_id=" + BrarovikMobSDK.instance().getAppId();
        nowUrl += "&device_id=" + CarOnlyIdUtils.getOnlyID(this);
        nowUrl += "&pageSource=1";
        nowUrl += "&statuBarHeight=" + statuBarHeight;
        nowUrl += "&version=" + Constant.VersionCode;
        nowUrl += "&screenWidth=" + ScreenUtils.getScreenWidth(this);
        nowUrl += "&device_type=" + android.os.Build.MODEL;
        gameBoxView();
    }

    /**
     * Set by the startGame bridge call on the background thread and read by the runnable it posts
     * to the UI thread.
     */
    private String url = "";
    private String gameId = "";

    /**
     * 定义js的接口类
     */
    private class WebViewInJavaScriptLocalObj {
        @JavascriptInterface
        public String gameFunc(final String json) {
            if (!isGameBoxOrigin(pageUrl)) return null;
            JSONObject returnB = null;
            JSONObject jsonObject = null;
            String funcName = null;
            // If the JSON fails to parse, funcName stays null and the switch below receives ""
            // instead. That matches no case, so the call returns null rather than throwing on a
            // null switch value.
            try {
                jsonObject = new JSONObject(json);
                funcName = jsonObject.getString("funcName");
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (funcName == null ? "" : funcName) {
                // The data value is parsed as its own JSON object for url and game_id.
                case "startGame"://启动游戏
                    try {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        url = jsonObject1.getString("url");
                        gameId = jsonObject1.getString("game_id");
                    } catch (Exception e) {
                        url = "";
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(BrarovikGameBoxDetailsActivity.this, BrarovikCameActivity.class);
                            intent.putExtra("loadUrl", url);
                            intent.putExtra("gameId", gameId);
                            intent.putExtra("player", player);
                            startActivity(intent);
                        }
                    });

                    break;
                case "startSecondPage"://打开二级页面
                    try {
                        jsonObject.getString("query");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "navBackLastPage"://点击返回上一页
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(3);
                            finish();
                        }
                    });
                    break;
                // Fired by the page once it has rendered. It cancels any pending laterRunnable so
                // the no-network panel cannot appear afterwards, then cross-fades the WebView in
                // and the loading panel out over 1000 ms.
                case "gameBoxReady"://页面渲染完毕
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWebView != null) {
                                laterHandler.removeCallbacks(laterRunnable);
                                AlphaAnimation animation = new AlphaAnimation(0, 1);
                                animation.setDuration(1000);
                                mWebView.startAnimation(animation);
                                mWebView.setVisibility(View.VISIBLE);
                                if (ll_loading != null) {
                                    AlphaAnimation animationLoad = new AlphaAnimation(1, 0);
                                    animationLoad.setDuration(1000);
                                    ll_loading.startAnimation(animationLoad);
                                    ll_loading.setVisibility(View.GONE);
                                    ll_no_net.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    break;
                case "startLogin"://启动登录
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    break;
                case "getImage":
                    break;
                // Any parse failure is ignored and the stored player id stays as it was.
                case "getPlayId"://记录当前玩家id
                    try {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        SDKUtil.getInstance().setPlayer_id(jsonObject1.getString("playId"));

                    } catch (Exception e) {

                    }
                    break;

                // The ad slot key is "6" plus video_type, unless the type is "0" or "1" or cannot
                // be read. For example, type "3" gives key "63", while type "1" gives "6". If
                // "data" is missing, data1 stays null and the page later receives
                // failedRewardVideo(null).
                case "startRewardVideo"://游戏开始前的激励视频广告
                    String data1 = null;
                    String video_type = "";
                    try {
                        data1 = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data1);
                        String type = jsonObject1.getString("video_type");
                        // 0和1使用默认广告位
                        if (!"0".equals(type) && !"1".equals(type)) {
                            video_type = type;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Looks up the slot id in the game ad map; a missing key gives null, which
                    // initAd reports as a failure.
                    String plcId = (String) SDKUtil.getInstance().getAdPlaceGame().get("6" + video_type);
                    initAd(plcId, "6", data1);
                    break;
                // Same key rule as the rewarded video, with prefix "2". For example, type "5"
                // gives "25".
                case "startFullVideo"://启动全屏视频广告
                    String data = null;
                    String video_type_quan = "";
                    try {
                        data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String type = jsonObject1.getString("video_type");
                        // 0和1使用默认广告位
                        if (!"0".equals(type) && !"1".equals(type)) {
                            video_type_quan = type;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String plcId_type_quan = (String) SDKUtil.getInstance().getAdPlaceGame().get("2" + video_type_quan);
                    initAd(plcId_type_quan, "2", data);
                    break;


                // Called directly from the bridge thread; startBannerView posts its own view work
                // to the UI thread.
                case "startBannerView"://横幅广告
                    startBannerView();//调用原生展示横幅广告
                    break;
                case "startInsertView"://启动插屏广告位（进入游戏启动插屏，不限制位置）
                    startInsertView();
                    break;
                case "closeBannerView"://关闭Banner广告
                    // Empties the banner container first, then destroys the current banner view if
                    // there is one.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ll_adView.removeAllViews();
                            if (brarovikBannerView != null) {
                                brarovikBannerView.destroy();
                            }
                        }
                    });
                    break;
                // Example reply: {"appId":"…","deviceId":"…","statuBarHeight":24}. returnB is
                // created before the puts, so toString below cannot be called on null.
                case "getHomeUrlQuery"://获取地址参数
                    try {
                        returnB = new JSONObject();
                        returnB.put("appId", BrarovikMobSDK.instance().getAppId());
                        returnB.put("deviceId", CarOnlyIdUtils.getOnlyID(BrarovikGameBoxDetailsActivity.this));
                        returnB.put("statuBarHeight", statuBarHeight);
                    } catch (Exception e) {
                    }
                    return returnB.toString();
            }
            return null;
        }
    }


    /**
     * Must run after setContentView, since it looks up all views by id. A WebView left from an
     * earlier call is destroyed before the layout's WebView is taken again.
     */
    private void initWebView() {
        if (this.mWebView != null) this.mWebView.destroy();
        this.mWebView = (WebView) findViewById(R.id.brarovik_webview);
        tv_reload = findViewById(R.id.tv_reload);
        ll_no_net = findViewById(R.id.ll_no_net);
        ll_no_open = findViewById(R.id.ll_no_open);
        ll_adView = findViewById(R.id.ll_adView);
        ll_existNav = findViewById(R.id.ll_existNav);
        ll_loading = findViewById(R.id.ll_loading);
        ll_existNav.setVisibility(View.GONE);


        // Makes the window draw under the status bar. view_top is then sized to the status bar
        // height in pixels so the content below it is not hidden.
        BrarovikStatusBarUtils.setTransparentWindow(this, true);
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(1, BrarovikStatusBarUtils.getStatusBarHeight(this));
        findViewById(R.id.view_top).setVisibility(View.VISIBLE);
        findViewById(R.id.view_top).setLayoutParams(rl);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(3);
                finish();
            }
        });

        findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(1);//更多浮标
            }
        });

        // Registered before any load, so the first page already sees the interface.
        this.mWebView.addJavascriptInterface(new WebViewInJavaScriptLocalObj(), "brarovikGame");

        this.mWebView.setWebChromeClient(new AppWebViewChromeClient());//文件选择、标题等回调
        this.mWebView.setWebViewClient(new AppWebViewClient());//页面加载回调

        // 设置滚动条样式
        this.mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        this.mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        this.mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = this.mWebView.getSettings();
        // 默认缓存策略
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setAllowFileAccess(true); //支持文件读取
        // Text autosizing is only available from KitKat on; older versions fall back to narrow
        // columns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(false); //不显示缩放控件
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        webSettings.setSupportMultipleWindows(true); //多窗口
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDatabaseEnabled(true);
        // Geolocation permissions are stored in an app-private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath()); //定位
        // Reloads the page and returns to the loading state, hiding both the WebView and the
        // no-network panel.
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null) {
                    mWebView.reload();
                    ll_loading.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    ll_no_net.setVisibility(View.GONE);
                }

            }
        });
        // Sets the shared game id to "-2" whenever this screen's WebView is set up.
        SDKUtil.getInstance().setGame_id("-2");
    }


    /**
     * 文件选择、定位授权及错误标题处理
     */
    private class AppWebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * 定位是否授权
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The same value serves as both the grant and the retain flag, so a matching origin is
            // remembered and any other origin is refused.
            boolean allowed = isGameBoxOrigin(origin);
            callback.invoke(origin, allowed, allowed);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * 5.0
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The MIME type comes from the page's accept attribute and picks the dialog type in
            // goToPhotos.
            String raw = fileChooserParams.createIntent().getType();
            if (filePathCallback != null) { //5.0以上的
                mValueCallback = filePathCallback;
            }

            // Only the camera permission is checked. When it is missing, the callback is answered
            // with null at once and the permissions are requested, so the user has to start the
            // upload again after granting them.
            int result = ContextCompat.checkSelfPermission(BrarovikGameBoxDetailsActivity.this, Manifest.permission.CAMERA);
            if (result == PackageManager.PERMISSION_GRANTED) {
                goToPhotos(raw);
            } else {//请求权限方法
                closeFileChooser();
                String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                //requestPermissions参数分别是，上下文、请求的权限集合、请求码
                ActivityCompat.requestPermissions(BrarovikGameBoxDetailsActivity.this, permission, 65500);
            }
            // Returning true tells the WebView the app owns filePathCallback and will answer it.
            return true;
        }

        /**
         * 4.4
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            goToPhotos(acceptType);
        }

        private void goToPhotos(String acceptType) {
            if (acceptType.contains("image")) {//图片
                showDialogPhoto(1);
            } else if (acceptType.contains("video")) {//视频
                showDialogPhoto(2);
            } else {//其他文件
                showDialogPhoto(0);
            }
        }

        // 6.0以下通过标题判断错误页
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            if (title.contains("403") || title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                // Loading about:blank replaces the browser's built-in error page before the
                // no-network panel is shown.
                view.loadUrl("about:blank");// 避免出现默认的错误界面
                ll_loading.setVisibility(View.GONE);
                if (mWebView != null) mWebView.setVisibility(View.GONE);
                ll_no_net.setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * 页面加载及错误处理
     */
    private class AppWebViewClient extends WebViewClient {
        /**
         * Skipped on Marshmallow and later, so each failure is handled only once, by the overload
         * below.
         */
        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            ll_loading.setVisibility(View.GONE);
            if (mWebView != null) mWebView.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.VISIBLE);
        }

        /**
         * 6.0的onReceivedError简单处理
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a main-frame failure shows the no-network panel; failing images or scripts
            // leave the page visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                ll_loading.setVisibility(View.GONE);
                if (mWebView != null) mWebView.setVisibility(View.GONE);
                ll_no_net.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start updates pageUrl, including redirects, and gameFunc checks this
            // value against nowUrl's origin.
            pageUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the navigation. Otherwise the default handling lets the
            // WebView load the URL itself.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // hitTestResult==null 解决重定向问题
            if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished load and switches to the page view, hiding the loading and
            // no-network panels.
            super.onPageFinished(view, url);
            if (view != null) {
                if (ll_loading != null) ll_loading.setVisibility(View.GONE);
                if (mWebView != null) mWebView.setVisibility(View.VISIBLE);
                if (ll_no_net != null) ll_no_net.setVisibility(View.GONE);
            }
        }


        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Cancelling stops the request on any certificate error, so such a page never loads.
            handler.cancel();
        }
    }


    /**
     * Created with the thread that constructs the activity, so laterRunnable runs on the main
     * thread.
     */
    Handler laterHandler = new Handler();
    /**
     * Swaps the loading panel for the no-network panel and stops loading. gameBoxReady and
     * destroy_2 remove any pending post.
     */
    Runnable laterRunnable = new Runnable() {
        @Override
        public void run() {
            if (ll_no_net != null) {
                AlphaAnimation animation = new AlphaAnimation(0, 1);
                animation.setDuration(1000);
                ll_no_net.startAnimation(animation);
                ll_no_net.setVisibility(View.VISIBLE);
                if (ll_loading != null) {
                    AlphaAnimation animationLoad = new AlphaAnimation(1, 0);
                    animationLoad.setDuration(1000);
                    ll_loading.startAnimation(animationLoad);
                    ll_loading.setVisibility(View.GONE);
                }
            }
            if (mWebView != null) mWebView.stopLoading();
        }
    };


    /**
     * Order matters: views and the WebView must exist before loadWebView, which returns early when
     * mWebView is null.
     */
    public void gameBoxView() {
        initWebView();
        if (!SDKUtil.getInstance().isGetConfig()) BrarovikMobSDK.instance().reInitSdk();
        loadWebView(nowUrl);
    }


    /**
     * 展示图片拍照和图片
     */
    public void showDialogPhoto(final int type) {
        DialogUtils.showAlertItem(this, "选择照片", "拍照", "本地图库", new BrarovikInterface.OnAlertClickListener() {
            @Override
            public void cancel() {//关闭
                closeFileChooser();
            }

            @Override
            public void item1(Dialog alertDialog) {
                PhotoUtils.openCameraPhoto(BrarovikGameBoxDetailsActivity.this, false);
            }

            @Override
            public void item2(Dialog alertDialog) {
                PhotoUtils.openFilePhoto(BrarovikGameBoxDetailsActivity.this, false);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeFileChooser();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> list = PhotoUtils.onFileResult(this, requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            closeFileChooser();
        } else if (requestCode == 35092 || requestCode == 35091) {//选择图片
            if (list != null) {
                uploadImgFromSysPhotos(list);
            } else {
                closeFileChooser();
            }
        }
    }

    //处理返回图片
    private void uploadImgFromSysPhotos(List<Uri> urlList) {
        if (mUploadMessage != null) {//5.0以下的
            if (null != urlList) {//用户选择照片成功返回
                mUploadMessage.onReceiveValue(urlList.get(0));
            } else {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
        } else if (mValueCallback != null) {//5.0以上的，启用回调
            if (null != urlList) {//用户选择照片成功返回
                Uri[] uris = new Uri[1];
                uris[0] = urlList.get(0);
                mValueCallback.onReceiveValue(uris);
            } else {
                mValueCallback.onReceiveValue(null);
            }
            mValueCallback = null;
        }
    }


    /**
     * A scenes switch of 1 allows loading; any other value shows the "not open" panel instead.
     * Calls made after the WebView has been destroyed do nothing.
     */
    public void loadWebView(String url) {
        if (mWebView == null) return;
        if (BrarovikMobSDK.instance().getScenesSwitch() == 1) {//根据后台配置决定是否加载
            mWebView.loadUrl(url);
            ll_loading.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.GONE);
        } else {
            ll_no_open.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            ll_loading.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化广告
     *
     * @param plcId
     */
    private void initAd(String plcId, String type, String data1) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(plcId)) {
                    Log.e(TAG, "广告获取失败了 ::::: " + "未获取到plcId");
                    if ("6".equals(type)) {
                        if (mWebView != null) mWebView.loadUrl("javascript:failedRewardVideo(" + data1 + ")");
                    } else if ("2".equals(type)) {
                        if (mWebView != null) mWebView.loadUrl("javascript:failedFullVideo(" + data1 + ")");
                    }
                } else {
                    loadingDialog = new LoadingDialog(BrarovikGameBoxDetailsActivity.this);
                    loadingDialog.show();
                    if ("6".equals(type)) {
                        startRewardVideo(plcId, data1);
                    } else if ("2".equals(type)) {
                        startFullVideo(plcId, data1);
                    }
                }
            }
        });
    }

    /**
     * 横幅广告  显示到底部，这里加到全局的广告容器中
     */
    private void startBannerView() {
        String plcId = (String) SDKUtil.getInstance().getAdPlaceGame().get("5");
        if (TextUtils.isEmpty(plcId)) {
            Log.e(TAG, "广告获取失败了 ::::: " + "未获取到plcId");
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                brarovikBannerView = new BrarovikBannerView(BrarovikGameBoxDetailsActivity.this, plcId);


                brarovikBannerView.setListener(new BrarovikBannerAdListener() {
                    @Override
                    public void onADExposure() {
                        Log.e(TAG, "广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 ::::: ");
                    }

                    @Override
                    public void onADFailed(String msg) {
                        Log.e(TAG, "广告获取失败了 ::::: " + msg);
                    }

                    @Override
                    public void onADClick() {
                        Log.e(TAG, "广告被点击了 ::::: ");
                    }

                    @Override
                    public void onADReceiv() {
                        Log.e(TAG, "广告获取成功了 ::::: ");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "广告被关闭了，改回调不一定会有 ::::: ");
                    }
                });
                ll_adView.removeAllViews();
                ll_adView.addView(brarovikBannerView);
                brarovikBannerView.loadAd();
            }
        });
    }


    /**
     * Reset for each rewarded request and set only by playCompletion; onAdClose reads it to choose
     * between success and failure.
     */
    boolean isRewardCompletion = false;

    /**
     * When the activity is finishing, the dialog is dismissed and no ad is requested.
     */
    private void startRewardVideo(String codeId, String data2) {
        if (isFinishing()) {
            if (loadingDialog != null) loadingDialog.dismiss();
            return;
        }
        isRewardCompletion = false;
        AdVideoSlot slot = new AdVideoSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)//这个参数设置即可，不影响激励视频广告的size
                .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size,单位dp
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(1) //必填参数，期望视频的播放方向：1为垂直，2为横向
                .build();
        brarovikVideoView = new BrarovikVideoView(BrarovikGameBoxDetailsActivity.this, slot);

        brarovikVideoView.setListener(new BrarovikVideoAdListener() {


            @Override
            public void onVideoDownloadSuccess() {
                Log.e(TAG, "广告下载完成了 ::::: ");
                // The video is shown only once it has downloaded, and that is when the loading
                // dialog goes away.
                brarovikVideoView.showAd();
                if (loadingDialog != null) loadingDialog.dismiss();
            }

            @Override
            public void onVideoDownloadFailed() {
                Log.e(TAG, "广告下载失败了 ::::: ");
                mWebView.loadUrl("javascript:failedRewardVideo(" + data2 + ")");
                if (loadingDialog != null) loadingDialog.dismiss();
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 ::::: ");
            }

            @Override
            public void onAdFailed(String msg) {
                Log.e(TAG, "广告加载失败了 ::::: " + msg);
                if (mWebView != null) mWebView.loadUrl("javascript:failedRewardVideo(" + data2 + ")");
                if (loadingDialog != null) loadingDialog.dismiss();

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, AdVideoSlot adVideoSlot) {

            }

            @Override
            public void playCompletion() {
                Log.e(TAG, "广告播放完成 ::::: ");
                isRewardCompletion = true;
            }

            // Closing after playCompletion reports success; closing earlier reports failure. On
            // success, the page's data object gets "token" and "timestamp" added, both empty here.
            // For example, {"video_type":"3"} becomes
            // {"video_type":"3","token":"","timestamp":""}. With no data, a new object holding
            // just those two keys is sent.
            @Override
            public void onAdClose() {
                Log.e(TAG, "广告被关闭了，该回调不一定会有 ::::: ");
                if (isRewardCompletion) {
                    try {
                        if (!TextUtils.isEmpty(data2)) {
                            String token = "";//TODO token
                            JSONObject jsonObject = new JSONObject(data2);
                            jsonObject.put("token", token.toLowerCase());
                            jsonObject.put("timestamp", "");
                            if (mWebView != null)
                                mWebView.loadUrl("javascript:successRewardVideo(" + jsonObject.toString() + ")");
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            String token = "";//TODO token
                            jsonObject.put("token", token.toLowerCase());//广告记录id
                            jsonObject.put("timestamp", "");
                            if (mWebView != null)
                                mWebView.loadUrl("javascript:successRewardVideo(" + jsonObject.toString() + ")");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (mWebView != null) mWebView.loadUrl("javascript:failedRewardVideo(" + data2 + ")");
                }
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "广告被点击了 ::::: ");
            }
        });

        brarovikVideoView.loadAd();
    }

    /**
     * Shows the full-screen video once it is cached and dismisses the loading dialog when the ad
     * shows, is cached or fails.
     */
    private void startFullVideo(String codeId, String data1) {
        if (isFinishing()) {
            return;
        }
        brarovikFullVideoView = new BrarovikFullVideoView(BrarovikGameBoxDetailsActivity.this, codeId, 1);
        brarovikFullVideoView.setListener(new BrarovikVideoFullAdListener() {

            @Override
            public void onAdShow() {
                Log.e(TAG, "广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 ::::: ");
                if (loadingDialog != null) loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                if (loadingDialog != null) loadingDialog.dismiss();
                Log.e(TAG, "广告加载失败了 ::::: " + msg);
                if (mWebView != null) mWebView.loadUrl("javascript:failedFullVideo(" + data1 + ")");
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "广告下载完成了 ::::: ");
                brarovikFullVideoView.showAd(BrarovikGameBoxDetailsActivity.this);
                if (loadingDialog != null) loadingDialog.dismiss();
            }

            @Override
            public void onVideoComplete() {
                Log.e(TAG, "广告播放完成 ::::: ");
            }

            // Success is reported on every close, whether the video finished or was skipped, but
            // only when the page sent a data object. With null data, the page hears nothing on
            // close.
            @Override
            public void onAdClose() {
                Log.e(TAG, "广告被关闭了，该回调不一定会有 ::::: ");
                try {
                    if (data1 != null) {
                        String token = "";//TODO token
                        JSONObject jsonObject = new JSONObject(data1);
                        jsonObject.put("token", token.toLowerCase());
                        jsonObject.put("timestamp", "");
                        if (mWebView != null)
                            mWebView.loadUrl("javascript:successFullVideo(" + jsonObject.toString() + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAdVideoBarClick() {
                Log.e(TAG, "广告被点击了 ::::: ");
            }

            @Override
            public void onSkippedVideo() {
                Log.e(TAG, "广告被跳过了 ::::: ");
            }
        });

        brarovikFullVideoView.loadAd();
    }

    /**
     * Uses slot key "4". Results are only logged; nothing is reported back to the page.
     */
    private void startInsertView() {
        String plcId = (String) SDKUtil.getInstance().getAdPlaceGame().get("4");
        if (TextUtils.isEmpty(plcId)) {
            Log.e(TAG, "广告获取失败了 ::::: " + "未获取到plcId");
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                brarovikInsertView = new BrarovikInsertView(BrarovikGameBoxDetailsActivity.this, plcId);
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
                    public void onADFailed(String msg) {
                        Log.e(TAG, "广告获取失败了 ::::: " + msg);
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "广告被关闭了，改回调不一定会有 ::::: ");
                    }

                    @Override
                    public void onADOpen() {
                        Log.e(TAG, "广告打开成功了 ::::: ");
                    }

                    @Override
                    public void onADLeftApplication() {
                        Log.e(TAG, "广告onADLeftApplication ::::: ");
                    }
                });
                brarovikInsertView.loadAd();
            }
        });
    }


    /**
     * 更多菜单：刷新、分享、添加到桌面
     */
    public void showPop(int type) {
        RefDialog mRefDialog = new RefDialog(BrarovikGameBoxDetailsActivity.this, type, true, null, null);
        mRefDialog.setBrarovikItemInter(new BrarovikItemInter() {
            @Override
            public void clickChild(final GameBoxBottomDialogVo vo) {
//               1:刷新  2:分享  3:添加到桌面
                switch (vo.getMark()) {
                    case "1":
                        if (mWebView != null) mWebView.reload();
                        break;
                    case "2":
                        String text = SDKUtil.getInstance().getShareMsg();
                        new ShareDialog(BrarovikGameBoxDetailsActivity.this, text).show();
                        break;
                    case "3":
                        //添加到桌面
                        new BrarovikAskDialog(BrarovikGameBoxDetailsActivity.this, "", mWebView).setBrarovikItemInter(new BrarovikInterface.onDialogAsk() {
                            @Override
                            public void setDetails() {
                                // The game id is the text before the first "|". For example,
                                // "123|abc" gives "123". An empty URL splits to one empty string,
                                // which leads to the maintenance toast.
                                String[] orderNum = vo.getUrl().split("\\|");
                                String gameId = "";
                                if (orderNum.length > 0) gameId = orderNum[0];
                                if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(SDKUtil.getInstance().getGameBoxUrl())) {
                                    nowUrl = SDKUtil.getInstance().getGameBoxUrl() + gameId;
                                    loadWebView(nowUrl);
                                } else {
                                    Toast.makeText(getApplicationContext(), "系统维护中", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();
                        new ShortCutUtil(BrarovikGameBoxDetailsActivity.this, player).createShortCut("云游世界", "1", new BrarovikInterface.onAddDesk() {
                            @Override
                            public void onSuccess() {
                            }
                        });
                        break;
                    default:
                        // Needs both an item path and a configured base URL; otherwise a toast is
                        // shown and nothing loads.
                        if (!TextUtils.isEmpty(vo.getUrl()) && !TextUtils.isEmpty(SDKUtil.getInstance().getGameBoxUrl())) {
                            nowUrl = SDKUtil.getInstance().getGameBoxUrl() + vo.getUrl();
                            loadWebView(nowUrl);
                        } else {
                            Toast.makeText(getApplicationContext(), "系统维护中", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        mRefDialog.show();
    }
}
