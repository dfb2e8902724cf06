/*
 * Requests a cloud authorisation code from the health service for this app and delivers an
 * AuthResult through OnCallback on the main thread. It reuses BaseController's init check and
 * thread helpers but calls IHealthManager.requestCloudAuth directly, so failed replies here are
 * not parked for retry.
 */
package com.vivo.healthservice.kit.controller;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IHealthManager;
import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.cloud.AuthParam;
import com.vivo.healthservice.kit.cloud.AuthResult;
import com.vivo.healthservice.kit.cloud.ICloudAuth;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.utils.ParcelableUtil;
import com.vivo.healthservice.kit.utils.ResultUtils;

import java.util.ArrayList;

public final class CloudAuthController extends BaseController implements ICloudAuth {
    private static final String TAG = "CloudAuthController";

    public CloudAuthController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }


    /**
     * The request carries the package name, the action cloud_auth, the redirect URL in the extra
     * field and the requested permissions. A missing health manager gives -120 and a
     * RemoteException from the call gives -122; otherwise the reply's code and decoded AuthResult
     * are delivered.
     */
    @Override
    public void requestAuthCode(final AuthParam authParams, final OnCallback<AuthResult> callback) {
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(() -> {
            // Read once and captured, so the reply callback can stamp the same name on the result.
            final String pkgName = mContext.getPackageName();

            IHealthManager manager = mHealthKitIPC.getHealthManager();

            if (manager == null) {
                VLog.e(TAG, "ipc error");
                callOnUiThread(callback, ResultUtils.buildResult(-120));
                return;
            }

            final RequestData requestData = ResultUtils.getRequestData();
            requestData.setPkgName(pkgName);
            requestData.setAction("cloud_auth");
            requestData.setExtraField(authParams.getRedirectUrl());
            requestData.setPermissions((ArrayList) authParams.getPermissionList());

            Bundle bundle = new Bundle();
            // The reply bundle later gets AuthResult's class loader so the response Parcelable can
            // be unmarshalled.
            bundle.setClassLoader(RequestData.class.getClassLoader());
            bundle.putParcelable("healthRequest", requestData);
            try {
                manager.requestCloudAuth(bundle, new RemoteCallback.Stub() {
                    @Override
                    public void onComplete(Bundle bundle) throws RemoteException {
                        // The request is closed as soon as the service answers; a null reply
                        // bundle ends the call with no callback.
                        requestData.close();
                        if (bundle != null) {
                            bundle.setClassLoader(AuthResult.class.getClassLoader());
                            ResponseData responseData = (ResponseData) bundle.getParcelable("healthResponse");
                            AuthResult authResult = ParcelableUtil.getData(responseData, AuthResult.CREATOR);
                            CallResult<AuthResult> callResult = ResultUtils.buildResult(responseData.getCode(), authResult);
                            callResult.setPackageName(pkgName);
                            VLog.d(TAG, "requestCloudAuth,result:" + callResult);
                            callOnUiThread(callback, callResult);
                        }
                    }
                });
            } catch (RemoteException e) {
                VLog.e(TAG, "requestAuthCode: " + e);
                callOnUiThread(callback, ResultUtils.buildResult(-122));
            }
        });
    }


}
