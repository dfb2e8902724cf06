/*
 * Talks to the health service over HealthKitIPC for permission queries, grants and revocations,
 * login state, the login page and the user's personal profile. Most methods follow one path.
 * checkInit gates the call, and a Runnable given to callOnBackThread fetches the IHealthManager
 * and builds a RequestData stamped with the app's package name inside a "healthRequest" Bundle. It
 * then hands the service a RemoteCallback whose onComplete decodes "healthResponse" into a
 * CallResult passed to callOnUiThread. Failures before the reply map to fixed codes: -120 when no
 * manager is available and -122 when the remote call throws. isLogin and the Activity overload of
 * revokeDataAuth skip this path and act directly on the calling thread.
 */
package com.vivo.healthservice.kit.controller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IHealthManager;
import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.UserInfo;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.utils.ParcelableUtil;
import com.vivo.healthservice.kit.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限控制和改变用户个人信息
 */
public final class PermissionController extends BaseController {
    private static final String TAG = "PermissionController";
    /**
     * Extra key under which the permission list page receives the calling app's package name.
     */
    public static final String KEY_INTENT_PKG_NAME = "pkg_name";

    public PermissionController(HealthKitIPC ipc) {
        super(ipc);
    }

    /**
     * Null stays null and an ArrayList is returned as the same instance, so only other List types
     * are copied. For example, a LinkedList of three permissions becomes a new ArrayList holding
     * those three in the same order.
     */
    private static ArrayList<Permission> toArrayList(List<Permission> list) {
        if (list == null || list instanceof ArrayList) {
            return (ArrayList<Permission>) list;
        }
        return new ArrayList<Permission>(list);
    }

