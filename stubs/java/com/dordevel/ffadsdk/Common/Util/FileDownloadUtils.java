// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): asks before downloading off Wi-Fi; OK answers with the dialog_ok id.
package com.dordevel.ffadsdk.Common.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dordevel.ffadsdk.FFCore.R;

public class FileDownloadUtils {
    public static void showNetWorkNotWifiDialog(Context context, final DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage("当前不是Wi-Fi网络，确定下载吗？")
                .setPositiveButton("下载", (d, w) -> listener.onClick(d, R.id.dialog_ok))
                .setNegativeButton("取消", null)
                .show();
    }
}
