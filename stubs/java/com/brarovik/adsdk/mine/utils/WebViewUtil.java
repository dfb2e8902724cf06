// Stand-in for the Brarovik ad and game-box SDK: page helpers: tells the page about a tracked event, and turns a bitmap into Base64 PNG text.
package com.brarovik.adsdk.mine.utils;

import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;

public class WebViewUtil {
    public static void mdEvent(WebView webView, String eventId) {
        if (webView != null) webView.loadUrl("javascript:mdEvent('" + eventId + "')");
    }

    public static String imageToBase64(Bitmap bitmap) {
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
