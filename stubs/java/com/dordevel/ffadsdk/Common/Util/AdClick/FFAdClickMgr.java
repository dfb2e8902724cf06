// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): opens a brand ad's page in the browser.
package com.dordevel.ffadsdk.Common.Util.AdClick;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dordevel.ffadsdk.Common.Model.FFAdClickModel;

public class FFAdClickMgr {
    private static final FFAdClickMgr INSTANCE = new FFAdClickMgr();

    public static FFAdClickMgr getInstance() {
        return INSTANCE;
    }

    public void click(Context context, FFAdClickModel model, FFAdClickListener listener) {
        String url = model.getClickThrough();
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (listener != null) listener.onClick(url);
    }
}
