/*
 * Shows toasts of short or long length.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a short toast, the same as showShortToast.
     */
    public static void showToast(Context context, String msg) {
        showShortToast(context, msg);
    }
}
