// Stand-in for the Xiaomi MiMo SDK (com.miui.zeus.mimo.sdk, obfuscated internals): time units in milliseconds (b: a day, c: an hour).
package com.miui.zeus.mimo.sdk;

public class u7 {
    public static final long b = 24L * 60 * 60 * 1000;
    public static final long c = 60L * 60 * 1000;
}
