package com.landario.zuogongjiao.app.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for the screens' polling jobs; shutdownNow stops it and the next job starts a new one. */
public class ThreadManagerUtil {
    private static ExecutorService single;

    public static synchronized void singleThreadExecutor(Runnable runnable) {
        if (single == null || single.isShutdown()) {
            single = Executors.newSingleThreadExecutor();
        }
        single.execute(runnable);
    }

    public static synchronized void shutdownNow() {
        if (single != null) {
            single.shutdownNow();
            single = null;
        }
    }
}
