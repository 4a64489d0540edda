/*
 * Keeps one process-wide integer lifecycle state, starting at 1, plus a list of listeners told of
 * each change. init hooks a ForegroundActivityTracker into the application's activity callbacks
 * and seeds it with saved activities, and that tracker then moves the state through setState.
 * addListener replays the states reached so far on the UI thread. setState notifies listeners
 * synchronously on the caller's thread.
 */
package com.vivo.unionsdk.lifecycle;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.vivo.unionsdk.lifecycle.tracker.ForegroundActivityTracker;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityStateManager {
  private int state = 1;
  private List<StateListener> listeners = new ArrayList<>();
  private ForegroundActivityTracker tracker = new ForegroundActivityTracker();

  private ActivityStateManager() {}

  public static ActivityStateManager getInstance() {
    return SingletonHolder.getInstance();
  }

  public int getState() {
    return state;
  }

  public void removeListener(StateListener listener) {
    listeners.remove(listener);
  }

  public void init(Context context, SparseArray<ActivityInfo> activities) {
    tracker.register(context);
    tracker.restoreActivities(activities);
  }

  public Activity getCurrentActivity() {
    return tracker.getForegroundActivity();
  }

  public void addListener(final StateListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
    // Captured now so the replay reflects the state at subscription time, even if setState runs
    // before the posted task does.
    final int currentState = state;
    // Replay the states reached so far to the new listener.
    ThreadUtils.runOnUiThread(
        new SafetyTask() {
          @Override
          public void doTask() {
            // The replay walks the steps up to the captured state: 5 yields 1, 2, 3; 4 yields 1,
            // 2, 3, 4; 1 or 7 yields only 1.
            listener.onStateChanged(1);
            if (currentState == 2 || currentState == 6) {
              listener.onStateChanged(2);
            }
            if (currentState == 3 || currentState == 5) {
              listener.onStateChanged(2);
              listener.onStateChanged(3);
            }
            if (currentState == 4) {
              listener.onStateChanged(2);
              listener.onStateChanged(3);
              listener.onStateChanged(4);
            }
          }
        });
  }

  public void setState(int state) {
    // Setting the current state again is only logged and notifies nobody.
    if (this.state == state) {
      String tag = StringDecoder2.decryptString(new byte[] {}, 177);
      String message = StringDecoder.decode(new byte[] {}, 66) + state;
      LOG.d(tag, message);
      return;
    }
    this.state = state;
    String tag = StringDecoder.decode(new byte[] {}, 58);
    String message = StringDecoder2.decryptString(new byte[] {}, 58) + state;
    LOG.d(tag, message);
    // Iterating over a copy lets a listener remove itself inside onStateChanged, as
    // ForegroundActivityTracker does, without disturbing the loop.
    for (final StateListener listener : new ArrayList<>(listeners)) {
      listener.onStateChanged(state);
    }
  }

  public static class SingletonHolder {
    private static final ActivityStateManager INSTANCE = new ActivityStateManager();

    public static ActivityStateManager getInstance() {
      return INSTANCE;
    }
  }
}
