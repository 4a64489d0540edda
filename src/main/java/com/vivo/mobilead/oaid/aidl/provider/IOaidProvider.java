/*
 * Binder client for a remote service with two calls: getOAID, sent as transaction code 3 and
 * answered with a string, and isSupport, sent as code 1 and answered with an int taken as a
 * boolean. This is the reverse of the code numbering used by IOaidSupportChecker. asInterface
 * returns the in-process object when one exists, otherwise a Proxy2 that marshals each call over
 * the IBinder. A shared static default implementation answers calls whose code the remote does not
 * handle.
 */
package com.vivo.mobilead.oaid.aidl.provider;

import app.security.crypto.codec.text.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOaidProvider extends IInterface {

    String getOAID() throws RemoteException;

    boolean isSupport() throws RemoteException;

    abstract class Stub extends Binder implements IOaidProvider {
        /**
         * Returns null for a null binder, the local object if queryLocalInterface yields one of
         * this type, and otherwise a fresh Proxy2 around the binder.
         */
        public static IOaidProvider asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decryptString(new byte[]{

            }, 114));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOaidProvider)) {
                return new Proxy2(iBinder);
            }
            return (IOaidProvider) queryLocalInterface;
        }

        public static IOaidProvider getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        public static class Proxy2 implements IOaidProvider {
            /**
             * One static slot for all proxies; null means calls the remote does not handle fall
             * through to reading the reply.
             */
            public static IOaidProvider defaultImpl;
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOAID() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // Written before any arguments so the service side can check the descriptor
                    // first.
                    obtain.writeInterfaceToken(StringDecoder.decryptString(new byte[]{

                    }, 162));
                    // Code 3 selects getOAID in this interface. A false return means the remote
                    // did not handle it, so the default implementation is used when present.
                    if (!this.remote.transact(3, obtain, obtain2, 0) && IOaidProvider.Stub.getDefaultImpl() != null) {
                        return IOaidProvider.Stub.getDefaultImpl().getOAID();
                    }
                    // Surfaces a remote exception recorded in the reply before the result string
                    // is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isSupport() throws RemoteException {
                // Default answer; it stays false unless the reply carries a nonzero int.
                boolean b = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decryptString(new byte[]{
                            -31, -114, -29, -51, -84, -33, -86, -39, -9, -102, -23, -120, -90, -11, -128, -16, -128, -20, -119, -28, -127, -17, -101, -6, -120, -15, -75, -4, -72, -106, -33, -101, -14, -106, -41, -66, -38, -74, -1, -111, -27, -128, -14, -108, -11, -106, -13
                    }, 130));
                    // Code 1 selects isSupport here; changing either code without the service
                    // breaks the pairing.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && IOaidProvider.Stub.getDefaultImpl() != null) {
                        return IOaidProvider.Stub.getDefaultImpl().isSupport();
                    }
                    obtain2.readException();
                    // Any nonzero int becomes true: for example 1 or -1 give true, 0 gives false.
                    if (obtain2.readInt() != 0) {
                        b = true;
                    }
                    return b;
                } finally {
                    // Recycled on every exit, so the pooled parcels are not leaked when a call
                    // throws or falls back.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

    }

}
