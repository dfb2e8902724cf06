// Stand-in for Xiaomi OneTrack (analytics): starts the retry handler's timer once.
package com.xiaomi.onetrack.task;

public class RetryTimerTask implements Runnable {
    private final RetryHandler handler;

    public RetryTimerTask(RetryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (RetryHandler.getPending(handler).compareAndSet(false, true)) {
            handler.sendDelayed(2, false);
        }
    }
}
