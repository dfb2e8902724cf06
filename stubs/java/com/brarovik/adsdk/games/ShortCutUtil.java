// Stand-in for the Brarovik ad and game-box SDK: adds the game box to the launcher as a pinned shortcut, where the launcher supports it.
package com.brarovik.adsdk.games;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.brarovik.adsdk.commonsdk.BrarovikInterface;
import com.brarovik.adsdk.games.common.BrarovikCameActivity;

public class ShortCutUtil {
    private final Activity activity;
    private final String player;

    public ShortCutUtil(Activity activity, String player) {
        this.activity = activity;
        this.player = player;
    }

    public void createShortCut(String name, String id, BrarovikInterface.onAddDesk listener) {
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        if (manager == null || !manager.isRequestPinShortcutSupported()) return;
        Intent intent = new Intent(activity, BrarovikCameActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("player", player);
        ShortcutInfo info = new ShortcutInfo.Builder(activity, "brarovik_" + id)
                .setShortLabel(name)
                .setIcon(Icon.createWithResource(activity, activity.getApplicationInfo().icon))
                .setIntent(intent)
                .build();
        if (manager.requestPinShortcut(info, null) && listener != null) {
            listener.onSuccess();
        }
    }
}
