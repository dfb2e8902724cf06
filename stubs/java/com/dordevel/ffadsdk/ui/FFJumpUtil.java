// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): opens the SDK's rewarded-video player. That player screen is not part of this build: the play fails at once (callback 5 to the ad).
package com.dordevel.ffadsdk.ui;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class FFJumpUtil {
    public static void jumpRewardVideo(Context context, String videoPath, String data, String iconText, String uuid, int type) {
        Intent intent = new Intent("FFRewardVideoAd");
        intent.putExtra("uuid", uuid);
        intent.putExtra("callback", 5);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
