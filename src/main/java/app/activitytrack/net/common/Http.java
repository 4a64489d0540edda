/*
 * Holds a log tag taken from the class's simple name.
 */
package app.activitytrack.net.common;

public class Http {
    public static final String TAG = Http.class.getSimpleName();
}
