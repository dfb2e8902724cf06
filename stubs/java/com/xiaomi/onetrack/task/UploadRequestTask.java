// Stand-in for Xiaomi OneTrack (analytics): asks the retry handler for an upload of the regular events.
package com.xiaomi.onetrack.task;

public class UploadRequestTask implements Runnable {
    private final RetryHandler handler;
    private final boolean immediately;

    public UploadRequestTask(RetryHandler handler, boolean immediately) {
        this.handler = handler;
        this.immediately = immediately;
    }

    @Override
    public void run() {
        handler.sendDelayed(0, immediately);
    }
}
