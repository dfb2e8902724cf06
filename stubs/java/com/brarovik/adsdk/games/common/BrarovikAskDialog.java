// Stand-in for the Brarovik ad and game-box SDK: asks whether to open the game's details page.
package com.brarovik.adsdk.games.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;

import com.brarovik.adsdk.commonsdk.BrarovikInterface;

public class BrarovikAskDialog {
    private final Activity activity;
    private final String message;
    private BrarovikInterface.onDialogAsk listener;

    public BrarovikAskDialog(Activity activity, String message, WebView webView) {
        this.activity = activity;
        this.message = message;
    }

    public BrarovikAskDialog setBrarovikItemInter(BrarovikInterface.onDialogAsk listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("游戏详情")
                .setMessage(message)
                .setPositiveButton("查看", (d, w) -> {
                    if (listener != null) listener.setDetails();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
