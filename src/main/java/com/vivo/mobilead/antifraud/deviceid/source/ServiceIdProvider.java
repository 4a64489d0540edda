/*
 * Gets an identifier string from a bound service through a raw Binder transaction. The constructor
 * builds a ServiceConnection whose onServiceConnected puts the received IBinder into a one-slot
 * blocking queue. queryId binds with an explicit component intent, takes the binder from that
 * queue, sends transaction code 3 with an interface token, and reads back a string reply. If
 * binding fails or any step throws, the empty string is returned.
 */
package com.vivo.mobilead.antifraud.deviceid.source;

import app.security.crypto.codec.text.AltStringDecoder;
import app.security.crypto.codec.text.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceIdProvider extends DeviceIdReader {
    /**
     * With capacity 1, the connection callback's put blocks while an earlier binder is still
     * waiting to be taken.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection;
    private Context context;

    public ServiceIdProvider(Context context) {
        final ServiceIdProvider provider = this;
        this.connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    ServiceIdProvider.getBinderQueue(provider).put(iBinder);
                } catch (Exception unused) {
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
            }
        };
        this.context = context;
    }

    public static LinkedBlockingQueue getBinderQueue(ServiceIdProvider provider) {
        return provider.binderQueue;
    }

    @Override
    public final String queryId() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, 91));
        intent.setComponent(new ComponentName(AltStringDecoder.decode(new byte[]{}, 21),
                StringDecoder.decode(new byte[]{}, 137)));
        String str = "";
        // bindService returns false when the service cannot be bound, and the method then returns
        // the empty string.
        if (this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
            try {
                // Blocks until the service connection delivers its binder
                IBinder take = this.binderQueue.take();
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 62));
                    take.transact(3, obtain, obtain2, 0);
                    // readException rethrows any exception the service wrote into the reply, so
                    // the string is read only after a successful call.
                    obtain2.readException();
                    str = obtain2.readString();
                    this.context.unbindService(this.connection);
                } catch (Throwable unused) {
                }
                // Both parcels are recycled after the inner try, whether or not the transaction
                // threw.
                obtain.recycle();
                obtain2.recycle();
            } catch (Exception unused2) {
            }
        }
        return str;
    }
}
