/*
 * Wraps the IPC link to the health service for events. Callback registration and removal run
 * synchronously and return a status code. sendEvent packs the app's package name and the event
 * into one Bundle, sends it as a "sendEvent" request, and turns the reply into a CallResult for
 * the caller's OnCallback. Each public method first asks the IPC object to initialise and stops
 * there when that fails, so no call goes through a connection whose init was refused.
 */
package com.vivo.healthservice.kit.controller;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IHealthManager;
import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.EventCallback;
import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.bean.event.EventResult;
import com.vivo.healthservice.kit.bean.event.HeathKitEvent;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.utils.EventUtils;
import com.vivo.healthservice.kit.utils.ResultUtils;

/**
 * 事件类数据
 */
public final class EventController extends BaseController {
    private static final String TAG = "EventController";

    public EventController(HealthKitIPC ipc) {
        super(ipc);
    }

    /**
     * 注册事件回调
     *
     * @param callback 事件回调
     */
    public final int registerCallback(EventCallback callback) {
        // Init is tried on every call. When it fails, -147 is returned and the callback is not
        // registered; otherwise registration is handed to the IPC object and 100 is returned.
        if (!mHealthKitIPC.init()) {
            return -147;
        }
        mHealthKitIPC.registerEventCallback(callback);
        return 100;
    }

    /**
     * 取消注册事件回调
     */
    public final int unRegisterCallback() {
        // Uses the same status codes as registerCallback: -147 when init fails, and 100 after the
        // IPC object drops its event callback. No argument is taken, so no particular callback is
        // named.
        if (!mHealthKitIPC.init()) {
            return -147;
        }
        mHealthKitIPC.unRegisterCallback();
        return 100;
    }

    /**
     * 发送事件
     *
     * @param event    设置的数据
     * @param callback 回调接口，通过回调查看设置结果
     */
    public final void sendEvent(final HeathKitEvent event, final OnCallback<EventResult> callback) {
        // When checkInit reports false, nothing is sent and the method returns at once. All later
        // work, including building the request, runs inside the Runnable given to
        // callOnBackThread.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            public void run() {
                // Captured as final so the remote callback, which runs only when the service
                // replies, can stamp it on the result.
                final String pkgName = mContext.getPackageName();
                VLog.v(TAG, "sendEvent");
                IHealthManager iHealthManager = mHealthKitIPC.getHealthManager();
                // When no manager is available, the caller gets a result built from -120 and no
                // request is made.
                if (iHealthManager == null) {
                    VLog.e(TAG, "sendEvent,ipc error");
                    callOnUiThread(callback, ResultUtils.buildResult(-120));
                    return;
                }
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(pkgName);
                Bundle bundle = new Bundle();
                bundle.putParcelable("healthRequest", requestData);
                // The event is converted by EventUtils and stored under its own key beside the
                // request parcel, so the service reads both from the same Bundle.
                bundle.putBundle("key_event_data", EventUtils.eventToBundle(event));
                try {
                    iHealthManager.request("sendEvent", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            VLog.d(TAG, "sendEvent,bundle:" + bundle);
                            if (bundle != null) {
                                // The class loader must be set before getParcelable, or the Bundle
                                // cannot unmarshal the kit's Parcelable response types.
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // The code and message come from the response parcel, while the
                                // EventResult is read from the nested "healthData" Bundle. A null
                                // bundle from the service leads to no callback at all.
                                EventResult eventResult = EventUtils.bundleToEventResult(bundle.getBundle("healthData"));
                                CallResult callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg(), eventResult);
                                callResult.setPackageName(pkgName);
                                VLog.d(TAG, "sendEvent,result:" + callResult);
                                callOnUiThread(callback, callResult);
                            }
                        }
                    });
                } catch (RemoteException e) {
                    // A RemoteException thrown while sending is reported to the caller as a result
                    // built from -122.
                    VLog.e(TAG, "sendEvent: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }
}
