/*
 * Stores strings as UTF-8 files in the "ACache" folder under the app's cache directory, one file
 * per key, so values last across restarts. get hands out one shared instance per folder path. Its
 * synchronized put and getAsString then use that instance's lock, so reads and writes through it
 * don't overlap.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small string cache kept as files under the app's cache folder ("ACache"), one file a key,
 * so values live on across app starts.
 */
public class ACache {

    /**
     * Instances are keyed by folder path, so each get call for the same app returns the same
     * object and lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /**
     * This is synchronized on the class, so two threads can't each create an instance for the same
     * folder.
     */
    public static synchronized ACache get(Context context) {
        // The application context ties the folder to the app instead of to an Activity.
        File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the key's String.hashCode in decimal, so the key text itself never
        // reaches the file system.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        File f = file(key);
        // A null value deletes the key's file, and later reads return null.
        if (value == null) {
            f.delete();
            return;
        }
        // FileOutputStream truncates any earlier value before writing the new bytes.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.e("ACache", "put " + key + ": " + e);
        }
    }

    /** The stored value, or null. */
    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            // The buffer is sized to the file's length at open time.
            byte[] b = new byte[(int) f.length()];
            int n = 0;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full or the stream ends.
            while (n < b.length) {
                int r = in.read(b, n, b.length - n);
                // At an early end of stream, only the n bytes read are decoded.
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(b, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error is treated like a missing key.
            return null;
        }
    }
}
