/*
 * Triggers uploads from a background looper: one lazily created scheduler owns a handler thread,
 * and every message its handler receives calls EventUploader.upload(), whatever the message type.
 * Messages are queued with a delay in one of two ways. With the delay taken from DelayPolicy, a
 * message is added only when none of that type is pending. With a fixed one-second delay, the new
 * message replaces any pending message of that type.
 */
package com.xiaomi.onetrack.storage.scheduler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.onetrack.policy.DelayPolicy;
import com.xiaomi.onetrack.util.Logger;

import mimo_1011.text.cipher.StringCipher;

public class EventScheduler {

    private static final String TAG = StringCipher.decode(new byte[0], "");

    /**
     * volatile lets the double-checked getInstance see a fully built instance without taking the
     * lock on every call.
     */
    private static volatile EventScheduler sInstance;
    private SchedulerHandler mHandler;

    public static final class SchedulerHandler extends Handler {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            super.handleMessage(message);
            String d = StringCipher.decode(new byte[0], "") + message.what;
            Logger.debug(StringCipher.decode(new byte[0], ""), d);
            EventUploader.upload();
        }

        public SchedulerHandler(Looper looper) {
            super(looper);
        }

        public static void postMessage(SchedulerHandler handler, int eventType, long delay) {
            handler.scheduleMessage(eventType, delay);
        }

        /**
         * An existing timer is kept as it is: if a message of this type is already waiting, the
         * call only logs and does not push the timer back.
         */
        public void scheduleIfAbsent(int eventType) {
            if (!hasMessages(eventType)) {
                long delay = DelayPolicy.getDelay(eventType);
                String d = StringCipher.decode(new byte[0], "") + eventType + StringCipher.decode(new byte[0], "") + delay;
                Logger.debug(StringCipher.decode(new byte[0], ""), d);
                scheduleMessage(eventType, delay);
                return;
            }
            String d2 = StringCipher.decode(new byte[0], "") + eventType;
            Logger.debug(StringCipher.decode(new byte[0], ""), d2);
        }

        private void scheduleMessage(int eventType, long j) {
            // Removing first keeps at most one queued message per type; for example, a pending
            // message due in 30 s is replaced by one due after the new delay.
            removeMessages(eventType);
            String d = StringCipher.decode(new byte[0], "") + eventType + StringCipher.decode(new byte[0], "") + j;
            Logger.debug(StringCipher.decode(new byte[0], ""), d);
            sendEmptyMessageDelayed(eventType, j);
        }
    }

    private EventScheduler() {
        HandlerThread thread = new HandlerThread(StringCipher.decode(new byte[0], ""));
        // The thread is started before getLooper is called, so that call returns its looper rather
        // than null.
        thread.start();
        mHandler = new SchedulerHandler(thread.getLooper());
    }

    public static EventScheduler getInstance() {
        if (sInstance == null) {
            synchronized (EventScheduler.class) {
                if (sInstance == null) {
                    sInstance = new EventScheduler();
                }
            }
        }
        return sInstance;
    }

    /**
     * Requests a type-0 upload after the policy delay and leaves any type-0 message already
     * pending in place.
     */
    public void flush() {
        mHandler.scheduleIfAbsent(0);
    }

    public void schedule(boolean force) {
        // With force false nothing is scheduled; with force true any pending type-0 message is
        // replaced by one due in 1000 ms.
        if (force) {
            SchedulerHandler handler = mHandler;
            if (handler != null) {
                SchedulerHandler.postMessage(handler, 0, 1000L);
            }
        }
    }
}
