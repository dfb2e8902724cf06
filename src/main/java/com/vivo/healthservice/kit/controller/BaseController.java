/*
 * Sends insert, query and delete requests for health data to a service over IPC and returns each
 * outcome through OnCallback on the main thread. The caller's thread takes a request ID and checks
 * init with checkInit. A pool thread then builds a RequestData inside a Bundle and passes it to
 * IDataManager.dataOperation, and the service answers through a RemoteCallback whose reply becomes
 * a CallResult. When a CacheHandler is attached and the reply carries one of two error codes, the
 * request is parked in a per-operation CacheList instead of being answered. Later the handler asks
 * mCacheMonitor to resend everything parked, and each resend keeps its ID by passing it through a
 * thread-local that the next insert, query or delete call consumes.
 */
package com.vivo.healthservice.kit.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IDataManager;
import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.HealthRecord;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.data.Workout;
import com.vivo.healthservice.kit.bean.dbOperation.BaseOperation;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutInsert;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.thread.ThreadPoolExecutors;
import com.vivo.healthservice.kit.utils.ParcelableUtil;
import com.vivo.healthservice.kit.utils.PermissionUtils;
import com.vivo.healthservice.kit.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Subclasses reach the service through the protected insert, query and delete methods and the
 * callOnUiThread and callOnBackThread helpers; packingFingerprints is an empty hook they may
 * override.
 */
public class BaseController {
    private static final String TAG = "BaseController";

    /**
     * While this is null, isUseCache returns false, no failure is parked, and every reply goes
     * straight to the callback.
     */
    private CacheHandler mCacheHandler;
    /**
     * Shared by every controller that calls useDefaultCache, so all of them resend on one handler
     * thread.
     */
    private static CacheHandler sDefaultCacheHandler;

    /**
     * Bound to the main looper, so callbacks posted through callOnUiThread run on the main thread
     * whichever thread produced the result.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    // cache for retry
    private CacheList<OnCallback<Void>> mInsertCache = new CacheList<>();
    private CacheList<OnCallback<List<Record>>> mQueryCache = new CacheList<>();
    private CacheList<OnCallback<Void>> mRemoveCache = new CacheList<>();
    private CacheList mUpdateCache = new CacheList();

    // reqID of the parked item being resent on the current thread, if any
    private final ThreadLocal<String> mRetryReqID = new ThreadLocal<>();

    protected Context mContext;
    protected HealthKitIPC mHealthKitIPC;

    /**
     * Registered with the CacheHandler and run on its thread. Each list is drained before its
     * requests are resent, so a request that fails again lands in a fresh list rather than the one
     * being iterated. Resending goes through insert, query and delete, which reuse the parked
     * item's reqID for each attempt.
     */
    private CacheHandler.ICacheMonitor mCacheMonitor = new CacheHandler.ICacheMonitor() {
        @Override
        public void retry() {
            VLog.i(TAG, "retry start");
            List<CacheList.CacheItem<OnCallback<Void>>> inserts = mInsertCache.getAllAndClear();

            if (inserts != null) {
                for (CacheList.CacheItem<OnCallback<Void>> item : inserts) {
                    VLog.i(TAG, "retry insert " + item.reqID);
                    // Setting the thread-local just before each call works because insert, query
                    // and delete read it synchronously through takeReqID on this same handler
                    // thread before handing off to the pool; the lists are resent in the order
                    // insert, query, delete.
                    mRetryReqID.set(item.reqID);
                    insert(item.params, item.callback);
                }
            }
            List<CacheList.CacheItem<OnCallback<List<Record>>>> querys = mQueryCache.getAllAndClear();

            if (querys != null) {
                for (CacheList.CacheItem<OnCallback<List<Record>>> item : querys) {
                    VLog.i(TAG, "retry query " + item.reqID);
                    mRetryReqID.set(item.reqID);
                    query(item.params, item.callback);
                }
            }

            List<CacheList.CacheItem<OnCallback<Void>>> deletes = mRemoveCache.getAllAndClear();
            if (deletes != null) {
                for (CacheList.CacheItem<OnCallback<Void>> item : deletes) {
                    VLog.i(TAG, "retry delete " + item.reqID);
                    mRetryReqID.set(item.reqID);
                    delete(item.params, item.callback);
                }
            }

        }
    };

