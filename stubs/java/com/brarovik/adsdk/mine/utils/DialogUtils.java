// Stand-in for the Brarovik ad and game-box SDK: a three-choice alert (title, two items, cancel).
package com.brarovik.adsdk.mine.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.brarovik.adsdk.commonsdk.BrarovikInterface;

public class DialogUtils {
    public static Dialog showAlertItem(Activity activity, String title, String item1, String item2,
                                       final BrarovikInterface.OnAlertClickListener listener) {
        final AlertDialog[] holder = new AlertDialog[1];
        holder[0] = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(new String[]{item1, item2}, (d, which) -> {
                    if (which == 0) listener.item1(holder[0]);
                    else listener.item2(holder[0]);
                })
                .setNegativeButton("取消", (d, w) -> listener.cancel())
                .create();
        holder[0].show();
        return holder[0];
    }
}
