package com.landario.zuogongjiao.app.config;

import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;

/**
 * Settings of the older Java screens: the logged-in user (kept by LoginActivity in the
 * "user_login" preferences), the custom-bus base URL and a few process-wide flags.
 */
public class Config {

    /** Base of the custom-bus service; callers append "/path". */
    public static String normlUrl = "http://ebus.example/ebus-custom";

    /** SPUtils keys of the user's head and background image. */
    public static final String headImageUri = "headImageUri";
    public static final String backImageUri = "backImageUri";

    /** The city list was already fetched in this process. */
    public static boolean isRequestCity = false;
    /** The customer-service tab should open on the orders page. */
    public static boolean isjumpOrder = false;
    /** The chat service connection is to be (re)started. */
    public static boolean isConnectionSerice = false;
    /** The chartered-bus order list needs reloading. */
    public static boolean isPackBus = false;
    /** The carpool list needs reloading. */
    public static boolean isRePool = false;
    /** Location updates are wanted. */
    public static boolean locationFlag = true;

    public static String getUserId() {
        return LoginSpUtils.getString("userId_1", "");
    }

    public static String getUserName() {
        return LoginSpUtils.getString("screen_name", "");
    }

    public static String getKey() {
        return LoginSpUtils.getString("key", "");
    }

    public static void setLocationFlag(boolean flag) {
        locationFlag = flag;
    }
}
