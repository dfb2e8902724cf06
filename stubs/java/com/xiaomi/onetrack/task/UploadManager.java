// Stand-in for Xiaomi OneTrack (analytics): the upload of events. The analytics server is not rebuilt: nothing is sent and
// no upload succeeds.
package com.xiaomi.onetrack.task;

public class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public boolean upload(int eventType) {
        return false;
    }

    public void trigger(int eventType, boolean immediately) {
        upload(eventType);
    }
}
