/*
 * Opens the address passed in the "url" extra in a WebView with JavaScript and DOM storage on,
 * file access off and caching bypassed. Any link the page follows stays inside the same view.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

public class RidingWebViewActivity extends BaseActivity {
    private WebView wbContent;
    private String mUrl;

    @Override
    public int getLayoutId() {

        return R.layout.activity_riding;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        initView();
    }

    /**
     * 初始化
     */
    protected void initView() {
        wbContent = (WebView) findViewById(R.id.wb_content);
        WebSettings settings = wbContent.getSettings();
        // Pinch zoom works but the on-screen zoom buttons are hidden; wide viewport plus overview
        // mode start the page zoomed out to fit the screen width.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // File access is off, both for the view and for pages loaded from file URLs.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // With no cache mode and the cache cleared, including disk files, each visit fetches the
        // page afresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbContent.clearCache(true);
        mUrl = getIntent().getStringExtra("url");
        wbContent.loadUrl(mUrl);
    }

    @Override
    protected void initListener() {
        wbContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading here stops the system from handing the link to
                // another app such as a browser.
                wbContent.loadUrl(url);// 使用当前WebView处理跳转
                return true;// true表示此事件在此处被处理，不需要再广播
            }
        });
        //处理该网页JS的对话框
        wbContent.setWebChromeClient(new WebChromeClient());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
