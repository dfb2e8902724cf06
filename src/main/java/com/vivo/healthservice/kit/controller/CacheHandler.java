/*
 * Schedules delayed retry passes on its own HandlerThread and fans each pass out to the registered
 * ICacheMonitor objects. A controller's parked failure calls notifyCacheActive, which queues one
 * retry message 60 seconds ahead unless one is already pending. When the message fires,
 * handleRetry calls retry() on every monitor while holding the monitor list's lock. destroy clears
 * and nulls that list and stops the looper, which is why the add, remove and retry paths check for
 * null both before and after locking.
 */
package com.vivo.healthservice.kit.controller;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.vivo.healthservice.kit.VLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存处理类。
 * 若服务返回服务端错误码，SDK作为重试的能力，基于Handler实现定时重试的功能。
 */
public final class CacheHandler implements Handler.Callback {
    private static final int MSG_RETRY = 1;

    static final String TAG = "CacheHandler";

    private Handler mHandler;

    /**
     * Delay in milliseconds from the first parked failure to the retry pass; failures arriving
     * during the wait join that same pass.
     */
    private static final long RETRY_DURATION = 60 * 1000;

    private List<ICacheMonitor> mICacheMonitors = new ArrayList<>();


    /**
     * 构造缓存处理类实例
     */
    public CacheHandler() {
        // Each instance starts its own thread, and the monitors' retry() calls, with the resend
        // preparation in BaseController, run on it.
        HandlerThread thread = new HandlerThread("cache");
        thread.start();
        mHandler = new Handler(thread.getLooper(), this);
    }

    void addCacheMonitor(ICacheMonitor ICacheMonitor) {
        List<ICacheMonitor> monitors = mICacheMonitors;
        if (monitors == null) {
            VLog.e(TAG, "this cache handler have beed destroy");
            return;
        }
        synchronized (monitors) {
            if (mICacheMonitors == null) {
                VLog.e(TAG, "this cache handler have beed destroy");
                return;
            }
            if (mICacheMonitors.contains(ICacheMonitor)) {
                return;
            }
            mICacheMonitors.add(ICacheMonitor);
        }
    }

    void removeCacheMonitor(ICacheMonitor ICacheMonitor) {
        List<ICacheMonitor> monitors = mICacheMonitors;
        if (monitors == null) {
            VLog.e(TAG, "this cache handler have beed destroy");
            return;
        }
        synchronized (monitors) {
            if (mICacheMonitors == null) {
                VLog.e(TAG, "this cache handler have beed destroy");
                return;
            }
            mICacheMonitors.remove(ICacheMonitor);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_RETRY) {
            handleRetry();
        }
        // Returning false lets Handler go on to its own handleMessage, which a plain Handler
        // leaves empty.
        return false;
    }

    private void handleRetry() {
        List<ICacheMonitor> monitors = mICacheMonitors;
        if (monitors == null) {
            VLog.e(TAG, "this cache handler have beed destroy");
            return;
        }
        synchronized (monitors) {
            if (mICacheMonitors == null) {
                VLog.e(TAG, "this cache handler have beed destroy");
                return;
            }
            for (ICacheMonitor cacheMonitor : mICacheMonitors) {
                cacheMonitor.retry();
            }
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        synchronized (mICacheMonitors) {
            mICacheMonitors.clear();
            mICacheMonitors = null;
        }
        // quitSafely still delivers messages that are already due but drops a retry message still
        // waiting out its delay.
        mHandler.getLooper().quitSafely();
    }

    /**
     * 通知缓存处理类开始工作，通过Message的形式进入消息队列，开始计时，实现延时的作用。
     * 延时结束后，开始遍历ICacheMonitor成员的容器，通知各自管理的缓存列表开始重试。
     */
    public void notifyCacheActive() {
        if (!mHandler.hasMessages(MSG_RETRY)) {
            mHandler.sendEmptyMessageDelayed(MSG_RETRY, RETRY_DURATION);
        }
    }

    /**
     *  由CacheHandler通知缓存列表开始重试
     */
    public interface ICacheMonitor {

        /**
         * 重试缓存的请求。
         */
        void retry();
    }
}