    /**
     * The package name of this context is stamped on every request, and healthKitIPC must be
     * non-null because getContext is called on it at once.
     */
    public BaseController(HealthKitIPC healthKitIPC) {
        mContext = healthKitIPC.getContext();
        mHealthKitIPC = healthKitIPC;
    }

    /**
     * CacheHandler ignores a monitor that is already registered; passing null turns parking off
     * for later replies but does not unregister the monitor from a handler attached earlier.
     */
    public void setCacheHandler(CacheHandler cacheHandler) {
        mCacheHandler = cacheHandler;
        if (cacheHandler != null) {
            cacheHandler.addCacheMonitor(mCacheMonitor);
        }
    }

    /**
     * Creating the shared handler under the class lock keeps concurrent controllers from creating
     * two of them.
     */
    public void useDefaultCache() {
        synchronized (BaseController.class) {
            if (sDefaultCacheHandler == null) {
                sDefaultCacheHandler = new CacheHandler();
            }
            setCacheHandler(sDefaultCacheHandler);
        }
    }

    /**
     * Requests parked at this moment are dropped together with their retry counters, and their
     * callbacks are not called.
     */
    public void removeCache() {
        if (mCacheHandler != null) {
            mCacheHandler.removeCacheMonitor(mCacheMonitor);
        }
        mCacheHandler = null;
        mInsertCache.clearAll();
        mRemoveCache.clearAll();
        mUpdateCache.clearAll();
        mQueryCache.clearAll();
    }

    /**
     * The same limit goes to all four lists; CacheList.addCacheItem shows how many failed resends
     * a limit allows.
     */
    public void setMaxRetryCache(int maxRetryCache) {
        mInsertCache.setMaxRetryCache(maxRetryCache);
        mRemoveCache.setMaxRetryCache(maxRetryCache);
        mUpdateCache.setMaxRetryCache(maxRetryCache);
        mQueryCache.setMaxRetryCache(maxRetryCache);
    }

    /**
     * Sizes below 1 are ignored and the current limit stays; the three setters below follow the
     * same rule.
     */
    public void setInsertCacheSize(int size) {
        if (size < 1) {
            return;
        }
        mInsertCache.setMaxSize(size);
    }

    public void setUpdateCacheSize(int size) {
        if (size < 1) {
            return;
        }
        mUpdateCache.setMaxSize(size);
    }

    public void setDeleteCacheSize(int size) {
        if (size < 1) {
            return;
        }
        mRemoveCache.setMaxSize(size);
    }

    public void setQueryCacheSize(int size) {
        if (size < 1) {
            return;
        }
        mQueryCache.setMaxSize(size);
    }

    /**
     * When init fails, error -147 is posted to the callback on the main thread and the caller must
     * stop, as insert, query and delete do.
     */
    protected boolean checkInit(OnCallback callback) {
        if (mHealthKitIPC.init()) {
            return true;
        }
        callOnUiThread(callback, ResultUtils.buildResult(-147));
        return false;
    }

    /**
     * Each failure is reported once through the callback with its own code: -147 when init fails,
     * -121 when there is no data manager, -142 for null params, -140 for a payload over the limit,
     * -122 when the IPC call throws.
     */
    protected void insert(final BaseOperation params, final OnCallback<Void> callback) {
        // Taken before checkInit so a retry ID left in the thread-local is consumed even when the
        // call stops early and cannot attach itself to a later call on this thread.
        final String reqID = takeReqID();
        if (!checkInit(callback)) {
            return;
        }

        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                final IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }

