/*
 * Wraps a fragment in a minimal HTML page and loads it into a WebView as UTF-8 data.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.webkit.WebView;

/**
 * Shows an HTML fragment (e.g. a help answer) in a WebView.
 */
public class WebViewUtils {

    public static void loadWebView(String html, WebView webView) {
        if (webView == null) {
            return;
        }
        String body = html == null ? "" : html;
        // A null fragment renders an empty page; the viewport tag fits the page to the device
        // width, and the img rule shrinks wide images to the page width while keeping their aspect
        // ratio.
        webView.loadDataWithBaseURL(null,
                "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                        + "<style>img{max-width:100%;height:auto}</style></head><body>" + body + "</body></html>",
                "text/html", "utf-8", null);
    }
}
