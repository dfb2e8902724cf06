/*
 * Sends real-time device and statistic subscription requests from a client app to a health data
 * service over Binder, and returns each outcome through an OnCallback. Every public method follows
 * the same path. It passes the checkInit gate, then hands a Runnable to callOnBackThread. That
 * Runnable fetches the IDataManager from the shared HealthKitIPC, rejects a null argument, packs a
 * RequestData under the key "healthRequest" in a Bundle, and calls dataOperation with an action
 * string that matches the RequestData action. The service answers through a RemoteCallback.Stub
 * whose onComplete reads a ResponseData under "healthResponse", turns its code (and, for some
 * calls, a decoded payload) into a CallResult, and posts it with callOnUiThread. Failures before
 * the reply are reported as fixed codes: -121 with no data manager, -142 for a null argument, and
 * -122 when the Binder call throws.
 */
package com.vivo.healthservice.kit.controller;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IDataManager;
import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.RealTimeDevice;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutInsert;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.utils.ParcelableUtil;
import com.vivo.healthservice.kit.utils.PermissionUtils;
import com.vivo.healthservice.kit.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own: mHealthKitIPC and mContext are inherited from BaseController, so
 * every request here goes through the same IPC object and carries the same package name.
 */
public final class RealTimeDeviceController extends BaseController {

    /**
     * Log tag used with VLog.e when a dataOperation call throws a RemoteException.
     */
    private static final String TAG = "RealTimeDeviceController";

