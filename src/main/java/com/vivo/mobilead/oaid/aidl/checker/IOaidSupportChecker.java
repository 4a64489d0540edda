/*
 * Client-side Binder glue for a remote service offering two calls: getOAID, sent as transaction
 * code 1 and answered with a string, and isSupport, sent as code 3 and answered with an int read
 * as a boolean. asInterface gives back either the in-process object or a Proxy2 wrapping the
 * IBinder. Each proxy call fills a request parcel, blocks on transact, then reads the reply. A
 * static default implementation is consulted whenever the remote reports it did not handle a code.
 */
package com.vivo.mobilead.oaid.aidl.checker;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOaidSupportChecker extends IInterface {

    String getOAID() throws RemoteException;

    boolean isSupport() throws RemoteException;

    abstract class Stub extends Binder implements IOaidSupportChecker {

        /**
         * A null binder gives null. A same-process object of this type is returned directly;
         * anything else is wrapped in a new Proxy2.
         */
        public static IOaidSupportChecker asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder2.decryptString(new byte[]{

            }, 96));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOaidSupportChecker)) {
                return new Proxy2(iBinder);
            }
            return (IOaidSupportChecker) queryLocalInterface;
        }

        public static IOaidSupportChecker getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        public static class Proxy2 implements IOaidSupportChecker {
            /**
             * Static and shared across proxies; a null value disables the fallback in both calls.
             */
            public static IOaidSupportChecker defaultImpl;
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
                    // The interface token goes first so the receiving stub can match the
                    // descriptor before it reads anything else.
                    obtain.writeInterfaceToken(StringDecoder.decryptString(new byte[]{

                    }, 249));
                    // transact returns false when the remote did not handle code 1; the call is
                    // then delegated to the default implementation if there is one.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && IOaidSupportChecker.Stub.getDefaultImpl() != null) {
                        return IOaidSupportChecker.Stub.getDefaultImpl().getOAID();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isSupport() throws RemoteException {
                // Starts false, so a zero in the reply leaves the answer false.
                boolean b = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decryptString(new byte[]{
                            -9, -104, -11, -37, -95, -44, -67, -109, -9, -110, -28, -115, -18, -117, -30, -122, -11, -112, -30, -108, -3, -98, -5, -43, -100, -40, -67, -53, -94, -63, -92, -51, -87, -32, -114, -6, -97, -19, -117, -22, -119, -20
                    }, 148));
                    // Uses code 3, not the 1 used by getOAID; these numbers must match the
                    // service's own numbering or the wrong method runs.
                    if (!this.remote.transact(3, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().isSupport();
                    }
                    obtain2.readException();
                    // Booleans travel as ints, and any nonzero value counts as true: a reply of 1
                    // gives true, 0 gives false.
                    if (obtain2.readInt() != 0) {
                        b = true;
                    }
                    return b;
                } finally {
                    // Both parcels are recycled on every exit, including the fallback return and
                    // thrown exceptions.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

    }

}
