/*
 * Tracks which activity is on top and whether the app is in the foreground or background, and
 * tells registered listeners when that changes. LifecycleCallbackAdapter drives it through the
 * static accessors, which read or write the shared volatile fields and return the value written.
 * Adding and removing listeners and dispatching to them all happen in runnables handed to
 * MainThreadHandler, never on the caller's stack. The dispatching flag is true only while a
 * listener callback runs, and it decides how queued list changes are ordered.
 */
package app.activitytrack.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityTracker {

    /**
     * Last resumed activity, cleared by the adapter when that same activity stops; null when
     * nothing is on top.
     */
    public volatile Activity topActivity;

    /**
     * Stays -1 until the first resumed activity that has an intent is seen, then becomes 0 if that
     * intent had no source bounds or 1 if it had; it is written only once.
     */
    public volatile int sourceBoundsState = -1;

    public Context appContext;

    /**
     * Holds a TrackerState value: UNSET at construction, overwritten by each dispatch, or resolved
     * lazily by isBackgroundMode.
     */
    public volatile int state;

    /**
     * Changed only from runnables posted through MainThreadHandler; callers never mutate it
     * directly.
     */
    public final List<TrackerListener> listeners = new ArrayList<TrackerListener>();

    public volatile boolean dispatching;

    /**
     * hashCode of the activity used as the visibility marker; 0 means no activity is tracked.
     */
    public int trackedActivityHash;

    public static ActivityTracker obtain() {
        return ActivityTracker.InstanceHolder.getInstance();
    }

    public ActivityTracker() {
        this.state = TrackerState.UNSET;
    }

    public ActivityTracker(LifecycleCallbackAdapter adapter) {
        this();
    }

    public static void notifyBackground(ActivityTracker tracker) {
        tracker.dispatchBackground();
    }

    public static Activity getTopActivity(ActivityTracker tracker) {
        return tracker.topActivity;
    }

    public static int getSourceBoundsState(ActivityTracker tracker) {
        return tracker.sourceBoundsState;
    }

    public static Activity setTopActivity(ActivityTracker tracker, Activity activity) {
        tracker.topActivity = activity;
        return activity;
    }

    public static int setTrackedActivityHash(ActivityTracker tracker, int hash) {
        tracker.trackedActivityHash = hash;
        return hash;
    }

    public static int getTrackedActivityHash(ActivityTracker tracker) {
        return tracker.trackedActivityHash;
    }

    public static int setSourceBoundsState(ActivityTracker tracker, int boundsState) {
        tracker.sourceBoundsState = boundsState;
        return boundsState;
    }

    public static void notifyForeground(ActivityTracker tracker) {
        tracker.dispatchForeground();
    }

    public static void logLifecycle(ActivityTracker tracker, String event, Activity activity) {
        tracker.onLifecycleEvent(event, activity);
    }

    public static boolean setDispatching(ActivityTracker tracker, boolean value) {
        tracker.dispatching = value;
        return value;
    }

    public static List getListeners(ActivityTracker tracker) {
        return tracker.listeners;
    }

    /**
     * Holder idiom: INSTANCE is built the first time obtain touches this class, and class
     * initialization guarantees that happens once.
     */
    public static class InstanceHolder {

        public static final ActivityTracker INSTANCE = new ActivityTracker(null);

        public static ActivityTracker getInstance() {
            return ActivityTracker.InstanceHolder.INSTANCE;
        }
    }

    public void addListener(TrackerListener listener) {
        if (listener == null) {
            return;
        }
        // The change is deferred to a posted task, so it cannot interleave with a dispatch loop,
        // which also runs as a single posted task.
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // The contains check keeps each listener registered once, so a duplicate add is
                // ignored.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        };
        // While a callback is running, the change goes behind already queued tasks; otherwise it
        // goes to the front, ahead of pending dispatches.
        if (dispatching) {
            MainThreadHandler.postTask(runnable);
        } else {
            MainThreadHandler.postAtFront(runnable);
        }
    }

    public final void onLifecycleEvent(String event, Activity activity) {
    }

    public void removeListener(TrackerListener listener) {
        if (listener == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                listeners.remove(listener);
            }
        };
        if (dispatching) {
            MainThreadHandler.postTask(runnable);
        } else {
            MainThreadHandler.postAtFront(runnable);
        }
    }

    /**
     * The state is recorded at once, but listeners are notified later in a front-of-queue task; a
     * listener returning true is dropped through the iterator, the only removal that is allowed
     * mid-iteration.
     */
    public final void dispatchForeground() {
        state = TrackerState.FOREGROUND;
        MainThreadHandler.postAtFront(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    TrackerListener next = (TrackerListener) iterator.next();
                    dispatching = true;
                    if (next.shouldRemoveOnForeground()) {
                        iterator.remove();
                    }
                    dispatching = false;
                }
            }
        });
    }

    /**
     * Same flow as dispatchForeground, but it records BACKGROUND and asks each listener
     * shouldRemoveOnBackground.
     */
    public final void dispatchBackground() {
        state = TrackerState.BACKGROUND;
        MainThreadHandler.postAtFront(new Runnable() {
            @Override
            public void run() {
                Iterator iterrator = listeners.iterator();
                while (iterrator.hasNext()) {
                    TrackerListener n = (TrackerListener) iterrator.next();
                    dispatching = true;
                    if (n.shouldRemoveOnBackground()) {
                        iterrator.remove();
                    }
                    dispatching = false;
                }
            }
        });
    }

    /**
     * Only the first call with an UNSET state asks ForegroundChecker; after that the cached state
     * is returned until a dispatch overwrites it.
     */
    public boolean isBackgroundMode() {
        if (state == TrackerState.UNSET) {
            state = !ForegroundChecker.isAppForeground(appContext) ? TrackerState.FOREGROUND : TrackerState.BACKGROUND;
        }
        return state == TrackerState.BACKGROUND;
    }

    /**
     * Each method is called once per matching dispatch; returning true unregisters the listener,
     * so a listener can request a single notification.
     */
    public interface TrackerListener {

        boolean shouldRemoveOnForeground();

        boolean shouldRemoveOnBackground();
    }

    /**
     * UNSET is -1, FOREGROUND defaults to 0 and BACKGROUND is 1.
     */
    public static class TrackerState {

        public static int UNSET = -1;

        public static int FOREGROUND;

        public static int BACKGROUND = 1;
    }
}
