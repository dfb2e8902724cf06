/*
 * Copies the stream in 4 KB chunks into an in-memory buffer and decodes the whole buffer only at
 * the end, so a multi-byte UTF-8 character split across two chunks still decodes correctly.
 */
package com.landario.zuogongjiao.app.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text resource (UTF-8) whole; closes the stream. An unreadable stream gives "".
 */
public class TxtReaderUtils {

    public static String getString(InputStream inputStream) {
        if (inputStream == null) {
            return "";
        }
        // Try-with-resources closes the caller's stream on success and on failure; a failure
        // partway through discards what was read and returns "" rather than partial text.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
