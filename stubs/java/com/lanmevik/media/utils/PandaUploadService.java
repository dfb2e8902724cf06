// Stand-in for the Lanmevik media SDK (Panda): the launch report service. The SDK's statistics server is not rebuilt: the report
// time is kept, nothing is sent, and the service stops.
package com.lanmevik.media.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PandaUploadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PandaSharedPreference.getInstance(this, com.lanmevik.media.common.YTDictionarys.SP_NAME);
        PandaSharedPreference.putData("LASTREQUESTTIME", System.currentTimeMillis());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
