// Stand-in for the Xiaomi MiMo SDK (com.miui.zeus.mimo.sdk, obfuscated internals): MD5 digests as lower-case hex.
package com.miui.zeus.mimo.sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class v7 {
    public static String a(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String a(String text) {
        return a(text.getBytes(StandardCharsets.UTF_8));
    }
}
