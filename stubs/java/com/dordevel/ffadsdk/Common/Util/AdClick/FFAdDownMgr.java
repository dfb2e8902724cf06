// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): app downloads from ads: hands the link to the system.
package com.dordevel.ffadsdk.Common.Util.AdClick;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dordevel.ffadsdk.Common.Model.FFAdClickModel;

public class FFAdDownMgr {
    private static final FFAdDownMgr INSTANCE = new FFAdDownMgr();
    private boolean alertNoWifi = true;

    public static FFAdDownMgr getInstance() {
        return INSTANCE;
    }

    public void setAlertNoWifi(boolean alert) {
        this.alertNoWifi = alert;
    }

    public void down(Context context, FFAdClickModel model, FFAdClickListener listener) {
        String url = model.getDownUrl();
        if (TextUtils.isEmpty(url)) return;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (listener != null) listener.onClick(url);
    }
}
