/*
 * Defines a one-method binder callback that carries an optional Bundle across processes. A caller
 * turns an IBinder into a RemoteCallback through Stub.asInterface, which gives back the local
 * object when it lives in the same process and a Proxy otherwise. Proxy.onComplete marshals the
 * Bundle into a Parcel and transacts with code 1, and the receiving Stub.onTransact unmarshals it
 * and calls the subclass's onComplete. A process-wide fallback, set once through setDefaultImpl,
 * is used by Proxy only when the remote side reports the transaction unhandled.
 */
package com.vivo.healthservice.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void onComplete(Bundle bundle) throws RemoteException;

    /**
     * No-op implementation; asBinder returns null, so it is not backed by any binder.
     */
    class Default implements RemoteCallback {
        public void onComplete(Bundle result) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements RemoteCallback {
        private static final String DESCRIPTOR = "com.vivo.healthservice.ipc.RemoteCallback";
        static final int TRANSACTION_onComplete = 1;

        private static class Proxy implements RemoteCallback {
            public static RemoteCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Wire layout is the interface token, then an int flag (1 when a Bundle follows, 0 for
             * null), then the Bundle itself; onTransact reads in the same order.
             */
            public void onComplete(Bundle result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // When transact reports the code unhandled and a fallback is registered, the
                    // call goes to the fallback instead; otherwise readException rethrows any
                    // exception the remote side wrote into the reply.
                    if (this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onComplete(result);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds this Stub only in the process that created it, so a
            // same-process caller skips Parcel marshalling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof RemoteCallback)) {
                return new Proxy(obj);
            }
            return (RemoteCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code other than 1 and the one checked next goes to Binder's default handling;
            // for that next code only the descriptor string is written back.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // enforceInterface checks the token written by Proxy before any payload is read.
            data.enforceInterface(DESCRIPTOR);
            onComplete(data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;
        }

        public static boolean setDefaultImpl(RemoteCallback impl) {
            // The fallback can be set only once: a second call throws even with a null argument,
            // and a null first call returns false and leaves it unset.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static RemoteCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
