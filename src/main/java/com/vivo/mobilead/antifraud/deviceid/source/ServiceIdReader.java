/*
 * Reads an identifier from a bound service over a raw binder transaction. readId binds with an
 * explicit component and action, then blocks on a one-slot queue until the ServiceConnection
 * callback puts the service binder into it. It writes an interface token, sends transaction code
 * 3, reads a string reply and then unbinds. A failed bind or any failure during the call gives an
 * empty string.
 */
package com.vivo.mobilead.antifraud.deviceid.source;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceIdReader extends DeviceIdReader {
    // Hands the binder from the connection callback over to readId().
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection;
    private final Context context;

    public ServiceIdReader(Context context) {
        ServiceIdReader reader = this;
        this.connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    getBinderQueue(reader).put(service);
                } catch (InterruptedException ignored) {
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
            }
        };
        this.context = context;
    }

    /**
     * Static accessor that lets the anonymous connection reach the queue of its enclosing reader.
     */
    public static LinkedBlockingQueue getBinderQueue(ServiceIdReader reader) {
        return reader.binderQueue;
    }

    @Override
    public final String readId() {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decrypt(new byte[]{}, 110),
                StringDecoder2.decrypt(new byte[]{}, 114));
        intent.setAction(StringDecoder.decrypt(new byte[]{}, 139));
        String packageName = this.context.getPackageName();
        // Passes the caller's own package name to the service as an extra.
        intent.putExtra(StringDecoder.decrypt(new byte[]{}, 131), packageName);
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not running.
        if (this.context.bindService(intent, this.connection, 1)) {
            try {
                // take blocks with no time limit until onServiceConnected delivers the binder.
                IBinder binder = this.binderQueue.take();
                Parcel data = Parcel.obtain();
                Parcel data2 = Parcel.obtain();
                String value;
                try {
                    data.writeInterfaceToken(StringDecoder2.decrypt(new byte[]{}, 223));
                    binder.transact(3, data, data2, 0);
                    // readException rethrows any exception the service wrote into the reply before
                    // the string is read.
                    data2.readException();
                    value = data2.readString();
                } catch (Throwable throwable) {
                    data.recycle();
                    data2.recycle();
                    this.context.unbindService(this.connection);
                    return "";
                }

                data.recycle();
                data2.recycle();
                this.context.unbindService(this.connection);
                return value;
            } catch (Exception ignored) {
            }
        }
        return "";
    }

}
