/*
 * Computes an MD5 fingerprint of a string as 32 lowercase hex characters and returns null for
 * empty input. Long input is hashed in fixed-size character chunks fed to one digest.
 */
package com.vivo.healthservice.kit.utils;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DataSignUtil {
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static final String IGNORE_SIGN_KEY = "com.vivo.";

    private static final int FINGERPRINT_DATA_LENGTH_LIMIT = 8352;

    /**
     * When length exceeds the chunk limit, it is the number of leading characters hashed and must
     * not exceed data.length(), or substring throws. At or below the limit, the whole string is
     * hashed and length is ignored.
     */
    public static String getFingerprint(String data, int length) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            if (length > FINGERPRINT_DATA_LENGTH_LIMIT) {
                // This is ceiling division. For example, length 20000 gives times 2 and remainder
                // 3296, so times becomes 3 and the chunks are [0,8352), [8352,16704) and
                // [16704,20000).
                int times = length/FINGERPRINT_DATA_LENGTH_LIMIT;
                int remainder = length % FINGERPRINT_DATA_LENGTH_LIMIT;
                if (remainder != 0) {
                    times++;
                }
                for (int i=0;i<times;i++) {
                    int head = i*FINGERPRINT_DATA_LENGTH_LIMIT;
                    int end = head + FINGERPRINT_DATA_LENGTH_LIMIT;
                    if (end > length) {
                        String sub = data.substring(head, head + remainder);
                        messageDigest.update(sub.getBytes(StandardCharsets.UTF_8));
                    } else {
                        String sub = data.substring(head, end);
                        messageDigest.update(sub.getBytes(StandardCharsets.UTF_8));
                    }
                }
                return toHexString(messageDigest.digest());
            }
            return toHexString(messageDigest.digest(data.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // no process
        }
        return null;
    }

    private static String toHexString(byte[] digest_result) {
        StringBuilder builder = new StringBuilder(digest_result.length * 2);
        for (byte b : digest_result) {
            // Masking after the byte is sign-extended to int keeps only its nibbles, so byte -1
            // becomes "ff".
            builder.append(HEX_DIGITS[(0xf0 & b) >>> 4]);
            builder.append(HEX_DIGITS[0x0f & b]);
        }
        return builder.toString();
    }
}
