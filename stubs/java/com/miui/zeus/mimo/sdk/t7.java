// Stand-in for the Xiaomi MiMo SDK (com.miui.zeus.mimo.sdk, obfuscated internals): runs the SDK's tasks on one background thread.
package com.miui.zeus.mimo.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class t7 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void a(Runnable task) {
        EXECUTOR.execute(task);
    }
}
