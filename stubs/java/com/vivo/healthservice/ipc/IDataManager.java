/* Stand-in for vivo Health Kit: the binder interface of the health service's data manager (in-process only here). */
package com.vivo.healthservice.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDataManager extends IInterface {
    void dataOperation(String action, Bundle request, RemoteCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IDataManager {
        private static final String DESCRIPTOR = "com.vivo.healthservice.ipc.IDataManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDataManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null in this stub, where a generated AIDL Stub
            // wraps it in a Proxy.
            return iin instanceof IDataManager ? (IDataManager) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
