package com.landario.zuogongjiao.app.common.utils;

import com.landario.zuogongjiao.app.wxapi.MD5;

/** Digests the older screens sign and compare with. */
public class EncryptUtils {

    /** MD5 of the text as 32 lower-case hex digits ("" if it can't be made). */
    public static String getMD5(String text) {
        return MD5.md5(text);
    }
}
