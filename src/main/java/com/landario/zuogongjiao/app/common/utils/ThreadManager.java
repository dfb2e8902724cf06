/*
 * Keeps one fixed thread pool and one scheduled pool in static fields. Each is created on first
 * use or after shutdown, and both are shared by every caller. shutdownNow stops both pools and
 * clears the fields, so the next submission creates fresh ones.
 */
package com.landario.zuogongjiao.app.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class ThreadManager {

    private static ExecutorService sService;

    private static ScheduledExecutorService sScheduledThreadPool;

    /**
     * count applies only when a pool is created. Later calls reuse the existing pool whatever
     * count they pass.
     */
    public synchronized static void newFixedThreadPool(Runnable run, int count) {
        if (sService == null || sService.isShutdown()) {
            sService = Executors.newFixedThreadPool(count);
        }
        sService.execute(run);
    }

    public static void shutdownNow() {
        if (sService != null && !sService.isShutdown()) {
            sService.shutdownNow();
            // Cleared so the next submission builds a new pool and does not reuse the stopped one.
            sService = null;
        }
        if (sScheduledThreadPool != null && !sScheduledThreadPool.isShutdown()) {
            sScheduledThreadPool.shutdownNow();
            sScheduledThreadPool = null;
        }
    }

    /**
     * 周期任务，立即开始，每15秒执行一次
     */
    public synchronized static void newScheduledThreadPool(Runnable run, int count) {
        if (sScheduledThreadPool == null || sScheduledThreadPool.isShutdown()) {
            sScheduledThreadPool = Executors.newScheduledThreadPool(count);
        }
        // Under scheduleAtFixedRate, if one run of the task throws, its later runs are suppressed.
        sScheduledThreadPool.scheduleAtFixedRate(run, 0, 15, TimeUnit.SECONDS);
    }
}
