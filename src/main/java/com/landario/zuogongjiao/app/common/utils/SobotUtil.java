/*
 * startSobotChat has an empty body, so calling it has no effect.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;

public class SobotUtil {

    public static void startSobotChat(Context context,  String info) {
    }

}
