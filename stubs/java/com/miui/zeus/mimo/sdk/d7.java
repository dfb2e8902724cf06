// Stand-in for the Xiaomi MiMo SDK (com.miui.zeus.mimo.sdk, obfuscated internals): the SDK's own version and its connect timeout (ms).
package com.miui.zeus.mimo.sdk;

public class d7 {
    public static final h7 a = new h7("1.0.0");
    public static final int g = 10000;
}
