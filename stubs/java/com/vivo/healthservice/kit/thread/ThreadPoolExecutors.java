/* Stand-in for vivo Health Kit: the kit's background thread pool. */
package com.vivo.healthservice.kit.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolExecutors {
    private static final ThreadPoolExecutors INSTANCE = new ThreadPoolExecutors();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "healthkit");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPoolExecutors() {
    }

    public static ThreadPoolExecutors getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
