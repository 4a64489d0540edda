/*
 * Sends messages on a given looper to a callback held only weakly, so a pending message does not
 * keep the callback alive.
 */
package app.activitytrack.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakCallbackHandler extends Handler {
    public final WeakReference<Callback> callbackRef;

    public WeakCallbackHandler(Callback callback, Looper looper) {
        super(looper);
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Callback callback = this.callbackRef.get();
        // Once the callback has been collected, messages are dropped silently.
        if (callback != null && msg != null) {
            callback.handleMessage(msg);
        }
    }
}
