package app.activitytrack.event;

import android.util.Log;

/**
 * Hands tracking events on; here they go to the Android log, as no report server is named.
 */
public class EventQueue {
    public static final String TAG = EventQueue.class.getSimpleName();

    public static void dispatch(int type, String key, String value, int status, Object extra) {
        Log.i(TAG, type + " " + key + " " + value + " " + status + " " + extra);
    }
}
