/*
 * Runs a summary query against the health data service and returns the decoded SummaryDataInfo
 * through an OnCallback. get passes checkInit, then, in a Runnable given to callOnBackThread,
 * fetches the IDataManager from the shared HealthKitIPC and rejects a null query. It then packs
 * the query into a size-checked RequestData, adds read permissions and the package name, and sends
 * it under the action "query". onComplete closes the request, decodes the ResponseData, and posts
 * the result with callOnUiThread.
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
import com.vivo.healthservice.kit.bean.data.SummaryDataInfo;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.bean.dbOperation.SummaryQuery;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.utils.ParcelableUtil;
import com.vivo.healthservice.kit.utils.PermissionUtils;
import com.vivo.healthservice.kit.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

public final class SummaryDataController extends BaseController {
    private final static String TAG = "SummaryDataController";


    public SummaryDataController(HealthKitIPC mHealthKitIPC) {
        super(mHealthKitIPC);
    }

    /**
     * 统计查询
     * @param summaryQuery 要查询的数据
     * @param callback CallResult<SummaryDataInfo>
     */
    public final void get(final SummaryQuery summaryQuery,
                          final OnCallback<SummaryDataInfo> callback) {
        if (!checkInit(callback)) {
            return;
        }

        callOnBackThread(() -> {

            IDataManager dataManager = mHealthKitIPC.getDataManager();
            if (dataManager == null) {
                callOnUiThread(callback, ResultUtils.buildResult(-121));
                return;
            }

            // This check comes after the data manager check, so with both missing the result is
            // -121.
            if (summaryQuery == null) {
                callOnUiThread(callback, ResultUtils.buildResult(-142));
                return;
            }

            Bundle data = new Bundle();
            data.setClassLoader(SummaryQuery.class.getClassLoader());
            RequestData requestData = ResultUtils.getRequestData();
            // The query's record type is copied into the request as its params type before the
            // query is attached as memory data.
            requestData.setParamsType(summaryQuery.getDataRecordType());
            requestData.setMemoryData(summaryQuery);
            // 请求数据上限 10 MB
            if (requestData.getDataLength() > 10485760) {
                // 10485760 bytes is 10 × 1024 × 1024, the 10 MB cap. getDataLength is read only
                // after setMemoryData, so it measures the attached query, and an oversized query
                // ends here with -140 before the package name or permissions are added.
                callOnUiThread(callback, ResultUtils.buildResult(-140));
                return;
            }
            requestData.setPkgName(mContext.getPackageName());
            //需要READ的权限
            List<Permission> permissionList = PermissionUtils.buildReadPermissions(summaryQuery);
            // Permissions are built from the whole SummaryQuery through buildReadPermissions, not
            // from a single type name.
            requestData.setPermissions((ArrayList) permissionList);
            requestData.setAction("query");

            data.putParcelable("healthRequest",requestData);

            try {
                dataManager.dataOperation("query", data, new RemoteCallback.Stub() {
                    @Override
                    public void onComplete(Bundle data) throws RemoteException {
                        if (requestData != null) {
                            // The request is closed as soon as any reply arrives, before the reply
                            // is checked, so it is released even when the reply Bundle is null.
                            requestData.close();
                        }
                        if (data != null) {
                            data.setClassLoader(Permission.class.getClassLoader());
                            ResponseData responseData = data.getParcelable("healthResponse");

                            //完成对象获取
                            SummaryDataInfo summaryDataInfo = ParcelableUtil.getData(responseData,
                                SummaryDataInfo.CREATOR);
                            final CallResult r = ResultUtils.buildResult(responseData.getCode(),
                                summaryDataInfo);

                            callOnUiThread(() -> {
                                if (callback != null) {
                                    callback.onCallResult(r);
                                }
                            });
                        }
                    }
                });

            } catch (Exception e) {
                // The catch covers any Exception from dataOperation, not only RemoteException;
                // each one is logged and reported as -122.
                VLog.e(TAG, "query error e: " + e);
                callOnUiThread(callback, ResultUtils.buildResult(-122));
            }
        });
    }
}
