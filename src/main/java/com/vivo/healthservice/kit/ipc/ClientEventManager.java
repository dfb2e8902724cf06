/*
 * Runs incoming event messages on a private background thread, turns each message's Bundle into an
 * event for the registered EventCallback, and replies through a RemoteCallback binder carried in
 * that same Bundle. The Handler returned by getHandler is the entry point; HealthKitIPC wraps it
 * in a Messenger and passes its binder to the remote health manager. mEventCallback is the only
 * state shared between registration calls and the handler thread, and each message that passes the
 * checks gets exactly one reply attempt.
 */
package com.vivo.healthservice.kit.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.EventCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.bean.event.EventResult;
import com.vivo.healthservice.kit.utils.EventUtils;

public final class ClientEventManager {
    private static final String TAG = "ClientEventManager";

    private EventCallback mEventCallback;

    /**
     * Returning false for a null, empty or non-Bundle message sends no reply, since there is no
     * Bundle in which to find the reply binder; the Handler then falls back to its own
     * handleMessage.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                VLog.e(TAG, "msg is null");
                return false;
            }
            if (msg.obj == null) {
                VLog.e(TAG, "obj is null");
                return false;
            }
            if (!(msg.obj instanceof Bundle)) {
                VLog.e(TAG, "obj is not instanceof Bundle");
                return false;
            }

            Bundle mBundle = (Bundle) msg.obj;

            // Reply codes are 100 with an empty message plus the result when the callback handled
            // the event, -175 when it returned null, and -174 when no callback is registered.
            if (mEventCallback != null) {
                EventResult mEventResult = mEventCallback.onEvent(EventUtils.bundleToEvent(mBundle));
                if (mEventResult != null) {
                    callback(mBundle, 100, "", mEventResult);
                } else {
                    callback(mBundle, -175, "the event is not handled");
                }
            } else {
                callback(mBundle, -174, "the app is not register");
            }
            return true;
        }
    };

    private HandlerThread mThread;
    private Handler mHandler;

    /**
     * The thread is started before getLooper is read, so the Handler is bound to a running looper.
     */
    public ClientEventManager() {
        mThread = new HandlerThread(TAG);
        mThread.start();
        mHandler = new Handler(mThread.getLooper(), mCallback);
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void registerEventCallback(EventCallback cb) {
        mEventCallback = cb;
    }

    public void unRegisterEventCallback() {
        mEventCallback = null;
    }

    private void callback(Bundle bundle, int code, String msg) {
        callback(bundle, code, msg, null);
    }

    /**
     * Without a binder under "key_event_binder" the reply is dropped and only logged. The reply
     * Bundle always holds a ResponseData under "healthResponse". A nested "healthData" Bundle with
     * the event's code, msg and data is added only when eventResult is non-null.
     */
    private void callback(Bundle bundle, int code, String msg, EventResult eventResult) {
        RemoteCallback callback = null;
        if (bundle != null) {
            if (bundle.containsKey("key_event_binder")) {
                IBinder iBinder = bundle.getBinder("key_event_binder");
                if (iBinder != null) {
                    callback = RemoteCallback.Stub.asInterface(iBinder);
                }
            }
        }
        if (callback == null) {
            VLog.d(TAG, "callback error,callback is null");
            return;
        }
        try {
            Bundle healthBundle = new Bundle();
            ResponseData megData = new ResponseData();
            megData.setCode(code);
            megData.setMsg(msg);
            if (eventResult != null) {
                Bundle eventResultBundle = new Bundle();
                eventResultBundle.putInt("key_event_code", eventResult.getCode());
                eventResultBundle.putString("key_event_msg", eventResult.getMsg());
                eventResultBundle.putString("key_event_data", eventResult.getData());
                healthBundle.putBundle("healthData", eventResultBundle);
            }
            healthBundle.putParcelable("healthResponse", megData);
            callback.onComplete(healthBundle);
        } catch (RemoteException e) {
            // A RemoteException, such as when the sender's process has died, is logged and
            // swallowed so the handler thread keeps running.
            VLog.d(TAG, "sendEventResult error,e:" + e);
        }
    }
}
