/*
 * Tracks live activities by simple class name, in creation order, through lifecycle callbacks
 * added by register, and reports foreground and background changes to ConfigManager and an
 * optional listener. A single instance is reached through Holder. A pause counts only when the
 * paused activity matches the last tracked name, while any resume clears the paused flag and
 * records that activity as current. When the last name is removed on destroy, the network type
 * receiver is unregistered.
 */
package com.vivo.mobilead.lifecycle;

import app.security.crypto.codec.text.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.manager.ConfigManager;
import com.vivo.mobilead.util.DestroyHandler;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkTypeHelper;

import java.util.LinkedHashMap;
import java.util.LinkedList;

public class ActivityTracker {

    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }

    private static final String TAG = StringDecoder.decryptString(new byte[]{}, 5);

    /**
     * Holds names rather than instances, and each name once: two live instances of one class share
     * an entry, and destroying either removes it.
     */
    private final LinkedList<String> activityStack = new LinkedList<>();

    private boolean paused;
    private DestroyHandler destroyCallback;
    private Activity currentActivity;
    private ForegroundListener listener;

    /**
     * Returns the most recently added name that is still tracked, or "" when none are.
     */
    public String getTopActivityName() {
        if (activityStack.isEmpty()) {
            return "";
        }
        return activityStack.getLast();
    }

    public boolean isPaused() {
        return paused;
    }

    private ActivityTracker() {
        new Handler(Looper.getMainLooper());
        paused = false;
        new LinkedHashMap<>();
    }


    /**
     * These callbacks do nothing until register adds them to an Application.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {

                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    pushActivity(activity);
                }

                public void onActivityStarted(Activity activity) { }

                // Pausing an activity that is not last in the list is ignored: with [Main,
                // Detail], pausing Main leaves paused false and sends no callbacks.
                public void onActivityPaused(Activity activity) {
                    if (isTopActivity(activity)) {
                        paused = true;
                        if(null != listener){
                            listener.onBackground();
                        }
                        ConfigManager.getInstance().onAppPaused();
                        // paused was just set to true, so this reports the app as not in the
                        // foreground.
                        ConfigManager.getInstance().setAppForeground(!paused);
                    }
                }

                // Runs for every resumed activity, whatever its place in the list.
                public void onActivityResumed(Activity activity) {
                    paused = false;
                    if(null !=listener){
                        listener.onForeground();
                    }
                    ConfigManager.getInstance().onAppResumed();
                    ConfigManager.getInstance().setAppForeground(!paused);
                    currentActivity = activity;
                }

                public void onActivityStopped(Activity activity) { }

                public void onActivitySaveInstanceState(
                        Activity activity, Bundle outState) { }

                public void onActivityDestroyed(Activity activity) {
                    if (destroyCallback != null) {
                        destroyCallback.handleDestroy();
                        throw new NullPointerException();
                    }
                    // Removal is by simple name, so the receiver is unregistered only once no
                    // tracked name remains.
                    removeActivity(activity);
                    if (activityStack.size() == 0) {
                        LogUtil.logInfo(TAG, StringDecoder.decryptString(new byte[]{}, 10));
                        NetworkTypeHelper.unregisterReceiver();
                    }
                }
            };

    /**
     * The instance is built when Holder is first initialized, which the class loader does only
     * once.
     */
    public static class Holder {
        private static final ActivityTracker instance = new ActivityTracker();

        public static ActivityTracker get() {
            return instance;
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setListener(ForegroundListener listener){
        this.listener =listener;
    }


    /**
     * Returns true when nothing is tracked or the activity's name is missing; otherwise it
     * compares the name with the last entry.
     */
    public boolean isTopActivity(Activity activity) {
        if (activityStack.size() == 0) {
            return true;
        }
        if (activity != null && activity.getClass() != null
                && !TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            String activityName = activity.getClass().getSimpleName();
            return activityName.equals(activityStack.get(activityStack.size() - 1));
        }
        return true;
    }

    public static ActivityTracker getInstance() {
        return Holder.get();
    }

    /**
     * A null application is ignored.
     */
    public void register(Application application) {
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers change what is tracked.
     */
    public LinkedList<String> getActivityStack() {
        return activityStack;
    }

    /**
     * Names already present are not added again, so the order follows each name's first creation.
     */
    private void pushActivity(Activity activity) {
        if (activity != null && activity.getClass() != null
                && !TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            String activityName = activity.getClass().getSimpleName();
            if (!activityStack.contains(activityName)) {
                activityStack.add(activityName);
            }
        }
    }

    private void removeActivity(Activity activity) {
        if (activity != null && activity.getClass() != null
                && !TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            activityStack.remove(activity.getClass().getSimpleName());
        }
    }
}