    /**
     * Hands the shared HealthKitIPC to BaseController, and each method later reads it back as
     * mHealthKitIPC to get the data manager.
     */
    public RealTimeDeviceController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }

    /**
     * 上报RealTimeDevice
     * @param realTimeDevice 要上报的RealTimeDevice
     * @param callback CallResult
     */
    public final void publishRealTimeDevice(final RealTimeDevice realTimeDevice,
                                            final OnCallback<Void> callback) {
        // Publishes one device. When checkInit returns false, nothing is queued and the method
        // returns at once, so any result for that case comes only from checkInit.
        if (!checkInit(callback)) {
            return;
        }

        // All work after the init check runs inside this Runnable given to callOnBackThread, so
        // the method returns before the data manager is looked up or anything is sent.
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                // The data manager is fetched again on every run rather than kept in a field, so a
                // connection made or lost between calls is seen here.
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                // This check comes before the null-argument check, so a null realTimeDevice with
                // no data manager yields -121, not -142.
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }

                //realTimeDevice为空
                if (realTimeDevice == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                // The whole request travels as one RequestData parcelable under the key
                // "healthRequest", and every method in this class uses that same key.
                Bundle data = new Bundle();
                data.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                // The package name from mContext tells the service which calling app the request
                // belongs to.
                requestData.setPkgName(mContext.getPackageName());
                // The package name is also written into the caller's own RealTimeDevice object, so
                // the instance passed in is changed by this call.
                realTimeDevice.setPkgName(mContext.getPackageName());
                // The action set here and the name passed to dataOperation below are the same
                // literal, and changing one needs the same change to the other.
                requestData.setAction("publishRealTimeDevice");
                requestData.setMemoryData(realTimeDevice);
                data.putParcelable("healthRequest", requestData);
                try {
                    // dataOperation does not return the outcome. The result arrives later in
                    // onComplete, and the catch below handles only a RemoteException thrown by
                    // this call itself.
                    dataManager.dataOperation("publishRealTimeDevice", data,
                            new RemoteCallback.Stub() {
                                @Override
                                public void onComplete(Bundle data) throws RemoteException {
                                    // If the reply Bundle is null, nothing is posted and the
                                    // callback is not invoked for that reply.
                                    if (data != null) {
                                        // The Bundle's class loader is set to the kit's loader
                                        // (taken from Permission) before getParcelable. Android
                                        // unparcels custom Parcelable classes such as ResponseData
                                        // through the Bundle's class loader.
                                        data.setClassLoader(Permission.class.getClassLoader());
                                        ResponseData responseData = data.getParcelable(
                                                "healthResponse");

                                        // This call uses only the response code. Any message or
                                        // payload in the ResponseData is not passed on, which
                                        // matches the OnCallback<Void> type.
                                        final CallResult r = ResultUtils.buildResult(
                                                responseData.getCode());
                                        // onComplete is called back through Binder, so the result
                                        // is posted through callOnUiThread instead of being
                                        // delivered to the callback directly.
                                        callOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The callback may be null. In that case the result
                                                // is simply dropped.
                                                if (callback != null) {
                                                    callback.onCallResult(r);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                } catch (RemoteException e) {
                    // The failure is logged and turned into -122, so the caller still gets one
                    // result even though the request never reached the service.
                    VLog.e(TAG, "publishRealTimeDevice: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * unPublishRealTimeDevice 进行取消
     * @param realTimeDevice 要取消上报的RealTimeDevice
     * @param callback CallResult
     */
    public final void unPublishRealTimeDevice(final RealTimeDevice realTimeDevice,
                                            final OnCallback<Void> callback) {
        // Mirrors publishRealTimeDevice step for step and differs only in the action string, so
        // changes to the shared request-building steps should go to both.
        if (!checkInit(callback)) {
            return;
        }

        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }

                //realTimeDevice为空
                if (realTimeDevice == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                Bundle data = new Bundle();
                data.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                // As in publish, the caller's RealTimeDevice gets the package name written into it
                // before it is attached as memory data.
                realTimeDevice.setPkgName(mContext.getPackageName());
                requestData.setAction("unPublishRealTimeDevice");
                requestData.setMemoryData(realTimeDevice);
                data.putParcelable("healthRequest", requestData);
                try {
                    // The action name here must stay equal to the RequestData action set above.
                    dataManager.dataOperation("unPublishRealTimeDevice", data,
                            new RemoteCallback.Stub() {
                                @Override
                                public void onComplete(Bundle data) throws RemoteException {
                                    if (data != null) {
                                        data.setClassLoader(Permission.class.getClassLoader());
                                        ResponseData responseData = data.getParcelable(
                                                "healthResponse");

                                        final CallResult r = ResultUtils.buildResult(
                                                responseData.getCode());
                                        callOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback != null) {
                                                    callback.onCallResult(r);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                } catch (RemoteException e) {
                    VLog.e(TAG, "unPublishRealTimeDevice: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     *发送实时数据
     * @param record 上报的数据
     * @param callback CallResult
     */
    public final void sendRealTimeData(final Record record,
                                                final OnCallback<Void> callback) {
        // Sends one Record of live data. Unlike the publish calls, it attaches read permissions
        // and does not write a package name into the Record itself.
        if (!checkInit(callback)) {
            return;
        }

        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }

                //record为空
                if (record == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                Bundle data = new Bundle();
                data.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                //需要READ的权限
                List<Permission> permissionList = PermissionUtils.buildReadPermission(
                        record.getDataTypeName());
                // Permissions come from the record's data type name. The raw cast requires
                // buildReadPermission to return an ArrayList instance, and any other List type
                // would throw ClassCastException here, before the try block.
                requestData.setPermissions((ArrayList) permissionList);
                requestData.setAction("sendRealTimeData");
                // The Record itself is the memory data, so the service receives the full record,
                // including the data type name used for the permission above.
                requestData.setMemoryData(record);
                data.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("sendRealTimeData", data,
                            new RemoteCallback.Stub() {
                                @Override
                                public void onComplete(Bundle data) throws RemoteException {
                                    if (data != null) {
                                        data.setClassLoader(Permission.class.getClassLoader());
                                        ResponseData responseData = data.getParcelable(
                                                "healthResponse");

                                        final CallResult r = ResultUtils.buildResult(
                                                responseData.getCode());
                                        callOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback != null) {
                                                    callback.onCallResult(r);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                } catch (RemoteException e) {
                    VLog.e(TAG, "publishRealTimeDevice: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 查询实时RealTimeDevice
     * @param dataType 要查询的数据
     * @param callback OnCallback<List<RealTimeDevice>>
     */
    public final void queryRealTimeDevices(final DataType dataType,
                                         final OnCallback<List<RealTimeDevice>> callback) {
        // Asks the service for the devices tied to one data type. On reply, the decoded list
        // reaches the callback inside the CallResult.
        if (!checkInit(callback)) {
            return;
        }

        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }

                //dataType为空
                if (dataType == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                Bundle data = new Bundle();
                data.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                //需要READ的权限
                List<Permission> permissionList = PermissionUtils.buildReadPermission(
                        dataType.getName());
                // Read permission comes from dataType.getName(), the same name string the other
                // DataType-based methods use.
                requestData.setPermissions((ArrayList) permissionList);
                requestData.setAction("queryRealTimeDevices");
                // The DataType object itself is sent as the memory data; no RealTimeDevice is
                // built for a query.
                requestData.setMemoryData(dataType);
                data.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("queryRealTimeDevices", data,
                            new RemoteCallback.Stub() {
                                @Override
                                public void onComplete(Bundle data) throws RemoteException {
                                    if (data != null) {
                                        data.setClassLoader(Permission.class.getClassLoader());
                                        ResponseData responseData = data.getParcelable(
                                                "healthResponse");
                                        // getDataList rebuilds the RealTimeDevice list from the
                                        // response payload using RealTimeDevice.CREATOR.
                                        List<RealTimeDevice> resultList = ParcelableUtil
                                                .getDataList(responseData, RealTimeDevice.CREATOR);
                                        // This is the only method in the class that also passes
                                        // the response message on, through the three-argument
                                        // buildResult.
                                        final CallResult r = ResultUtils.buildResult(
                                                responseData.getCode(),
                                                responseData.getMsg(),
                                                resultList);
                                        callOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback != null) {
                                                    callback.onCallResult(r);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                } catch (RemoteException e) {
                    VLog.e(TAG, "queryRealTimeDevices: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 注册实时数据
     * @param realTimeDevice RealTimeDevice
     * @param callback OnCallback<Record>
     */
    public final void registerRealTimeData(final RealTimeDevice realTimeDevice,
                                           final OnCallback<Record> callback) {
        // Subscribes to live data from one device. The callback is typed OnCallback<Record>, and
        // each non-null reply is decoded into one Record.
        if (!checkInit(callback)) {
            return;
        }

        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }

                //realTimeDevice为空
                if (realTimeDevice == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                Bundle data = new Bundle();
                data.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                //需要READ的权限
                List<Permission> permissionList = PermissionUtils.buildReadPermission(
                        realTimeDevice.getDataTypeName());
                // Read permission is required for the device's data type, taken from
                // realTimeDevice.getDataTypeName(). Unlike publish, the device object is not
                // changed.
                requestData.setPermissions((ArrayList) permissionList);
                requestData.setAction("registerRealTimeData");
                requestData.setMemoryData(realTimeDevice);
                data.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("registerRealTimeData", data,
                            new RemoteCallback.Stub() {
                                @Override
                                public void onComplete(Bundle data) throws RemoteException {
                                    if (data != null) {
                                        data.setClassLoader(Permission.class.getClassLoader());
                                        ResponseData responseData = data.getParcelable(
                                                "healthResponse");
                                        // getData rebuilds a single Record from the response using
                                        // Record.CREATOR, and buildResult pairs that Record with
                                        // the response code.
                                        Record result = ParcelableUtil.getData(responseData,
                                                Record.CREATOR);
                                        final CallResult r = ResultUtils.buildResult(
                                                responseData.getCode(), result);
                                        callOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback != null) {
                                                    callback.onCallResult(r);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                } catch (RemoteException e) {
                    VLog.e(TAG, "registerRealTimeData: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 取消注册实时数据
     * @param realTimeDevice RealTimeDevice
     * @param callback OnCallback<Void>
     */
    public final void unregisterRealTimeData(final RealTimeDevice realTimeDevice,
                                             final OnCallback<Void> callback) {
        // Sends a RealTimeDevice under the action "unregisterRealTimeData". Unlike
        // registerRealTimeData, it attaches no permissions and reports only the response code.
        if (!checkInit(callback)) {
            return;
        }

        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }

                //realTimeDevice为空
                if (realTimeDevice == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                Bundle data = new Bundle();
                data.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                // The package name goes into the RequestData only; the RealTimeDevice passed in is
                // left unchanged.
                requestData.setPkgName(mContext.getPackageName());
                requestData.setAction("unregisterRealTimeData");
                requestData.setMemoryData(realTimeDevice);
                data.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("unregisterRealTimeData", data,
                            new RemoteCallback.Stub() {
                                @Override
                                public void onComplete(Bundle data) throws RemoteException {
                                    if (data != null) {
                                        data.setClassLoader(Permission.class.getClassLoader());
                                        ResponseData responseData = data.getParcelable(
                                                "healthResponse");

                                        final CallResult r = ResultUtils.buildResult(
                                                responseData.getCode());
                                        callOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback != null) {
                                                    callback.onCallResult(r);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                } catch (RemoteException e) {
                    VLog.e(TAG, "unregisterRealTimeData: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 注册统计数据
     * @param dataType DataType
     * @param callback OnCallback<Record>
     */
    public final void registerStatisticData(final DataType dataType,
                                            final OnCallback<Record> callback) {
        // Registers for statistic data by data type instead of by device. Each non-null reply,
        // like registerRealTimeData's, is decoded into one Record.
        if (!checkInit(callback)) {
            return;
        }

        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }

                //dataType为空
                if (dataType == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                Bundle data = new Bundle();
                data.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                //需要READ的权限
                List<Permission> permissionList = PermissionUtils.buildReadPermission(
                        dataType.getName());
                // Permissions follow the same rule as queryRealTimeDevices: read access for
                // dataType.getName().
                requestData.setPermissions((ArrayList) permissionList);
                requestData.setAction("registerStatisticData");

                // The request carries a RealTimeDevice rather than the DataType, so one is built
                // with only its data type name set. For example, a DataType named "steps" becomes
                // a RealTimeDevice whose data type name is "steps".
                RealTimeDevice realTimeDevice = new RealTimeDevice.Builder()
                        .setDataTypeName(dataType.getName())
                        .build();

                requestData.setMemoryData(realTimeDevice);
                data.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("registerStatisticData", data,
                            new RemoteCallback.Stub() {
                                @Override
                                public void onComplete(Bundle data) throws RemoteException {
                                    if (data != null) {
                                        data.setClassLoader(Permission.class.getClassLoader());
                                        ResponseData responseData = data.getParcelable(
                                                "healthResponse");
                                        // The reply is decoded exactly as in registerRealTimeData,
                                        // giving one Record paired with the response code.
                                        Record result = ParcelableUtil.getData(responseData,
                                                Record.CREATOR);
                                        final CallResult r = ResultUtils.buildResult(
                                                responseData.getCode(), result);
                                        callOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback != null) {
                                                    callback.onCallResult(r);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                } catch (RemoteException e) {
                    VLog.e(TAG, "registerStatisticData: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     *unregisterStatisticData
     * @param dataType DataType
     * @param callback OnCallback<Void>
     */
    public final void unregisterStatisticData(final DataType dataType,
                                             final OnCallback<Void> callback) {
        // Sends a RealTimeDevice built from the DataType under the action
        // "unregisterStatisticData". No permissions are attached and only the response code is
        // returned.
        if (!checkInit(callback)) {
            return;
        }

        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }

                //dataType为空
                if (dataType == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                Bundle data = new Bundle();
                data.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                requestData.setAction("unregisterStatisticData");

                // The device is built from dataType.getName() exactly as in registerStatisticData,
                // so passing the same DataType to both produces the same memory data.
                RealTimeDevice realTimeDevice = new RealTimeDevice.Builder()
                        .setDataTypeName(dataType.getName())
                        .build();
                requestData.setMemoryData(realTimeDevice);
                data.putParcelable("healthRequest", requestData);
                try {
                   dataManager.dataOperation("unregisterStatisticData", data,
                            new RemoteCallback.Stub() {
                                @Override
                                public void onComplete(Bundle data) throws RemoteException {
                                    if (data != null) {
                                        data.setClassLoader(Permission.class.getClassLoader());
                                        ResponseData responseData = data.getParcelable(
                                                "healthResponse");
                                        // No payload is decoded here, matching the
                                        // OnCallback<Void> type.
                                        final CallResult r = ResultUtils.buildResult(
                                                responseData.getCode());
                                        callOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback != null) {
                                                    callback.onCallResult(r);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                } catch (RemoteException e) {
                    VLog.e(TAG, "unregisterStatisticData: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }
}
