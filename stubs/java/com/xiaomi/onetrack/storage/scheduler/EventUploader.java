// Stand-in for Xiaomi OneTrack (analytics): the scheduled upload. The analytics server is not rebuilt: nothing is sent.
package com.xiaomi.onetrack.storage.scheduler;

public class EventUploader {
    public static void upload() {
    }
}
