/*
 * A broadcast receiver that, for each broadcast it receives, creates a WeChat API instance and
 * registers the app id with it.
 */
package com.landario.zuogongjiao.app.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context,null);
        wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
    }
}
