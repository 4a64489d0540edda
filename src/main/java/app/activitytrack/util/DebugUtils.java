/*
 * Reports whether the host app is debuggable and caches the answer; it also reads an integer
 * setting from the request builder.
 */
package app.activitytrack.util;

import android.content.pm.ApplicationInfo;

import app.activitytrack.core.AppHolder;
import app.security.crypto.codec.text.StringDecoder;

public class DebugUtils {

    /**
     * Null means not yet computed. Once set, the value is reused for the life of the class, so
     * later flag changes are not seen.
     */
    public static Boolean cachedDebuggable = null;

    public static boolean logDebugAndFail(){
        AppHolder.getInstance().getRequestBuilder().getInt(StringDecoder.decode(new byte[]{}, 126), 1);
        throw null;
    }


    public static boolean isDebuggable() {
        if (cachedDebuggable == null) {
            try {
                final int flags = AppHolder.getInstance().getContext().getApplicationInfo().flags;
                cachedDebuggable = (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Exception e) {
                // Any failure while reading the application info is cached as false, so it is not
                // retried.
                cachedDebuggable = false;
            }
        }

        return cachedDebuggable;
    }

}
