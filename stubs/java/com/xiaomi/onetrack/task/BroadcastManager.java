// Stand-in for Xiaomi OneTrack (analytics): the receiver of the system broadcasts that trigger uploads.
package com.xiaomi.onetrack.task;

public class BroadcastManager {
}