                if (params == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                final Bundle bundle = new Bundle();
                // The kit's class loader is set on the bundle so the kit's Parcelable types can be
                // resolved when it is unmarshalled.
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());

                // 数据打包指纹
                packingFingerprints(params);

                final RequestData requestData = ResultUtils.getRequestData();
                // insert优先使用paramsType
                requestData.setParamsType(params.getDataRecordType());
                // The length checked next reflects the params set here, so any change made by
                // packingFingerprints has to happen before this line.
                requestData.setMemoryData(params);

                VLog.d(TAG, "insert DataLength :" + requestData.getDataLength());
                // Payloads longer than 10485760 are refused with -140 before anything is sent;
                // query and delete use the same limit.
                if (requestData.getDataLength() > 10485760) {
                    callOnUiThread(callback, ResultUtils.buildResult(-140));
                    return;
                }

                requestData.setPkgName(mContext.getPackageName());
                // Insert and delete ask for write permissions derived from the params, while query
                // asks for read permissions.
                requestData.setPermissions((ArrayList) PermissionUtils.buildWritePermissions(params));
                requestData.setAction("insert");
                bundle.putParcelable("healthRequest", requestData);
                try {
                    // The operation name is passed both as the first argument and as the request's
                    // action.
                    dataManager.dataOperation("insert", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            // The request is closed as soon as the service replies, before the
                            // reply is read; a null reply bundle ends the call with no callback.
                            if (requestData != null) {
                                requestData.close();
                            }

                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = (ResponseData) bundle.getParcelable("healthResponse");
                                final CallResult<Void> callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg());
                                // A result that isUseCache accepts is not delivered; the callback
                                // hears only the outcome of a later resend.
                                if (isUseCache(callResult)) {
                                    // A null return means the item is parked and the handler is
                                    // woken; a non-null return means its retry limit is used up
                                    // and the item was dropped, which leaves the callback
                                    // uncalled.
                                    if (mInsertCache.addCacheItem(new CacheList.CacheItem<OnCallback<Void>>(params, callback, reqID)) == null) {
                                        if (mCacheHandler != null) {
                                            // notifyCacheActive keeps at most one retry pass
                                            // pending, so failures within its delay share one
                                            // resend pass.
                                            mCacheHandler.notifyCacheActive();
                                        }
                                    }
                                } else {
                                    callOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onCallResult(callResult);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception from the IPC call is reported as -122 and is never parked.
                    VLog.e(TAG, "insert error e: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });

    }

    /**
     * Follows insert's steps and error codes, but sends read permissions and decodes the returned
     * records by the type the service reports.
     */
    protected <R extends Record> void query(final BaseOperation params, final OnCallback<List<R>> callback) {
        final String reqID = takeReqID();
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
                if (params == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                final Bundle bundle = new Bundle();
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());

                final RequestData requestData = ResultUtils.getRequestData();
                // query优先使用paramsType
                requestData.setParamsType(params.getDataRecordType());
                requestData.setMemoryData(params);

                if (requestData.getDataLength() > 10485760) {
                    callOnUiThread(callback, ResultUtils.buildResult(-140));
                    return;
                }

                requestData.setPkgName(mContext.getPackageName());
                requestData.setPermissions((ArrayList) PermissionUtils.buildReadPermissions(params));
                requestData.setAction("query");
                bundle.putParcelable("healthRequest", requestData);

                try {
                    dataManager.dataOperation("query", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (requestData != null) {
                                requestData.close();
                            }
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = (ResponseData) bundle.getParcelable("healthResponse");
                                // The reply's params type picks the creator: 0 decodes Record, 2
                                // HealthRecord, 1 Workout; any other value leaves the list null,
                                // so the result carries no records.
                                int preferPackageNameType = responseData.getParamsType();
                                ArrayList<? extends Record> recordList = null;
                                if (preferPackageNameType == 0) {
                                    recordList = ParcelableUtil.getDataList(responseData, Record.CREATOR);
                                } else if (preferPackageNameType == 2) {
                                    recordList = ParcelableUtil.getDataList(responseData, HealthRecord.CREATOR);
                                } else if (preferPackageNameType == 1) {
                                    recordList = ParcelableUtil.getDataList(responseData, Workout.CREATOR);
                                }

                                // The cast to ArrayList<R> is unchecked, so the caller's R must
                                // match the creator chosen above.
                                final CallResult<List<R>> callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg(), (ArrayList<R>) recordList);
                                if (isUseCache(callResult)) {
                                    if (mQueryCache.addCacheItem(new CacheList.CacheItem<OnCallback<List<R>>>(params, callback, reqID)) == null) {
                                        if (mCacheHandler != null) {
                                            mCacheHandler.notifyCacheActive();
                                        }
                                    }
                                } else {
                                    callOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onCallResult(callResult);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    VLog.e(TAG, "query error e: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * Same flow and error codes as insert, with action delete; parked failures go to the delete
     * list and are resent with the same request ID.
     */
    protected void delete(final BaseOperation params, final OnCallback<Void> callback) {
        final String reqID = takeReqID();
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

                if (params == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }

                final Bundle bundle = new Bundle();
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());

                final RequestData requestData = ResultUtils.getRequestData();
                // delete优先使用paramsType
                requestData.setParamsType(params.getDataRecordType());
                requestData.setMemoryData(params);

                if (requestData.getDataLength() > 10485760) {
                    callOnUiThread(callback, ResultUtils.buildResult(-140));
                    return;
                }

                requestData.setPkgName(mContext.getPackageName());
                requestData.setPermissions((ArrayList) PermissionUtils.buildWritePermissions(params));
                requestData.setAction("delete");
                bundle.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("delete", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (requestData != null) {
                                requestData.close();
                            }

                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = (ResponseData) bundle.getParcelable("healthResponse");
                                final CallResult<Void> callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg());
                                if (isUseCache(callResult)) {
                                    if (mRemoveCache.addCacheItem(new CacheList.CacheItem<OnCallback<Void>>(params, callback, reqID)) == null) {
                                        if (mCacheHandler != null) {
                                            mCacheHandler.notifyCacheActive();
                                        }
                                    }
                                } else {
                                    callOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onCallResult(callResult);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    VLog.e(TAG, "delete error e: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }


    /**
     * With a null callback the posted runnable does nothing and the result is discarded.
     */
    protected void callOnUiThread(final OnCallback callback, final CallResult result) {
        callOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCallResult(result);
                }
            }
        });
    }

    protected void callOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Request building and the IPC call are handed to the shared ThreadPoolExecutors instance
     * instead of running on the caller's thread.
     */
    protected void callOnBackThread(Runnable runnable) {
        ThreadPoolExecutors.getInstance().execute(runnable);
    }

    /**
     * A fresh call finds the thread-local empty and gets a random UUID. For example, when a parked
     * insert with ID a is resent, this returns a, so a second failure is counted against a in
     * CacheList.
     */
    private String takeReqID() {
        String reqID = mRetryReqID.get();
        mRetryReqID.remove();
        return reqID != null ? reqID : UUID.randomUUID().toString();
    }

    /**
     * Parks only when a handler is attached and a failed result carries -138 or -163; a success,
     * any other code or a null result is delivered to the callback.
     */
    private <T> boolean isUseCache(CallResult<T> callResult) {
        if (mCacheHandler == null) {
            return false;
        }

        if (callResult != null && !callResult.isSuccess()) {
            if (callResult.getCode() == -138
                || callResult.getCode() == -163) {
                VLog.i(TAG, "active cache, server code = " + callResult.getCode());
                return true;
            }
        }

        return false;
    }

    /**
     * Called on insert params before they are put into the request, so an override can alter them
     * before they are measured and sent.
     */
    protected void packingFingerprints(BaseOperation baseOperation) {
    }
}
