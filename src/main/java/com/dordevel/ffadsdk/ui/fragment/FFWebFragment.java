/*
 * Shows the jumpUrl passed in the launching Intent in a WebView under an optional title bar.
 * initData reads the extras, setupDataView inflates the layout and picks up the WebView only when
 * there is a URL, and onActivityCreated configures and loads it, so a null webView marks the
 * no-URL case for every later callback. Links that are not http or https are handed to other apps,
 * APK downloads go to FFAdDownMgr, and the page title fills the title bar. The WebView is cleared
 * and destroyed in onDestroyView, and onDestroy repeats that if it is still held.
 */
package com.dordevel.ffadsdk.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dordevel.ffadsdk.Common.Model.FFAdClickModel;
import com.dordevel.ffadsdk.Common.Util.AdClick.FFAdDownMgr;
import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.FFCore.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FFWebFragment extends FFAdBaseFragment {

    private WebView webView;
    private String jumpUrl;
    private boolean hideTitle;
    private TextView titleView;
    private TextView backTitle;
    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * jumpUrl is null if the extra is absent; hideTitle defaults to false, so the title bar shows
     * unless the extra asks otherwise.
     */
    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        jumpUrl = intent.getStringExtra("jumpUrl");
        hideTitle = intent.getBooleanExtra("hideTitle", false);
    }

    @Override
    protected View setupDataView() {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.activity_ffweb, null);
        // Looked up even when the bar is hidden, since onReceivedTitle writes to it either way.
        titleView = (TextView)v.findViewById(R.id.navi_title_view);
        // When hidden, backTitle is never bound and stays null.
        if (hideTitle) {
            v.findViewById(R.id.web_title).setVisibility(View.GONE);
        } else {
            backTitle = (TextView)v.findViewById(R.id.btn_navi_back_view);
            backTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });
        }

        // Without a URL webView stays null, which onActivityCreated, onResume, onPause and the
        // teardown methods check.
        if (TextUtils.isEmpty(jumpUrl)) {
            return v;
        }

        webView = v.findViewById(R.id.ff_ad_webview);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // no web view is set up when there is no url to load
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Safe browsing is switched off on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8");
        // On Android N and later, mixed HTTP content on HTTPS pages uses the compatibility mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Other schemes are offered to apps as a browsable VIEW intent; clearing component
                // and selector leaves the intent to resolve by its data alone, and returning true
                // keeps the WebView from loading the URL itself.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException err) {
                        // When no app handles the scheme, this one prefix is swallowed; any other
                        // scheme is left to the WebView by returning false.
                        if (url != null && url.startsWith("comifengnewsclient://")) {
                            return true;
                        } else {
                            return false;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                } else {
                    // http and https pages load inside the WebView.
                    return false;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, final String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    titleView.setText(title);
                }
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // A URL containing ".apk" anywhere, or the Android package MIME type, counts as an
                // APK; other downloads are ignored.
                if (url.contains(".apk") || "application/vnd.android.package-archive".equals(mimetype)) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("downurl", url).put("packagename", "");
                        FFAdDownMgr.getInstance().down(mActivity, new FFAdClickModel(obj), null);
                    } catch (JSONException e) {
                        FFAdLogger.e(e.getMessage());
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (Exception ee) {
                            FFAdLogger.e(ee.getMessage());
                        }
                    }
                }
            }
        });

        // Loaded last, after every client and listener is attached, so the first navigation
        // already goes through them.
        webView.loadUrl(jumpUrl);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Forwards the pause state so the WebView suspends and resumes its processing with the
        // fragment.
        if (webView != null) {
            webView.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }

    }

    @Override
    public void onDestroyView() {
        // Clears cache including disk files, history, form data and SSL choices, then destroys the
        // view; nulling it lets onDestroy skip the repeat.
        super.onDestroyView();
        // 清除缓存
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.clearSslPreferences();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroy() {
        // Runs the same teardown before super if onDestroyView did not already release the
        // WebView.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.clearSslPreferences();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
