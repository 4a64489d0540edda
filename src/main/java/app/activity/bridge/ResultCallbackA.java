/*
 * Implements ResultDispatcher.ResultListener with a native onResult that receives a success flag
 * and a message.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class ResultCallbackA implements ResultDispatcher.ResultListener {
    static {
        TB6U4N8Xq.classes2Init0(543);
    }

    @Override
    public native void onResult(boolean success, String message);
}
