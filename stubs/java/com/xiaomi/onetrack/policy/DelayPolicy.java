// Stand-in for Xiaomi OneTrack (analytics): when uploads run. The tracker is not started here: uploads are off, and each
// event type waits the same one-minute delay.
package com.xiaomi.onetrack.policy;

public class DelayPolicy {
    private static volatile boolean empty = true;

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isPaused() {
        return empty;
    }

    public static long getDelay(int eventType) {
        return 60 * 1000L;
    }

    public static void setEmpty(boolean isEmpty) {
        empty = isEmpty;
    }
}
