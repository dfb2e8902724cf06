/*
 * Reads and writes string values in the private "user_login" SharedPreferences file through the
 * application context from UIUtils.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;

public class LoginSpUtils {

    /**
     * commit() writes to disk synchronously on the calling thread before returning.
     */
    public static void putString(String key, String value){
        UIUtils.getContext()
                .getSharedPreferences("user_login", Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }

    public static String getString(String key, String defValue){
        return UIUtils.getContext()
                .getSharedPreferences("user_login", Context.MODE_PRIVATE)
                .getString(key, defValue);
    }

    /**
     * Removes every key in "user_login", not only the keys written by putString.
     */
    public static void clear(){
        UIUtils.getContext()
                .getSharedPreferences("user_login", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }
}
