// Stand-in for the Brarovik ad and game-box SDK: the game-box menu (refresh, share, details with shortcut, and the other pages), shown as a list dialog.
package com.brarovik.adsdk.games.common;

import android.app.Activity;
import android.app.AlertDialog;

import com.brarovik.adsdk.configsdk.entity.BrarovikItemInter;
import com.brarovik.adsdk.model.GameBoxBottomDialogVo;

public class RefDialog {
    private static final String[] NAMES = {"刷新", "分享", "游戏详情"};
    private final Activity activity;
    private BrarovikItemInter itemInter;
    private AlertDialog dialog;

    public RefDialog(Activity activity, int type, boolean inBox, Object extra, Object other) {
        this.activity = activity;
    }

    public void setBrarovikItemInter(BrarovikItemInter itemInter) {
        this.itemInter = itemInter;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setItems(NAMES, (d, which) -> {
                    if (itemInter != null) itemInter.clickChild(new GameBoxBottomDialogVo(String.valueOf(which + 1), ""));
                })
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
