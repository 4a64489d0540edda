/*
 * Binder client for a remote service with two calls: isSupport, sent as transaction code 2 and
 * answered with an int read as a boolean, and getOaid, sent as code 1 and answered with a string.
 * asInterface picks the local object or wraps the IBinder in a Proxy2. Each Proxy2 call builds a
 * request parcel headed by the interface token, makes a blocking transact, and unpacks the reply.
 * A static default implementation handles any code the remote reports as unhandled.
 */
package com.vivo.mobilead.oaid.aidl.support;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOaidSupport extends IInterface {

    boolean isSupport() throws RemoteException;

    String getOaid() throws RemoteException;

    abstract class Stub extends Binder implements IOaidSupport {

        /**
         * Null in, null out. A same-process object of this type is returned as is; any other
         * binder is wrapped in a new Proxy2.
         */
        public static IOaidSupport asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decryptString(new byte[]{

            }, 81));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOaidSupport)) {
                return new Proxy2(iBinder);
            }
            return (IOaidSupport) queryLocalInterface;
        }

        public static IOaidSupport getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        public static class Proxy2 implements IOaidSupport {
            /**
             * Shared by all proxies and read through getDefaultImpl; while it is null, no fallback
             * happens.
             */
            public static IOaidSupport defaultImpl;
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isSupport() throws RemoteException {
                // Stays false when the reply holds a zero int.
                boolean b = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decryptString(new byte[]{
                            50, 93, 48, 30, 107, 4, 96, 9, 122, 84, 59, 75, 46, 64, 36, 65, 55, 94, 61, 88, 118, 23, 126, 26, 118, 88, 23, 103, 2, 108, 40, 77, 59, 82, 49, 84, 29, 121, 28, 114, 6, 111, 9, 96, 5, 119, 36, 65, 51, 69, 44, 79, 42
                    }, 81));
                    // Code 2 is isSupport in this interface. If transact returns false, the remote
                    // did not handle it and the default implementation answers when set.
                    if (!this.remote.transact(2, obtain, obtain2, 0) && IOaidSupport.Stub.getDefaultImpl() != null) {
                        return IOaidSupport.Stub.getDefaultImpl().isSupport();
                    }
                    obtain2.readException();
                    // The boolean arrives as an int; a reply of 1 yields true, 0 yields false.
                    if (obtain2.readInt() != 0) {
                        b = true;
                    }
                    return b;
                } finally {
                    // Both parcels are returned to the pool on every path, including exceptions
                    // and the fallback return.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder2.decryptString(new byte[]{

                    }, 131));
                    // Code 1 maps to getOaid here; the numbering must agree with the service's
                    // own.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && IOaidSupport.Stub.getDefaultImpl() != null) {
                        return IOaidSupport.Stub.getDefaultImpl().getOaid();
                    }
                    // Rethrows an exception the service wrote into the reply, so a remote failure
                    // is not mistaken for a string result.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

    }
}
