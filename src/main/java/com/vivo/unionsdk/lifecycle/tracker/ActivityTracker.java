/*
 * Records the lifecycle stage of each of the application's activities, keyed by the activity's
 * hashCode, from Application activity lifecycle callbacks. Each callback maps to a code: 1
 * created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed. Saving instance state records
 * nothing. register and unregister attach and detach the same callbacks object through the
 * application context, and subclasses override recordActivityState to react to each event.
 */
package com.vivo.unionsdk.lifecycle.tracker;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;

public class ActivityTracker
{

  private android.app.Application.ActivityLifecycleCallbacks lifecycleCallbacks;
  /**
   * Public and returned as is by getActivities, so subclasses and callers all work on this live
   * map.
   */
  public SparseArray<ActivityInfo> activities;

  public ActivityTracker() {
    activities = new SparseArray<>();
    lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

      public void onActivityDestroyed(Activity activity)
      {
        recordActivityState(activity, 6);
      }

      public void onActivityPaused(Activity activity)
      {
        recordActivityState(activity, 4);
      }

      public void onActivityResumed(Activity activity)
      {
        recordActivityState(activity, 3);
      }

      public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
      {
      }

      public void onActivityStarted(Activity activity)
      {
        recordActivityState(activity, 2);
      }

      public void onActivityStopped(Activity activity)
      {
        recordActivityState(activity, 5);
      }

      public void onActivityCreated(Activity activity, Bundle bundle)
      {
        recordActivityState(activity, 1);
      }

    };
  }

  /**
   * Every callback funnels here. Each entry keeps the Activity and its latest code, so an activity
   * that was created, started and then resumed holds 3 until it is paused.
   */
  public void recordActivityState(Activity activity, int state)
  {
    int hashCode = activity.hashCode();
    String message = StringDecoder.decode(new byte[] {}, 63);
    StringBuilder stringbuilder = new StringBuilder();
    stringbuilder.append(message);
    stringbuilder.append(hashCode);
    message = StringDecoder2.decryptString(new byte[] {}, 201);
    stringbuilder.append(message);
    stringbuilder.append(state);
    message = stringbuilder.toString();
    LOG.d(StringDecoder.decode(new byte[] {}, 210), message);
    // A destroyed activity is dropped, any other state is stored per activity.
    if (state == 6)
      activities.remove(hashCode);
    else
    if (activities.get(hashCode) == null)
      activities.put(hashCode, new ActivityInfo(activity, state));
    else
      activities.get(hashCode).mState = state;
  }

  /**
   * Goes through getApplicationContext so any Context can be passed, provided its application
   * context is an Application; the same callbacks object is what unregister later removes.
   */
  public void register(Context context)
  {
    ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  public SparseArray<ActivityInfo> getActivities()
  {
    return activities;
  }

  public void unregister(Context context)
  {
    ((Application)context.getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
  }

}
