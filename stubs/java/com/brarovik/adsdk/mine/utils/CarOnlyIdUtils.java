// Stand-in for the Brarovik ad and game-box SDK: the device's own id for the SDK: made once and kept in the SDK's preferences.
package com.brarovik.adsdk.mine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CarOnlyIdUtils {
    public static synchronized String getOnlyID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("brarovik_sdk", Context.MODE_PRIVATE);
        String id = sp.getString("only_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("only_id", id).apply();
        }
        return id;
    }
}
