/*
 * Runs uploads per message type on the given Looper and backs off after failures. Each message
 * whose what is not retryMessage is passed to UploadManager.upload as the type, and a failure
 * queues one retry message after currentDelay. When that retry fires, scheduleRetry uploads type 2
 * and either doubles the delay up to maxDelay and reschedules, or resets it to initialDelay on
 * success. sendDelayed queues upload messages with a policy delay or none, and ignores new
 * requests while a retry is queued. Every message is dropped unless DelayPolicy is enabled and not
 * paused and the network is available.
 */
package com.xiaomi.onetrack.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.onetrack.net.NetworkUtil;
import com.xiaomi.onetrack.policy.DelayPolicy;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.ThreadUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import mimo_1011.codec.text.StringDecoder;

/**
 * 上传重试
 */
public class RetryHandler extends Handler {
    private static final int MIN_DELAY_MS = 5000;
    private static final int MID_DELAY_MS = 15000;
    private static final int MAX_DELAY_MS = 1200000;
    private static final String tag = StringDecoder.decode(new byte[]{}, "");
    /**
     * 触发上传消息
     */
    private final int retryMessage;
    /**
     * 触发上传间隔
     */
    private final int initialDelay;
    private final int maxDelay;
    private int currentDelay;
    /**
     * This class only creates the flag as false and returns the same object through getPending, so
     * holders share its state.
     */
    private AtomicBoolean pending;

    public RetryHandler(Looper looper) {
        super(looper);
        retryMessage = 1000;
        //10秒
        initialDelay = 10000;
        //20分钟
        maxDelay = 20 * 60 * 1000;
        currentDelay = initialDelay;
        //false
        pending = new AtomicBoolean(false);
    }

    public static AtomicBoolean getPending(RetryHandler retryHandler) {
        return retryHandler.pending;
    }

    private void scheduleRetry() {
        if (!UploadManager.getInstance().upload(2)) {
            // Clearing queued retries before posting a new one keeps at most one retry message in
            // the queue.
            removeMessages(retryMessage);
            // The delay doubles on each failed retry and is capped: 10000, 20000, 40000 and so on
            // up to 640000, then 1280000 is cut to 1200000.
            currentDelay *= 2;
            if (currentDelay > maxDelay) {
                currentDelay = maxDelay;
            }
            String tag1 = tag;
            Logger.debug(tag1, StringDecoder.decode(new byte[]{}, "") + currentDelay);
            sendEmptyMessageDelayed(retryMessage, currentDelay);
        } else {
            // A successful retry resets the backoff to 10 seconds, so the next failure starts from
            // there.
            currentDelay = initialDelay;
            String tag2 = tag;
            Logger.debug(tag2, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A blocked message is dropped, not re-posted, so its upload waits until another message
        // of that type is sent.
        if (!DelayPolicy.isEnabled() || !NetworkUtil.isNetworkAvailable() || DelayPolicy.isPaused()) {
            String tag0 = tag;
            Logger.debug(tag0, StringDecoder.decode(new byte[]{}, "") + DelayPolicy.isEnabled()
                    + StringDecoder.decode(new byte[]{}, "") + NetworkUtil.isNetworkAvailable()
                    + StringDecoder.decode(new byte[]{}, "") + DelayPolicy.isPaused());
            return;
        }
        int i = msg.what;
        // A retry always uploads type 2, whatever type failed before.
        if (i == retryMessage) {
            scheduleRetry();
            return;
        }
        boolean uploaded = UploadManager.getInstance().upload(i);
        String message = StringDecoder.decode(new byte[]{}, "") + uploaded
                + StringDecoder.decode(new byte[]{}, "") + i;
        String tag3 = tag;
        Logger.debug(tag3, message);
        if (!uploaded) {
            Logger.debug(tag3, StringDecoder.decode(new byte[]{}, ""));
            // Further failures while a retry is queued neither add a second retry nor change the
            // delay, which grows only in scheduleRetry.
            if (!hasMessages(retryMessage)) {
                sendEmptyMessageDelayed(retryMessage, currentDelay);
                Logger.debug(tag3, StringDecoder.decode(new byte[]{}, "") + currentDelay);
            }
        }
    }

    /**
     * 发送上传消息，如果 forceFlush 为 true，则立刻处理
     *
     * @param forceFlush  是否立刻上传
     */
    public void sendDelayed(int messageType, boolean forceFlush) {
        // 存在重试消息时不再处理
        if (hasMessages(retryMessage)) {
            String logTag = tag;
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, "") + messageType);
            return;
        }
        //立刻刷新
        if (forceFlush) {
            //移除之前的消息
            removeMessages(messageType);
        }
        //消息队列里面不存在当前消息，添加消息
        if (!hasMessages(messageType)) {
            // With forceFlush the queued message was just removed, so this branch runs with zero
            // delay; otherwise a queued message of the same type keeps its original time and is
            // not pushed later.
            long delay;
            if (forceFlush) {
                delay = 0;
            } else {
                delay = DelayPolicy.getDelay(messageType);
            }
            String logTag = tag;
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, "") + messageType
                    + StringDecoder.decode(new byte[]{}, "") + delay);
            postDelayed(messageType, delay);
        }

    }

    private void postDelayed(int messageType, long mDelay) {
        // Removing any queued message of this type first leaves only one pending per type.
        removeMessages(messageType);
        String logTag = tag;
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, "") + messageType
                + StringDecoder.decode(new byte[]{}, "") + mDelay);
        sendEmptyMessageDelayed(messageType, mDelay);
    }

    /**
     * 请求上传
     */
    public void requestUpload(boolean immediately) {
        // The handler passes itself to UploadRequestTask on TaskExecutor and posts nothing here.
        TaskExecutor.execute(new UploadRequestTask(this, immediately));
    }

    public void startTimer() {
        // RetryTimerTask runs through ThreadUtil and gets this handler.
        ThreadUtil.execute(new RetryTimerTask(this));
    }
}
