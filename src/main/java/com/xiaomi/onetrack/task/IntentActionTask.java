/*
 * Handles one received broadcast intent: if its action equals either of two strings from
 * StringDecoder, it triggers an upload whose type depends on the action and then flushes
 * EventScheduler. Any other action does nothing.
 */
package com.xiaomi.onetrack.task;

import android.content.Intent;

import com.xiaomi.onetrack.storage.scheduler.EventScheduler;
import com.xiaomi.onetrack.util.Logger;

import mimo_1011.codec.text.StringDecoder;

/**
 * 接受 intent 相关任务
 */
public class IntentActionTask implements Runnable {
    public final BroadcastManager manager;
    public final Intent intent;

    public IntentActionTask(BroadcastManager manager, Intent intent) {
        this.manager = manager;
        this.intent = intent;
    }

    @Override
    public void run() {

        String action = intent.getAction();
        if (action.equals(StringDecoder.decode(new byte[]{}, ""))
                || action.equals(StringDecoder.decode(new byte[]{}, ""))) {
            Logger.debug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            // The type stays 2 unless the action matches the string checked below, which selects
            // type 0.
            int type = 2;
            if (action.equals(StringDecoder.decode(new byte[]{}, ""))) {
                type = 0;
            }
            UploadManager.getInstance().trigger(type, false);
            // 手动触发调度任务并唤起异步任务
            EventScheduler.getInstance().flush();
        }
    }
}
