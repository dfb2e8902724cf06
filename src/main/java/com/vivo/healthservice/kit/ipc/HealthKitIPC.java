/*
 * Connects the client to a remote health service and keeps its binder interfaces available. init
 * asks IPCCaller's "init" call for a Bundle holding the health manager binder. It then attaches a
 * Messenger over ClientEventManager's handler so the service can push events, and links a death
 * recipient to the manager binder. When that binder dies, the cached managers are cleared, the
 * init flag is reset so a later init reconnects, and every added IConnectListener is told of the
 * disconnect. getDataManager lazily derives the data manager from the health manager and caches it
 * under mRemoteObjLock.
 */
package com.vivo.healthservice.kit.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IDataManager;
import com.vivo.healthservice.ipc.IHealthManager;
import com.vivo.healthservice.kit.EventCallback;
import com.vivo.healthservice.kit.IConnectListener;
import com.vivo.healthservice.kit.VLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HealthKitIPC {
    private static final String TAG = "HealthKitIPC";

    private Context mContext;
    /**
     * Set while a connection exists or is being made; cleared on init failure and on binder death.
     */
    private AtomicBoolean mInit = new AtomicBoolean(false);

    private IHealthManager mHealthManager;
    private IDataManager mDataManager;
    private ClientEventManager mClientEventManager;

    private List<IConnectListener> mConnectListeners = new ArrayList<>();

    private Object mRemoteObjLock = new Object();

    public HealthKitIPC(Context context) {
        mContext = context;
    }

    public final boolean init() {
        // getAndSet lets only the first caller connect; later calls return true at once, even
        // while that first attempt is still running.
        if (mInit.getAndSet(true)) {
            return true;
        }
        VLog.d(TAG, "init start");
        try {
            initCustomIPC(mContext);
            return true;
        } catch (Exception e) {
            // Resetting the flag lets a later init() retry after a failure.
            mInit.set(false);
            VLog.e(TAG, "init fail", e);
            return false;
        }
    }

    public final Context getContext() {
        return mContext;
    }

    private void initCustomIPC(Context context) throws Exception {
        Bundle bundle = IPCCaller.call(context.getApplicationContext(), "init", null, null);
        if (bundle == null) {
            throw new IllegalArgumentException("init return null bundle");
        }
        IBinder healthManager = bundle.getBinder("health_manager_stub");
        if (healthManager == null) {
            throw new IllegalArgumentException("return null stub");
        }
        mHealthManager = IHealthManager.Stub.asInterface(healthManager);
        IBinder client = null;
        try {
            // Created once and reused across reconnects, so a registered EventCallback survives a
            // binder death.
            if (mClientEventManager == null) {
                mClientEventManager = new ClientEventManager();
            }
            client = new Messenger(mClientEventManager.getHandler()).getBinder();
            if (mHealthManager != null) {
                Bundle extraBundle = new Bundle();
                extraBundle.putBinder("health_client_stub", client);
                extraBundle.putString("health_package_name", context.getPackageName());
                mHealthManager.attach(extraBundle);
            }
        }catch (Exception e) {
            // Failures while attaching the client are only logged; init still succeeds without the
            // event channel.
            VLog.e(TAG, "set client error,e:" + e);
        }

        // linkToDeath throws RemoteException if the binder is already dead, which makes init
        // return false.
        setDeathMonitor(healthManager);
    }

    public final IHealthManager getHealthManager() {
        IHealthManager healthManager;
        synchronized (mRemoteObjLock) {
            healthManager = mHealthManager;
        }

        if (null == healthManager) {
            VLog.e("healthManager is null");
        }
        return healthManager;
    }

    public final IDataManager getDataManager() {
        IDataManager dataManager;
        synchronized (mRemoteObjLock) {
            if (mDataManager == null) {
                try {
                    // The manager stays null when the health manager is missing or returns no
                    // binder, and it is retried on the next call.
                    if (mHealthManager != null
                            && mHealthManager.getDataManager() != null) {
                        mDataManager = IDataManager.Stub.asInterface(mHealthManager.getDataManager());
                    }
                } catch (RemoteException e) {
                    VLog.e(TAG, "initManager e: " + e);
                }

            }
            dataManager = mDataManager;
        }

        if (null == dataManager) {
            VLog.e("dataManager is null");
        }
        return dataManager;
    }

    private void setDeathMonitor(IBinder remoteObj) throws RemoteException {
        if (remoteObj == null) {
            return;
        }
        remoteObj.linkToDeath(mDeathRecipient, /*flags*/0);
    }

    private void notifyDisconnectListener() {
        VLog.i(TAG, "notify disconnect");
        synchronized (mConnectListeners) {
            // Listeners run while the list lock is held, so an addListener call from another
            // thread waits until they all finish.
            for(IConnectListener listener : mConnectListeners) {
                listener.onDisconnect();
            }
        }

    }

    public final void addListener(IConnectListener listener) {
        synchronized (mConnectListeners) {
            mConnectListeners.add(listener);
        }
    }

    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            synchronized (mRemoteObjLock) {
                mHealthManager = null;
                mDataManager = null;
            }
            // Cleared after the managers are nulled, so a following init() performs a fresh
            // connection.
            mInit.set(false);
            notifyDisconnectListener();
            VLog.w(TAG, "binderDied");
        }
    };

    public final void registerEventCallback(EventCallback cb) {
        // Before a successful init there is no ClientEventManager, so registration is silently
        // ignored.
        if (mClientEventManager == null || cb == null) {
            return;
        }
        mClientEventManager.registerEventCallback(cb);
    }

    public final void unRegisterCallback() {
        if (mClientEventManager != null) {
            mClientEventManager.unRegisterEventCallback();
        }
    }
}
