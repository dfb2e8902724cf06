package com.landario.zuogongjiao.app.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the older screens.
 */
public class FileUtils {

    /**
     * Copies source to the file at destPath (making its folders). An existing file is replaced
     * only when overwrite is set. Answers whether the copy was made.
     */
    public static boolean copy(File source, String destPath, boolean overwrite) {
        if (source == null || !source.isFile() || destPath == null) {
            return false;
        }
        File dest = new File(destPath);
        if (dest.exists() && !overwrite) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtil.e("copy failed: " + e.getMessage());
            return false;
        }
    }
}
