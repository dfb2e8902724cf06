/*
 * Stores and reads typed settings in the private "config" SharedPreferences file. Every call
 * reopens it through UIUtils.getContext().
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in one SharedPreferences file ("config").
 */
public class SPUtils {

    private static final String FILE = "config";

    private static SharedPreferences sp() {
        return UIUtils.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // commit writes to disk before returning, on the calling thread; each put here works the
        // same way.
        sp().edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        // Returns defValue when the key is absent. SharedPreferences throws ClassCastException if
        // the key holds another type, and that applies to every getter.
        return sp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }
}
