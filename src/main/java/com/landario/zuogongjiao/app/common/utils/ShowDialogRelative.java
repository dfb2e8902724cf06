package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;
import android.widget.Toast;

/** Short notices to the user (network down, server error ...). */
public class ShowDialogRelative {

    public static void toastDialog(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastLongDialog(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
