/*
 * Displays an external survey page in a WebView inside the fragment, with a progress bar that
 * follows page loading. initData configures the WebView, starts the load and then attaches the
 * clients that drive the bar and keep followed links inside the same WebView. lazyLoad and
 * stopLoad do nothing, so the page loads only once, when the data is first set up.
 */
package com.landario.zuogongjiao.app.module.customerservice;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseFragment;

public class SurveyFragment extends BaseFragment {

    WebView wbContent;
    private ProgressBar mBar;

    @Override
    public void initData(Bundle savedInstanceState) {
        View rootView = getView();
        // getView() must already return the inflated root, so this runs after the fragment's view
        // exists; both ids belong to the fragment_survey layout.
        wbContent = (WebView) rootView.findViewById(R.id.wb_content);
        mBar = (ProgressBar) rootView.findViewById(R.id.myProgressBar);
        WebSettings webSettings = wbContent.getSettings();
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // The wide viewport together with overview mode scales the page to the screen width; with
        // built-in zoom on and the on-screen controls hidden, only pinch zoom remains.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Every load goes to the network without reading the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbContent.loadUrl("https://sojump.com/m/15932783.aspx");
        initListener();
    }

    private void initListener() {
        wbContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value, for example 40 after a link is
                // followed, shows the bar again and sets it to 40.
                if (newProgress == 100) {
                    mBar.setVisibility(View.GONE);
                } else {
                    if (mBar.getVisibility() == View.GONE)
                        mBar.setVisibility(View.VISIBLE);
                    mBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });


        wbContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 仍然在本webview中显示界面
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey;
    }
}
