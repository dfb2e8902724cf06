package com.landario.zuogongjiao.app.wxapi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digests: passwords are sent as Md5(password), WeChat pay signs with getMessageDigest.
 * The one MD5 of the Java screens (common.utils callers are pointed here too).
 */
public final class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5() {
    }

    /** 32 lower-case hex digits of the UTF-8 text's MD5, "" for null. */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        return getMessageDigest(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Same as md5: the password digest the server stores. */
    public static String Md5(String text) {
        return md5(text);
    }

    /** 32 lower-case hex digits of the bytes' MD5. */
    public static String getMessageDigest(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            char[] out = new char[d.length * 2];
            for (int i = 0; i < d.length; i++) {
                out[2 * i] = HEX[(d[i] >> 4) & 0xf];
                out[2 * i + 1] = HEX[d[i] & 0xf];
            }
            return new String(out);
        } catch (Exception e) {
            return "";
        }
    }
}