    /**
     * 获取权限数据
     */
    public final void getDataAuth(final OnCallback<List<Permission>> callback) {
        // Same gate as the other asynchronous methods: a false checkInit ends the call before any
        // background work is queued.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            public void run() {
                // Read on the background thread and captured as final so onComplete, which runs
                // only when the service replies, can stamp it on the result.
                final String pkgName = mContext.getPackageName();
                VLog.v(TAG, "getDataAuth");
                IHealthManager iHealthManager = mHealthKitIPC.getHealthManager();
                // Without a manager no request is built, and the caller receives a result made
                // from -120.
                if (iHealthManager == null) {
                    VLog.e(TAG, "ipc error");
                    callOnUiThread(callback, ResultUtils.buildResult(-120));
                    return;
                }
                // Only the package name is set here, so the request names no permissions; the
                // service answers with the permission list for this app.
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(pkgName);
                final Bundle bundleRequest = new Bundle();
                bundleRequest.putParcelable("healthRequest", requestData);
                try {
                    // Uses the manager's dedicated getDataAuth method rather than the generic
                    // request call used for profile operations.
                    iHealthManager.getDataAuth(bundleRequest, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            // The request data is closed as soon as the reply arrives and before
                            // the bundle is checked, so it is closed even when the service returns
                            // a null bundle.
                            if (null != requestData) {
                                requestData.close();
                            }
                            if (bundle != null) {
                                // The class loader has to be set before getParcelable so the
                                // Bundle can rebuild the kit's Parcelable response types.
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // ParcelableUtil.getDataList unpacks the permission list with
                                // Permission.CREATOR. The code and message from the same
                                // ResponseData then wrap that list in the CallResult.
                                ArrayList<Permission> atomicData = ParcelableUtil.getDataList(responseData, Permission.CREATOR);
                                CallResult callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg(), atomicData);
                                callResult.setPackageName(pkgName);
                                VLog.d(TAG, "getDataAuth,result:" + callResult);
                                callOnUiThread(callback, callResult);
                            }
                        }
                    });
                } catch (RemoteException e) {
                    // A failure of the binder call itself reaches the caller as a result built
                    // from -122, not as an exception.
                    VLog.e(TAG, "getDataAuth: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 请求权限
     */
    public final void requestDataAuth(final List<Permission> list, final OnCallback<List<Permission>> callback) {
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            public void run() {
                final String pkgName = mContext.getPackageName();
                VLog.v(TAG, "requestDataAuth");
                IHealthManager iHealthManager = mHealthKitIPC.getHealthManager();
                if (iHealthManager == null) {
                    VLog.e(TAG, "ipc error");
                    callOnUiThread(callback, ResultUtils.buildResult(-120));
                    return;
                }
                // Unlike getDataAuth, this request carries the permissions being asked for, set on
                // the same RequestData after the package name.
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(pkgName);
                // The request parcel holds an ArrayList, so any other List type is copied into
                // one before the request is sent.
                requestData.setPermissions(toArrayList(list));
                final Bundle bundleRequest = new Bundle();
                bundleRequest.putParcelable("healthRequest", requestData);
                try {
                    // Granting goes through the manager's requestDataAuth. The reply carries a
                    // permission list decoded the same way as in getDataAuth.
                    iHealthManager.requestDataAuth(bundleRequest, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (null != requestData) {
                                // Closed on reply, before the null check on the bundle, as in
                                // getDataAuth.
                                requestData.close();
                            }
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                VLog.d(TAG, "requestDataAuth,responseData:" + responseData);
                                // The returned list comes from the response, not from the list
                                // passed in, so the caller sees what the service reports after the
                                // request.
                                ArrayList<Permission> atomicData = ParcelableUtil.getDataList(responseData, Permission.CREATOR);
                                CallResult callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg(), atomicData);
                                callResult.setPackageName(pkgName);
                                VLog.d(TAG, "requestDataAuth,result:" + callResult);
                                callOnUiThread(callback, callResult);
                            }
                        }
                    });
                } catch (RemoteException e) {
                    VLog.e(TAG, "requestDataAuth: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 撤销权限
     */
    public final void revokeDataAuth(final List<Permission> list, final OnCallback<List<Permission>> callback) {
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            public void run() {
                final String pkgName = mContext.getPackageName();
                VLog.v(TAG, "revokeDataAuth");
                IHealthManager iHealthManager = mHealthKitIPC.getHealthManager();
                if (iHealthManager == null) {
                    VLog.e(TAG, "ipc error");
                    callOnUiThread(callback, ResultUtils.buildResult(-120));
                    return;
                }
                // Built like the requestDataAuth request: package name first, then the permissions
                // to withdraw.
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(pkgName);
                // The list is turned into an ArrayList here too, as in requestDataAuth.
                requestData.setPermissions(toArrayList(list));
                final Bundle bundleRequest = new Bundle();
                bundleRequest.putParcelable("healthRequest", requestData);
                try {
                    // Revocation uses its own manager method. The reply is decoded into a
                    // permission list exactly as for a grant.
                    iHealthManager.revokeDataAuth(bundleRequest, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            // The raw reply is logged before the request data is closed and before
                            // the bundle is checked for null.
                            VLog.d(TAG, "revokeDataAuth result = " + bundle);
                            if (null != requestData) {
                                requestData.close();
                            }
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                ArrayList<Permission> atomicData = ParcelableUtil.getDataList(responseData, Permission.CREATOR);
                                CallResult callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg(), atomicData);
                                callResult.setPackageName(pkgName);
                                VLog.d(TAG, "revokeDataAuth,result:" + callResult);
                                callOnUiThread(callback, callResult);
                            }
                        }
                    });
                } catch (RemoteException e) {
                    VLog.e(TAG, "revokeDataAuth: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 同步获取登录状态
     */
    public final int isLogin() {
        // Runs synchronously on the caller's thread with no OnCallback. It returns 1 when the
        // service reports a login, 0 when it does not, -122 if the remote call throws and -147
        // when init fails.
        if (mHealthKitIPC.init()) {
            IHealthManager iHealthManager = mHealthKitIPC.getHealthManager();
            try {
                return iHealthManager.isLogin() ? 1 : 0;
            } catch (RemoteException e) {
                VLog.e(TAG, "getLoginStatus: " + e);
                return -122;
            }
        } else {
            return -147;
        }
    }

    /**
     * 跳转到登录页面
     */
    public final void jumpLoginPage(final OnCallback<Void> callback) {
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                // No RequestData is built for this call; the package name is passed to the manager
                // as a plain argument, so there is nothing to close afterwards.
                String pkgName = mContext.getPackageName();
                IHealthManager iHealthManager = mHealthKitIPC.getHealthManager();
                if (iHealthManager == null) {
                    VLog.e(TAG, "ipc error");
                    callOnUiThread(callback, ResultUtils.buildResult(-120));
                    return;
                }
                try {
                    // The fixed value 10022 and the package name go to jumpLoginPage, and the
                    // reply comes back through the same RemoteCallback pattern as the other calls.
                    iHealthManager.jumpLoginPage(10022, pkgName, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            VLog.d(TAG, "login result = " + bundle);
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // The result holds only the code and message; no data is attached
                                // and, unlike the other methods, no package name is set on it.
                                final CallResult callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg());
                                // Delivered through the Runnable overload of callOnUiThread. The
                                // Runnable checks callback for null itself before calling
                                // onCallResult.
                                callOnUiThread(new Runnable() {
                                    public void run() {
                                        if (callback != null) {
                                            callback.onCallResult(callResult);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (RemoteException e) {
                    VLog.e(TAG, "login: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 打开权限列表页面
     */
    public final void revokeDataAuth(Activity activity, int requestCode) {
        // A null activity makes this overload do nothing. Unlike the list-taking revokeDataAuth,
        // it calls no service method and needs no init; it only opens a page by explicit
        // component.
        if (activity != null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.vivo.healthservice",
                    "com.vivo.healthservice.impl.permission.show.activity.PermissionListActivity"));
            // The target page is given the calling activity's package name under
            // KEY_INTENT_PKG_NAME.
            intent.putExtra(KEY_INTENT_PKG_NAME, activity.getPackageName());
            try {
                // Any outcome arrives through the activity's onActivityResult with this
                // requestCode. Any exception from starting the page, such as
                // ActivityNotFoundException, is logged and swallowed, so the caller gets no other
                // signal.
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                VLog.e(TAG, "revokeDataAuth exception " + e.getMessage());
            }
        }
    }

    /**
     * 获取用户个人信息
     */
    public final void getUserInfo(final OnCallback<UserInfo> callback) {
        // Same init gate as the other asynchronous methods; a false result ends the call here.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                final String pkgName = mContext.getPackageName();
                VLog.v(TAG, "getUserInfo");
                IHealthManager iHealthManager = mHealthKitIPC.getHealthManager();
                if (iHealthManager == null) {
                    VLog.e(TAG, "getUserInfo,ipc error");
                    callOnUiThread(callback, ResultUtils.buildResult(-120));
                    return;
                }
                // Only the package name is sent; the profile is identified by the calling app, not
                // by an argument.
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(pkgName);
                final Bundle bundleRequest = new Bundle();
                bundleRequest.putParcelable("healthRequest", requestData);
                try {
                    // Profile reads use the generic request method with the operation name
                    // "getUserInfo" instead of a dedicated manager method.
                    iHealthManager.request("getUserInfo", bundleRequest, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // ParcelableUtil.getData decodes a single UserInfo with
                                // UserInfo.CREATOR, where the permission calls decode a list.
                                UserInfo userInfo = ParcelableUtil.getData(responseData, UserInfo.CREATOR);
                                CallResult callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg(), userInfo);
                                callResult.setPackageName(pkgName);
                                VLog.d(TAG, "getUserInfo,result:" + callResult);
                                callOnUiThread(callback, callResult);
                            }
                        }
                    });
                } catch (RemoteException e) {
                    VLog.e(TAG, "getUserInfo: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 设置用户个人信息
     *
     * @param userInfo 用户个人信息
     */
    public final void setUserInfo(final UserInfo userInfo, final OnCallback<Void> callback) {
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                final String pkgName = mContext.getPackageName();
                VLog.v(TAG, "setUserInfo");
                IHealthManager iHealthManager = mHealthKitIPC.getHealthManager();
                if (iHealthManager == null) {
                    VLog.e(TAG, "setUserInfo,ipc error");
                    callOnUiThread(callback, ResultUtils.buildResult(-120));
                    return;
                }
                // The profile to store is attached as the request's memory data, after the package
                // name.
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(pkgName);
                requestData.setMemoryData(userInfo);
                final Bundle bundleRequest = new Bundle();
                bundleRequest.putParcelable("healthRequest", requestData);
                try {
                    // The write goes through the generic request method under the name
                    // "setUserInfo".
                    iHealthManager.request("setUserInfo", bundleRequest, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // The reply carries no payload for this call, so the CallResult
                                // holds only the code and message, plus the package name set next.
                                CallResult callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg());
                                callResult.setPackageName(pkgName);
                                VLog.d(TAG, "setUserInfo,result:" + callResult);
                                callOnUiThread(callback, callResult);
                            }
                        }
                    });
                } catch (RemoteException e) {
                    VLog.e(TAG, "setUserInfo: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 取消授权
     */
    public final void cancelAuth(final OnCallback<Void> callback) {
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                final String pkgName = mContext.getPackageName();
                VLog.v(TAG, "cancelAuth");
                IHealthManager iHealthManager = mHealthKitIPC.getHealthManager();
                if (iHealthManager == null) {
                    VLog.e(TAG, "cancelAuth,ipc error");
                    callOnUiThread(callback, ResultUtils.buildResult(-120));
                    return;
                }
                // The request carries only the package name, so the service acts on the calling
                // app as a whole rather than on a list of permissions.
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(pkgName);
                final Bundle bundleRequest = new Bundle();
                bundleRequest.putParcelable("healthRequest", requestData);
                try {
                    // Sent through the generic request method under "cancelAuth". The reply is
                    // reduced to a code and message like setUserInfo.
                    iHealthManager.request("cancelAuth", bundleRequest, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                CallResult callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg());
                                callResult.setPackageName(pkgName);
                                VLog.d(TAG, "cancelAuth,result:" + callResult);
                                callOnUiThread(callback, callResult);
                            }
                        }
                    });
                } catch (RemoteException e) {
                    // As elsewhere, a binder failure becomes a -122 result on the callback instead
                    // of propagating.
                    VLog.e(TAG, "cancelAuth: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

}
