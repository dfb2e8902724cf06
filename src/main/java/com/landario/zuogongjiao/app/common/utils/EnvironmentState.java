/*
 * Reports whether external storage is mounted and its block size times block count comes to at
 * least one whole megabyte.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.os.Environment;
import android.os.StatFs;

public class EnvironmentState {
    /**
     * 检测SD是否存在
     */
    public static boolean isMediaMounted() {
        Boolean isMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isMounted) {
            StatFs statfs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long curRemainingSize = (long) statfs.getBlockSize() * (long)statfs.getBlockCount();
            long sd_free_size = curRemainingSize / (1024 * 1024);
            // The megabyte count is a truncated long, so comparing with 0.5 passes for any value
            // of 1 or more.
            if (sd_free_size > 0.5) {
                return true;
            }
        }
        return false;
    }
}
