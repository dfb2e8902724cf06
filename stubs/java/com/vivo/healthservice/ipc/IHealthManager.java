/* Stand-in for vivo Health Kit: the binder interface of the health service's manager (in-process only here). */
package com.vivo.healthservice.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IHealthManager extends IInterface {
    boolean isScenesDataAvailable() throws RemoteException;

    void attach(Bundle extra) throws RemoteException;

    IBinder getDataManager() throws RemoteException;

    void getDataAuth(Bundle request, RemoteCallback callback) throws RemoteException;

    void requestDataAuth(Bundle request, RemoteCallback callback) throws RemoteException;

    void revokeDataAuth(Bundle request, RemoteCallback callback) throws RemoteException;

    boolean isLogin() throws RemoteException;

    void jumpLoginPage(int requestCode, String pkgName, RemoteCallback callback) throws RemoteException;

    void request(String method, Bundle request, RemoteCallback callback) throws RemoteException;

    void requestCloudAuth(Bundle request, RemoteCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IHealthManager {
        private static final String DESCRIPTOR = "com.vivo.healthservice.ipc.IHealthManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IHealthManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null in this stub, where a generated AIDL Stub
            // wraps it in a Proxy; there is no onTransact, so calls from other processes reach no
            // method.
            return iin instanceof IHealthManager ? (IHealthManager) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
