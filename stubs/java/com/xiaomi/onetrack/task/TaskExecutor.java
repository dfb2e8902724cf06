// Stand-in for Xiaomi OneTrack (analytics): runs the SDK's tasks on one background thread.
package com.xiaomi.onetrack.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
