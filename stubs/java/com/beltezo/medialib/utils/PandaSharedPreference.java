// Stand-in for the Beltezo media SDK (Panda): the SDK's cache, kept in one SharedPreferences file.
package com.beltezo.medialib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PandaSharedPreference {
    private static PandaSharedPreference instance;
    private static SharedPreferences preferences;

    public static PandaSharedPreference getInstance(Context context, String name) {
        if (instance == null) {
            preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            instance = new PandaSharedPreference();
        }
        return instance;
    }

    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : String.valueOf(value));
        editor.apply();
    }

    public static Object getData(String key, Object defValue) {
        if (preferences == null) return defValue;
        if (defValue instanceof Integer) return preferences.getInt(key, (Integer) defValue);
        if (defValue instanceof Boolean) return preferences.getBoolean(key, (Boolean) defValue);
        if (defValue instanceof Long) return preferences.getLong(key, (Long) defValue);
        if (defValue instanceof Float) return preferences.getFloat(key, (Float) defValue);
        return preferences.getString(key, (String) defValue);
    }
}
