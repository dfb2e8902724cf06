// Stand-in for the Brarovik ad and game-box SDK: shares the game's share text through the system chooser.
package com.brarovik.adsdk.games.common;

import android.app.Activity;
import android.content.Intent;

public class ShareDialog {
    private final Activity activity;
    private final String text;

    public ShareDialog(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void show() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, "分享"));
    }
}
