package app.activitytrack.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.activitytrack.core.request.RequestBuilder;

/**
 * Holds the application and the settings that the tracking utilities read. It holds nothing
 * until setContext is called.
 */
public class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();

    public Context context;
    public final RequestBuilder requestBuilder = new RequestBuilder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Application getApplication() {
        return (Application) context;
    }

    public RequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    /**
     * The application's own preferences, which the utilities write single values to.
     */
    public Preferences getPreferences() {
        return new Preferences(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE));
    }

    public static class Preferences {
        public final SharedPreferences prefs;

        public Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void putInt(String key, int value) {
            prefs.edit().putInt(key, value).apply();
        }
    }
}
