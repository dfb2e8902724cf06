/*
 * Shows a web page in a WebView with a title bar, a share entry, an optional code scanner, and a
 * hidden panel for picking a trip's start and end points. The URL, title, type and jumpType come
 * from the launching intent. The WebChromeClient and WebViewClient set up in initListener track
 * progress and errors and route links by scheme. They also hand file-chooser and geolocation
 * requests to pickers and dialogs. onActivityResult collects the results of the point pickers, the
 * scanner and the image chooser. Every exit goes through the overridden finish, which may open a
 * start screen when jumpType is "1".
 */
package com.landario.zuogongjiao.app.module.find;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.FileUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.MapSelectPointActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.SearchActivity;
import com.landario.zuogongjiao.app.module.firstinto.LocationActivity;
import com.landario.zuogongjiao.app.module.firstinto.MainActivity;
import com.landario.zuogongjiao.app.module.firstinto.PermissionDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class NewsDetialActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_location)
    ImageView mIvLocation;

    @BindView(R.id.iv_map)
    ImageView mIvMap;
    /**
     * Looked up by id in initView rather than bound by ButterKnife, so these are null until
     * initView has run.
     */
    private WebView wbContent;
    private TextView mTvAppTitle;
    private RelativeLayout mNewsIvNofind;
    private TextView mNewsTvNofind;
    private ProgressBar mBar;
    /**
     * Start URL from the intent. The retry panel reloads it, and sharing falls back to it when no
     * page has finished loading.
     */
    private String mUrl;

    @BindView(R.id.rl_title_map)
    RelativeLayout mRl_title_map;
    @BindView(R.id.detial_re_transfer)
    RelativeLayout mDetialReTransfer;
    @BindView(R.id.travel_tv_mylocation)
    TextView mTravelTvMylocation;
    @BindView(R.id.travel_tv_togo)
    TextView mTravelTvTogo;
    /**
     * Request codes for the two point pickers. onActivityResult switches on them, so they must
     * stay distinct from REQUEST_CODE and FILE_CHOOSER_RESULT_CODE.
     */
    private final int START_CODE = 10;// 起点搜索类型
    private final int END_CODE = 20;// 终点搜索类型

    /**
     * Trip endpoints held as strings, with empty meaning unset. setData returns them only once all
     * six are non-empty.
     */
    private String mStartAddress = "";
    private String mStartLng = "";
    private String mStartLat = "";
    private String mEndAddress = "";
    private String mEndLng = "";
    private String mEndLat = "";

    /**
     * Request code for the scanner started from iv_scan or from the permission-granted callback.
     */
    private final int REQUEST_CODE = 1000;

    /**
     * Read from the intent in initView. When it equals "1", finish opens a start screen before
     * closing.
     */
    private String jumpType;
    private final int FILE_CHOOSER_RESULT_CODE = 1002;
    /**
     * Image source found under a long press. url2bitmap reads it on a worker thread.
     */
    private String picUrl;
    /**
     * Pending WebView file callbacks. The single-Uri one is filled by the legacy openFileChooser
     * overloads and the array one by onShowFileChooser. Each is nulled once answered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private WebChromeClient.FileChooserParams fileChooserParams;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Camera is the only permission checked before the scanner opens, and it is requested under
     * code 100.
     */
    static String[] permissionList = new String[]{Manifest.permission.CAMERA};
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    /**
     * Retry and back state. Set by the first tap on the error panel, so the next back press closes
     * the screen instead of going back in history. Cleared by the second tap, which goes back.
     */
    boolean falg = false;
    /**
     * Explanation popup shown while the camera request is pending. Both permission callbacks
     * dismiss it.
     */
    private PermissionDialog permissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes the listed ids to onClick.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key always closes the screen without walking the WebView history,
        // unlike back_btn.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Built before the views so iv_scan can show it at any time.
        permissionDialog = new PermissionDialog(NewsDetialActivity.this, "坐公交请求获取相机权限", "点击下面弹窗中的授权可以拍照");
        // initView must run first, because initData writes the title into mTvAppTitle, which
        // initView looks up.
        initView();
        initData();
    }

    protected void initView() {
        mTvAppTitle = (TextView) findViewById(R.id.tv_bus_title);
        wbContent = (WebView) findViewById(R.id.wb_content);
        mBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mNewsIvNofind = (RelativeLayout) findViewById(R.id.news_iv_nofind);
        mNewsTvNofind = (TextView) findViewById(R.id.news_tv_nofind);
        final ImageView mapBtn = (ImageView) findViewById(R.id.map_btn);
        String type = getIntent().getStringExtra("type");

        String currentCityName = SPUtils.getString("SelectCityName", "");
        // The scan button appears only when type is "1" and the saved city name matches that exact
        // string. Otherwise it stays hidden.
        if ("1".equals(type)&&"邯郸".equals(currentCityName)) {
            iv_scan.setVisibility(View.VISIBLE);
        } else {
            iv_scan.setVisibility(View.GONE);
        }
        // For these two titles the share entry and its icon are hidden. Every other title shows
        // them with the share image.
        if ("职工配餐".equals(getIntent().getStringExtra("title"))||"苏宁易购".equals(getIntent().getStringExtra("title"))){
            mRl_title_map.setVisibility(View.GONE);
            mapBtn.setVisibility(View.GONE);
        }else {
            mRl_title_map.setVisibility(View.VISIBLE);
            mapBtn.setImageResource(R.drawable.nav_button_share_default);
            mapBtn.setVisibility(View.VISIBLE);
        }
        // Zoom, wide viewport and overview mode let desktop-width pages fit the screen. JavaScript
        // and DOM storage are needed for the page and for javaMethod.
        WebSettings settings = wbContent.getSettings();
        settings.setSupportZoom(true);          //支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);      //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // No-cache mode combined with clearCache(true) below means each visit fetches the page
        // again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Mixed-content modes exist only from API 21, so older devices keep the default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wbContent.clearCache(true);
        JavaScriptInterface jsi = new JavaScriptInterface(this);
        // The page reaches the bridge as javaMethod, for example by calling
        // javaMethod.closeActivity().
        wbContent.addJavascriptInterface(jsi, "javaMethod");
        mUrl = getIntent().getStringExtra("url");
        jumpType = getIntent().getStringExtra("jumpType");
        wbContent.loadUrl(mUrl);
    }

    public class JavaScriptInterface {

        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Called by the page after a successful booking. It shows a toast and closes the screen
         * through the overridden finish.
         */
        @JavascriptInterface
        public void closeActivity() {
            ToastUtils.showShortToast(context, "预约成功");
            finish();
        }

    }

    protected void initData() {
        String title = getIntent().getStringExtra("title");
        mTvAppTitle.setText(title);
        // For the three travel-query titles the map and location icons are hidden, and the start
        // label is filled from the saved current position, or a failure text if none is stored.
        // The transfer panel is hidden in both branches.
        if (title.equals("火车查询") || title.equals("汽车查询") || title.equals("航班查询")) {
            mDetialReTransfer.setVisibility(View.GONE);
            mIvLocation.setVisibility(View.GONE);
            mIvMap.setVisibility(View.GONE);
            mStartLat = SPUtils.getString("CurrentLatitude", "");
            mStartLng = SPUtils.getString("CurrentLongitude", "");
            mStartAddress = SPUtils.getString("CurrentPosition", "");
            if (!TextUtils.isEmpty(mStartAddress)) {
                mTravelTvMylocation.setText("当前位置（" + mStartAddress + "）");
            } else {
                mTravelTvMylocation.setText("定位失败");
            }
        } else {
            mDetialReTransfer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Older WebView versions call the three openFileChooser overloads, and newer ones call
        // onShowFileChooser. Each stores its callback and opens the same image picker.
        wbContent.setWebChromeClient(new WebChromeClient() {

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                selectImage();
            }

            public void openFileChooser(ValueCallback uploadMsg, String AcceptType) {
                uploadMessage = uploadMsg;
                selectImage();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                uploadMessage = uploadMsg;
                selectImage();
            }

            // Returning true promises that uploadMessageAboveL will be answered later, which
            // onActivityResultAboveL does.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                selectImage();
                return true;
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the final URL is kept in endUrl for sharing and the bar is hidden. Below
                // 100 the bar is shown again if needed and advanced.
                if (newProgress == 100) {
                    // 网页加载完成
                    endUrl = view.getUrl();
                    mBar.setVisibility(View.GONE);
                } else {
                    // 加载中
					// 0-100

                    if (View.GONE == mBar.getVisibility()) {
                        mBar.setVisibility(View.VISIBLE);
                    }
                    mBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            // Asks the user before a page may read the location, showing the requesting origin.
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                //设置地理位置权限
                new AlertDialog.Builder(NewsDetialActivity.this)
                        .setMessage(origin + " 请求获取您的位置")
                        .setCancelable(false)
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Passing false as the last argument means the choice is not
                                // remembered, so the page prompts again on the next request.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // Handles load failures, certificate errors and link routing.
        wbContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error swaps the WebView for the retry panel. Tapping the panel runs the
                // news_iv_nofind case.
                mNewsIvNofind.setVisibility(View.VISIBLE);
                wbContent.setVisibility(View.GONE);
                // -2 is WebViewClient.ERROR_HOST_LOOKUP, so it gets the no-network text. All other
                // codes get the generic retry text.
                if (errorCode == -2) {
                    mNewsTvNofind.setText("没有网络，请开启网络后点击空白处重试");
                } else {
                    mNewsTvNofind.setText("请点击空白处重试");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the resource that failed the certificate check instead of
                // loading it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Plain http or https links load in place unless they end in .apk. An .apk link
                // falls through to the external-intent branch.
                if ((url.startsWith("http:") || url.startsWith("https:")) && !url.endsWith(".apk")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (url.startsWith("itms-services:")) {

                    // itms-services links are consumed without loading anything.
                    return true;

                } else if (url.contains("https://wx.tenpay.com")){
                    // Links containing the payment host are loaded again with a Referer header and
                    // then consumed.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://www.microsale.cn");
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else {//处理各式各样的连接
                    // Any other scheme is handed to whatever app handles ACTION_VIEW. If none
                    // exists, startActivity throws and the default handling applies.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                }

            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                // Logs the URL of every resource the page requests.
                LogUtil.e(s);
                super.onLoadResource(webView, s);
            }
        });

        //对web页面的长按点击事件进行处理
        wbContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saving needs both storage permissions. Without them only a toast is shown.
                if (AndPermission.hasPermission(NewsDetialActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Only IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE hits are saved. getExtra then
                    // holds the image source.
                    final WebView.HitTestResult hitTestResult = wbContent.getHitTestResult();
                    //判断是否是图片类型
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                            || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //得到包含图片路径的属性值
                        picUrl = (hitTestResult.getExtra());
                        // Runs on a worker thread because url2bitmap blocks on the Glide download.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                url2bitmap(picUrl);
                            }
                        }).start();
                    }
                } else {
                    NewsDetialActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(NewsDetialActivity.this, "请先开启存储权限");
                        }
                    });
                }
                // Returning false leaves the long press unconsumed, so the WebView's own handling
                // still runs.
                return false;
            }
        });

    }


    /**
     * Opens a chooser limited to images. The result returns under FILE_CHOOSER_RESULT_CODE.
     * Without storage permission only a toast is shown.
     */
    private void selectImage() {
        if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            NewsDetialActivity.this.startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
        } else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast(NewsDetialActivity.this, "请先开启存储权限");
                }
            });
        }
    }

    /**
     * Posted to the UI thread because url2bitmap runs on a worker thread. The scan broadcast makes
     * the new file visible to gallery apps.
     */
    private void onSaveSuccess(final File file) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //一定要加入这条广播
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The data argument is not read. The source comes from picUrl. Every failure, including a
     * failed copy, ends in the failure toast.
     */
    public void url2bitmap(String data) {
        try {
            // An image with a web address is downloaded as GlideUtils does; an inline one is base64.
            File web = isWebUrl(picUrl) ? Glide.with(context).load(picUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get() : null;
            // For a web image the byte array stays empty. For an inline image the first 22
            // characters are dropped and the rest is base64-decoded.
            byte[] bytes = web != null ? new byte[0] : Base64.decode(new StringBuilder(picUrl).delete(0, 22)
                    .toString(), Base64.DEFAULT);
            for (int i = 0; i < bytes.length; ++i) {
                if (bytes[i] < 0) {
                    bytes[i] += 256;
                }
            }
            // mkdir creates only this one folder under external storage.
            File dir = new File(Environment.getExternalStorageDirectory(), "相册名称");
            if (!dir.exists()) {
                dir.mkdir();
            }
            // A millisecond timestamp names the file, so repeated saves get distinct names.
            final File file = new File(dir, System.currentTimeMillis() + ".png");
            OutputStream out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            out.close();
            // For a web image the downloaded file is copied over the empty file just written. A
            // false result from the copy is turned into an exception.
            if (web != null && !FileUtils.copy(web, file.getPath(), true)) {
                throw new IOException("image not copied");
            }
            onSaveSuccess(file);
        } catch (Exception e) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }






    @Override
    @OnClick({R.id.back_btn, R.id.news_iv_nofind, R.id.iv_scan, R.id.end_location, R.id.reverse_btn, R.id.rl_title_map, R.id.start_location, R.id.iv_map,R.id.iv_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Goes back in the page history when possible, unless the retry panel has just
                // reloaded the start URL. In that case, and when there is no history, the screen
                // closes.
                if (wbContent.canGoBack()) {
                    if (falg){
                        finish();
                    }else {
                        wbContent.goBack();
                    }

                } else {
                    finish();
                }
                break;
            case R.id.iv_scan:
                // Without camera access, the explanation popup is shown and the permission is
                // requested under code 100. The scanner opens from onRequestPermissionsResult.
                if (!EasyPermissions.hasPermissions(this,permissionList)){
                    new XPopup.Builder(this)
                            .popupAnimation(PopupAnimation.TranslateFromTop)
                            .asCustom(permissionDialog)
                            .show();
                    AndPermission.with(this)
                            .requestCode(100)
                            .permission(permissionList)
                            .send();

                }else {
                    startActivityForResult(new Intent(this,MyCaptureActivity.class),REQUEST_CODE);
                }
                break;
            case R.id.news_iv_nofind:
                // Taps on the retry panel alternate. The first reloads mUrl and sets falg, and the
                // next goes back and clears it.
                mNewsIvNofind.setVisibility(View.GONE);
                wbContent.setVisibility(View.VISIBLE);
                if (!falg){
                    wbContent.loadUrl(mUrl);
                    falg = true;
                }else {
                    wbContent.goBack();
                    falg = false;
                }
                break;
            case R.id.reverse_btn:
                // Swaps the endpoints, then returns them at once if all six values are set.
                changeOver();
                setData();
                break;
            case R.id.rl_title_map:
                //跳到web分享界面
                Intent intent = new Intent(UIUtils.getContext(), ShareDialogActivity.class);
                // Shares the last fully loaded URL, or the start URL if no page has reached 100%
                // yet.
                if (TextUtils.isEmpty(endUrl)){
                    intent.putExtra("url",mUrl);
                }else {
                    intent.putExtra("url",endUrl);
                }
                intent.putExtra("title",getIntent().getStringExtra("title"));
                startActivity(intent);
                break;
            case R.id.start_location:
                Intent intent1 = new Intent(UIUtils.getContext(), SearchActivity.class);
                // Type 3 and the current label are passed to the search screen. Its result arrives
                // under START_CODE.
                intent1.putExtra("type", 3);
                String name1 = mTravelTvMylocation.getText().toString().trim();
                if (!TextUtils.isEmpty(name1)) {
                    intent1.putExtra("siteName", name1);
                }
                startActivityForResult(intent1, START_CODE);
                break;
            case R.id.end_location:
                Intent intent5 = new Intent(UIUtils.getContext(), SearchActivity.class);
                intent5.putExtra("type", 3);
                String name2 = mTravelTvTogo.getText().toString().trim();
                if (!TextUtils.isEmpty(name2)) {
                    intent5.putExtra("siteName", name2);
                }
                startActivityForResult(intent5, END_CODE);
                break;
            // Resets the start point to the saved current position, the same way initData does for
            // the travel titles.
            case R.id.iv_location:
                mStartLat = SPUtils.getString("CurrentLatitude", "");
                mStartLng = SPUtils.getString("CurrentLongitude", "");
                mStartAddress = SPUtils.getString("CurrentPosition", "");
                if (!TextUtils.isEmpty(mStartAddress)) {
                    mTravelTvMylocation.setText("当前位置（" + mStartAddress + "）");
                } else {
                    mTravelTvMylocation.setText("定位失败");
                }
                break;
            case R.id.iv_map:
                // Opens the map picker centred on the current end point. The result reuses
                // END_CODE, so it updates the end fields.
                Intent intent6 = new Intent(UIUtils.getContext(), MapSelectPointActivity.class);
                intent6.putExtra("lat", mEndLat);
                intent6.putExtra("lng", mEndLng);
                intent6.putExtra("name", mEndAddress);
                startActivityForResult(intent6, END_CODE);
                break;
        }
    }

    /**
     * Denial of request 100 only closes the explanation popup.
     */
    @PermissionNo(100)
    public void syaNo() {
        permissionDialog.dismiss();
    }

    /**
     * Also marked as the AndPermission grant callback. In either path the scanner opens only for
     * code 100 with the first result granted.
     */
    @Override
    @PermissionYes(100)
    public void onRequestPermissionsResult(int permission, String[] permissions, int[] grantResults){
        permissionDialog.dismiss();
        // 申请权限成功。
        if ( permission == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            startActivityForResult(new Intent(this,MyCaptureActivity.class),REQUEST_CODE);
        }
    }

    /**
     * Closes the screen only when both endpoints are complete. The six values go back on this
     * activity's own intent with result code 0.
     */
    private void setData() {
        if (!TextUtils.isEmpty(mStartAddress) && !TextUtils.isEmpty(mStartLng) && !TextUtils.isEmpty(mStartLat) && !TextUtils.isEmpty(mEndAddress)
                && !TextUtils.isEmpty(mEndLng) && !TextUtils.isEmpty(mEndLat)) {
            Bundle bundle = new Bundle();
            bundle.putString("startAddress", mStartAddress);
            bundle.putString("startLng", mStartLng);
            bundle.putString("startLat", mStartLat);

            bundle.putString("endAddress", mEndAddress);
            bundle.putString("endLng", mEndLng);
            bundle.putString("endLat", mEndLat);
            setResult(0, getIntent().putExtras(bundle));
            finish();
        }
    }

    /**
     * Last URL that finished loading, set in onProgressChanged and read by the share action.
     */
    private String endUrl;

    // 处理选点、扫码及文件选择的返回数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers reply with result code 0, so their data is read in this branch. A chooser
        // cancelled here still answers its pending callback, with null.
        if (resultCode == 0) {
            switch (requestCode) {
                case START_CODE:
                    if (data != null) {
                        Bundle extras = data.getExtras();

                        // A cancelled start pick changes nothing and does not try setData.
                        if (!extras.getBoolean("isCancle", false)) {
                            mStartAddress = extras.getString("name");
                            mStartLng = extras.getString("lng");
                            mStartLat = extras.getString("lat");
                            mTravelTvMylocation.setText(mStartAddress);
                            setData();
                        }
                    }
                    break;

                case END_CODE:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        // Sets the end point. A cancel marked isdelete clears it, and a plain
                        // cancel keeps it. setData is tried in every case.
                        if (!extras.getBoolean("isCancle", false)) {
                            mEndAddress = extras.getString("name");
                            mEndLng = extras.getString("lng");
                            mEndLat = extras.getString("lat");
                            mTravelTvTogo.setText(mEndAddress);
                        } else {
                            if (extras.getBoolean("isdelete", false)) {
                                mTravelTvTogo.setText("");
                                mEndAddress = "";
                                mEndLng = "";
                                mEndLat = "";
                            }
                        }
                        setData();
                    }
                    break;
                case REQUEST_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String str = bundle.getString("result_string");
                        // Scanned text is loaded only when its scheme is http or https. Other
                        // results are ignored.
                        if (isWebUrl(str)) {
                            wbContent.loadUrl(str);
                        }
                    }
                    break;
                case FILE_CHOOSER_RESULT_CODE:
                    // With result code 0, onActivityResultAboveL delivers null, since it fills
                    // results only for RESULT_OK.
                    if (uploadMessageAboveL != null) {
                        onActivityResultAboveL(requestCode, resultCode, data);
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    break;
            }
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FILE_CHOOSER_RESULT_CODE:
                    // Returns early when no file callback is pending. The single-Uri path gets the
                    // picked Uri, or null if there is no data.
                    if (null == this.uploadMessage && null == uploadMessageAboveL) return;
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    if (uploadMessageAboveL != null) {
                        onActivityResultAboveL(requestCode, resultCode, data);
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    }
                    break;
            }
        }
    }

    /**
     * Case-insensitive scheme check on the trimmed text. A string whose scheme is "HTTPS" passes,
     * while a "file" scheme, no scheme, null or empty input returns false.
     */
    private boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Builds the Uri array for the array callback, then answers and clears it. Anything other than
     * RESULT_OK delivers null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple picks arrive as ClipData. For example, two images give an array of
                // length 2.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array with a one-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detial;
    }


    /**
     * Alternates between 0 and 1 on each swap. Both branches of changeOver perform the same swap.
     */
    private int Changefalg = 0;// 始终标记

    /**
     * 交换位置
     */
    private void changeOver() {
        // A swap happens only when the end point is fully set. The start may be empty, and after
        // swapping it becomes the end.
        if (TextUtils.isEmpty(mEndAddress) || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {
            return;
        }

        if (Changefalg == 0) {
            change();
            Changefalg = 1;
        } else {
            change();
            Changefalg = 0;
        }
        mTravelTvMylocation.setText(mStartAddress);
        mTravelTvTogo.setText(mEndAddress);
    }

    /**
     * Exchanges address, latitude and longitude through temporaries, so all three move together.
     */
    private void change() {
        String temp_add = mStartAddress;
        String temp_lat = mStartLat;
        String temp_lng = mStartLng;

        mStartAddress = mEndAddress;
        mStartLat = mEndLat;
        mStartLng = mEndLng;

        mEndAddress = temp_add;
        mEndLat = temp_lat;
        mEndLng = temp_lng;
    }

    /**
     * finish方法，jumpType为1时先跳转到首页或定位界面
     */
    @Override
    public void finish() {
        // If a city code is saved, HomeActivity opens when home_type is "1" and MainActivity opens
        // otherwise. With no city code, LocationActivity opens. The back key, back_btn, setData
        // and the page's closeActivity all end here.
        if ("1".equals(jumpType)) {
            Intent intent = null;
            String CityCodeStr = SPUtils.getString("CityCode", "");
            if (!TextUtils.isEmpty(CityCodeStr)) {
                if ("1".equals(SPUtils.getString("home_type", "0"))) {
                    intent = new Intent(this, HomeActivity.class);
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            } else {
                intent = new Intent(this, LocationActivity.class);
            }
            startActivity(intent);
        }
        super.finish();
    }
}
