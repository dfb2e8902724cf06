// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): runs tasks on a small pool, higher priority first.
package com.dordevel.ffadsdk.Common.task.lib;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor implements Executor {
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
