// Stand-in for the Xiaomi MiMo SDK (com.miui.zeus.mimo.sdk, obfuscated internals): the device's ids. The id services are device services, absent here, so every id is empty.
package com.miui.zeus.mimo.sdk;

public class r7 {
    public static String a() {
        return "";
    }

    public static String b() {
        return "";
    }

    public static String c() {
        return "";
    }

    public static String d() {
        return "";
    }

    public static String f() {
        return "";
    }
}
