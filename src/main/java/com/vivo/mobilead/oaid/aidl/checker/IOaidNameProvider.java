/*
 * Client-side Binder glue for a remote service that hands back a single identifier string.
 * asInterface turns an IBinder into an IOaidNameProvider: either the object already living in this
 * process, or a Proxy2 that packs getOAID into transaction code 1 and reads the string from the
 * reply. A static default implementation, shared by all proxies, is the fallback when the remote
 * does not handle the call.
 */
package com.vivo.mobilead.oaid.aidl.checker;

import app.security.crypto.codec.text.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOaidNameProvider extends IInterface {

    String getOAID() throws RemoteException;

    abstract class Stub extends Binder implements IOaidNameProvider {
        /**
         * Returns null for a null binder. Returns the local object when queryLocalInterface finds
         * one of this type; otherwise wraps the binder in a new Proxy2, so callers get the same
         * interface either way.
         */
        public static IOaidNameProvider asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decryptString(new byte[]{

            }, 144));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOaidNameProvider)) {
                return new Proxy2(iBinder);
            }
            return (IOaidNameProvider) queryLocalInterface;
        }

        public static IOaidNameProvider getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        public static class Proxy2 implements IOaidNameProvider {
            /**
             * Shared by every proxy; while it is null, getDefaultImpl returns null and no fallback
             * is taken.
             */
            public static IOaidNameProvider defaultImpl;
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
                    obtain.writeInterfaceToken(StringDecoder.decryptString(new byte[]{

                    }, 238));
                    // Flag 0 makes this a blocking call. A false result means the remote did not
                    // handle code 1, so the default implementation answers instead when one is
                    // set.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && IOaidNameProvider.Stub.getDefaultImpl() != null) {
                        return IOaidNameProvider.Stub.getDefaultImpl().getOAID();
                    }
                    // Rethrows any exception the service wrote into the reply, before the string
                    // is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Runs on every path, including the fallback return and thrown exceptions, so
                    // both pooled parcels are always handed back.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

    }
}
