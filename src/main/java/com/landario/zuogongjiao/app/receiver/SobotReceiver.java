/*
 * Receives broadcasts but ignores each intent, since onReceive has an empty body.
 */
package com.landario.zuogongjiao.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SobotReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
