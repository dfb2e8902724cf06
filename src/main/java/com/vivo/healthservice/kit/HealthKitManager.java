/*
 * Process-wide entry point that builds every feature controller around a single HealthKitIPC and
 * hands them out through getters. The first getInstance call creates the instance from the
 * application context, and every controller, the cloud authorizer and any added connect listener
 * share that one IPC object. isScenesDataAvailable and isSupportHealthKit are answered here
 * directly, the first over the IPC connection and the second from package signatures. The
 * user-info calls are passed to the permission controller.
 */
package com.vivo.healthservice.kit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IHealthManager;
import com.vivo.healthservice.kit.bean.data.UserInfo;
import com.vivo.healthservice.kit.cloud.CloudAuthProxy;
import com.vivo.healthservice.kit.cloud.ICloudAuth;
import com.vivo.healthservice.kit.controller.CloudAuthController;
import com.vivo.healthservice.kit.controller.EventController;
import com.vivo.healthservice.kit.controller.HealthRecordController;
import com.vivo.healthservice.kit.controller.PermissionController;
import com.vivo.healthservice.kit.controller.RealTimeDeviceController;
import com.vivo.healthservice.kit.controller.RecordController;
import com.vivo.healthservice.kit.controller.SummaryDataController;
import com.vivo.healthservice.kit.controller.WorkoutRecordController;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;

public final class HealthKitManager {
    private static final String TAG = "HealthKitManager";
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile HealthKitManager INSTANCE;
    private Context mContext;
    private ICloudAuth mCloudAuthorizer;
    private HealthKitIPC mHealthKitIPC;
    private PermissionController mPermissionController;
    private RecordController mRecordController;
    private WorkoutRecordController mWorkoutRecordController;
    private HealthRecordController mHealthRecordController;
    private RealTimeDeviceController mRealTimeDeviceController;
    private SummaryDataController mSummaryDataController;
    private EventController mEventController;

    private HealthKitManager(Context context) {
        this.mContext = context;
        mHealthKitIPC = new HealthKitIPC(mContext);
        mPermissionController = new PermissionController(mHealthKitIPC);
        mRecordController = new RecordController(mHealthKitIPC);
        mWorkoutRecordController = new WorkoutRecordController(mHealthKitIPC);
        mHealthRecordController = new HealthRecordController(mHealthKitIPC);
        // The authorizer wraps a CloudAuthController that talks through the same IPC object as the
        // other controllers, and it is given the application context rather than the stored one.
        mCloudAuthorizer = new CloudAuthProxy(mContext.getApplicationContext(), new CloudAuthController(mHealthKitIPC));
        mRealTimeDeviceController = new RealTimeDeviceController(mHealthKitIPC);
        mSummaryDataController = new SummaryDataController(mHealthKitIPC);
        mEventController = new EventController(mHealthKitIPC);
    }


    /**
     * Only the first call's context is used, and only its application context is kept, so later
     * calls return the same instance whatever context they pass; the second null check inside the
     * lock stops two racing threads from each building one.
     */
    public static final HealthKitManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (HealthKitManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HealthKitManager(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public final void addConnectListener(IConnectListener listener) {
        // The listener is registered on the same HealthKitIPC instance that all the controllers
        // use.
        mHealthKitIPC.addListener(listener);
    }

    public final PermissionController getPermissionController() {
        return mPermissionController;
    }

    public final RecordController getRecordController() {
        return mRecordController;
    }

    public final WorkoutRecordController getWorkoutRecordController() {
        return mWorkoutRecordController;
    }

    public final HealthRecordController getHealthRecordController() { return mHealthRecordController; }

    public final ICloudAuth getAuthorizer() {
        return mCloudAuthorizer;
    }

    public final int isScenesDataAvailable() {
        // Returns -147 when the IPC connection cannot be initialised, 1 or 0 for the service's yes
        // or no answer, and -122 when the remote call throws RemoteException.
        if(!mHealthKitIPC.init()) {
            return -147;
        }
        IHealthManager iHealthManager = mHealthKitIPC.getHealthManager();
        try {
            boolean stepDataAvailable = iHealthManager.isScenesDataAvailable();
            return stepDataAvailable ? 1 : 0;
        } catch (RemoteException e) {
            VLog.e(TAG, "getStepDataAvailable: " + e);
        }
        return -122;
    }

    /**
     *实时数据调用相关接口
     */
    public final RealTimeDeviceController getRealTimeDeviceController(){
        return mRealTimeDeviceController;
    }

    /**
     *总结数据调用相关接口
     */
    public final SummaryDataController getSummaryDataController(){
        return mSummaryDataController;
    }

    /**
     *事件上传相关接口
     */
    public final EventController getEventController(){
        return mEventController;
    }

    public final boolean isSupportHealthKit() {
        PackageManager package_manager = mContext.getPackageManager();
        // checkSignatures compares the named package with the platform package; the result is true
        // only for SIGNATURE_MATCH, so a missing package or different certificates give false.
        int compare = package_manager.checkSignatures("com.vivo.healthservice", "android");
        return compare == PackageManager.SIGNATURE_MATCH;
    }

    /**
     * 获取用户信息
     */
    public final void getUserInfo(OnCallback<UserInfo> callback) {
        // Delegates to the permission controller; the result arrives through the callback, not as
        // a return value.
        mPermissionController.getUserInfo(callback);
    }

    /**
     * 设置用户信息
     */
    public final void setUserInfo(UserInfo userInfo, OnCallback<Void> callback) {
        mPermissionController.setUserInfo(userInfo, callback);
    }



}
