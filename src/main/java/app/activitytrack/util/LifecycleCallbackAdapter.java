/*
 * Turns activity lifecycle callbacks into tracker updates, using one activity's hashCode as a
 * visibility marker. A start or resume while no marker is set (0) calls notifyBackground, and the
 * stop of the marked activity clears the marker and calls notifyForeground. Trace: A starts with
 * marker 0, so the marker becomes A and notifyBackground runs. B starts, so the marker becomes B
 * with no dispatch. A stops and nothing happens; B stops, so the marker becomes 0 and
 * notifyForeground runs. Resume also records the top activity and, once, whether the launching
 * intent had source bounds.
 */
package app.activitytrack.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

public class LifecycleCallbackAdapter implements Application.ActivityLifecycleCallbacks {

    /**
     * Every callback goes through this tracker's static accessors.
     */
    public ActivityTracker tracker;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityTracker.logLifecycle(tracker, StringDecoder.decode(new byte[]{}, 160), activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityTracker.logLifecycle(tracker, StringDecoder2.decryptString(new byte[]{}, 246), activity);
        // The old marker is read before it is overwritten, so the check below sees whether any
        // activity was tracked before this one; a null activity keeps the old value.
        int trackedHash = ActivityTracker.getTrackedActivityHash(tracker);
        ActivityTracker.setTrackedActivityHash(tracker, activity != null ? activity.hashCode() : trackedHash);
        if (trackedHash == 0) {
            ActivityTracker.notifyBackground(tracker);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityTracker.logLifecycle(tracker, StringDecoder2.decryptString(new byte[]{}, 152), activity);
        ActivityTracker.setTopActivity(tracker, activity);
        // As in onActivityStarted, the check uses the marker as it was before this resume.
        int trackedHash = ActivityTracker.getTrackedActivityHash(tracker);
        if (activity != null) {
            ActivityTracker.setTrackedActivityHash(tracker, activity.hashCode());
        }
        if (trackedHash == 0) {
            ActivityTracker.notifyBackground(tracker);
        }
        // Only the first resume whose top activity has an intent settles the value, because it is
        // written only while still negative.
        if (ActivityTracker.getSourceBoundsState(tracker) < 0 && ActivityTracker.getTopActivity(tracker) != null && ActivityTracker.getTopActivity(tracker).getIntent() != null) {
            ActivityTracker.setSourceBoundsState(tracker, ActivityTracker.getTopActivity(tracker).getIntent().getSourceBounds() == null ? 0 : 1);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityTracker.logLifecycle(tracker, StringDecoder2.decryptString(new byte[]{}, 17), activity);
        // Sets the marker only when none is tracked, so a pause never replaces another activity's
        // marker.
        if (ActivityTracker.getTrackedActivityHash(tracker) == 0 && activity != null) {
            ActivityTracker.setTrackedActivityHash(tracker, activity.hashCode());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityTracker.logLifecycle(tracker, StringDecoder2.decryptString(new byte[]{}, 180), activity);
        // Reference comparison, so a stop of some other activity leaves the current top activity
        // in place.
        if (ActivityTracker.getTopActivity(tracker) == activity) {
            ActivityTracker.setTopActivity(tracker, null);
        }
        // Only the stop of the marked activity resets the marker to 0, which lets the next start
        // or resume notify again.
        if (activity != null && activity.hashCode() == ActivityTracker.getTrackedActivityHash(tracker)) {
            ActivityTracker.setTrackedActivityHash(tracker, 0);
            ActivityTracker.notifyForeground(tracker);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker.logLifecycle(tracker, StringDecoder2.decryptString(new byte[]{}, 33), activity);
    }
}
