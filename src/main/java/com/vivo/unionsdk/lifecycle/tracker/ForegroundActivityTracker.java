/*
 * Turns recorded activity events into ActivityStateManager states. On resume, ActivityFilter
 * splits activities into a foreground one and a current one, and getForegroundActivity prefers the
 * former. restoreActivities merges saved entries and subscribes; when the replay delivers state 2,
 * onStateChanged pushes 3 and possibly 4 from the map. After that, each event may push 3, 4, 5, 6
 * or 7.
 */
package com.vivo.unionsdk.lifecycle.tracker;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.util.SparseArray;

import com.vivo.unionsdk.ActivityFilter;
import com.vivo.unionsdk.lifecycle.ActivityStateManager;
import com.vivo.unionsdk.lifecycle.StateListener;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;

public class ForegroundActivityTracker extends ActivityTracker
  implements StateListener
{
  /**
   * Last resumed activity that ActivityFilter.shouldFilter matched. It is not cleared on destroy,
   * but the removed map entry makes lookups miss.
   */
  private int foregroundActivityHash;
  private int currentActivityHash;

  public Activity getForegroundActivity()
  {
    // Falls back to the current activity when the foreground one has no entry, for example after
    // it was destroyed; returns null when neither is tracked.
    ActivityInfo activityinfo = activities.get(foregroundActivityHash);
    String tag = StringDecoder2.decryptString(new byte[] {}, 40);
    StringBuilder stringbuilder = new StringBuilder();
    String message = StringDecoder.decode(new byte[] {}, 41);
    stringbuilder.append(message);
    message = StringDecoder2.decryptString(new byte[] {}, 150);
    stringbuilder.append(foregroundActivityHash);
    stringbuilder.append(message);
    stringbuilder.append(activityinfo);
    message = stringbuilder.toString();
    LOG.d(tag, message);
    if (activityinfo != null)
      return activityinfo.mActivity;
    activityinfo = activities.get(currentActivityHash);
    if (activityinfo != null)
      return activityinfo.mActivity;
    else
      return null;
  }

  @Override
  public void onStateChanged(int state)
  {
    if (state == 2)
    {
      // Removed first, so this restore step runs once and the setState calls below are not
      // delivered back here.
      ActivityStateManager.getInstance().removeListener(this);
      if (activities.size() > 0)
        ActivityStateManager.getInstance().setState(3);
      if (activities.get(foregroundActivityHash) != null)
        ActivityStateManager.getInstance().setState(4);
    }
  }

  @Override
  public void recordActivityState(Activity activity, int state)
  {
    int hashCode = activity.hashCode();
    // Read before super updates the map, so it is true whenever the event arrives with nothing
    // tracked, such as the first onCreate.
    boolean wasEmpty = activities.size() == 0;
    boolean foregroundStopped = false;
    boolean foregroundPaused;
    // A resume updates one of the two hashes. A stop or pause is flagged only when it belongs to
    // the filtered foreground activity.
    if (state == 3)
    {
      if (ActivityFilter.shouldFilter(activity.getClass().getCanonicalName()))
      {
        String tag = StringDecoder2.decryptString(new byte[] {}, 17);
        String message = StringDecoder.decode(new byte[] {}, 186);
        LOG.d(tag, message);
        foregroundActivityHash = hashCode;
      } else
      {
        String tag = StringDecoder.decode(new byte[] {}, 174);
        String message = StringDecoder.decode(new byte[] {}, 62);
        LOG.d(tag, message);
        currentActivityHash = hashCode;
      }
      foregroundPaused = false;
    } else
    if (foregroundActivityHash == hashCode && state == 5)
    {
      String tag = StringDecoder.decode(new byte[] {}, 32);
      String message = StringDecoder2.decryptString(new byte[] {}, 122);
      LOG.d(tag, message);
      foregroundStopped = true;
      foregroundPaused = false;
    } else
    if (foregroundActivityHash == hashCode && state == 4)
    {
      String tag = StringDecoder2.decryptString(new byte[] {}, 29);
      String message = StringDecoder.decode(new byte[] {}, 147);
      LOG.d(tag, message);
      foregroundPaused = true;
    } else
    {
      foregroundPaused = false;
    }
    String tag = StringDecoder.decode(new byte[] {}, 79);
    String message = StringDecoder2.decryptString(new byte[] {}, 111);
    StringBuilder stringbuilder = new StringBuilder();
    stringbuilder.append(message);
    stringbuilder.append(hashCode);
    message = StringDecoder.decode(new byte[] {}, 78);
    stringbuilder.append(message);
    stringbuilder.append(state);
    message = stringbuilder.toString();
    LOG.i(tag, message);
    super.recordActivityState(activity, state);
    // Manager states are only reported once the manager has left its initial state.
    if (ActivityStateManager.getInstance().getState() == 1)
      return;
    // Several transitions can fire for one event, in this order. For example, the first resume of
    // a filtered activity with an empty map pushes 3 and then 4.
    if (wasEmpty)
      ActivityStateManager.getInstance().setState(3);
    if (foregroundStopped)
      ActivityStateManager.getInstance().setState(7);
    if (foregroundPaused)
      ActivityStateManager.getInstance().setState(5);
    else
    if (state == 3 && ActivityFilter.shouldFilter(activity.getClass().getCanonicalName()))
      ActivityStateManager.getInstance().setState(4);
    // Checked after super, so destroying the last tracked activity pushes 6.
    if (activities.size() == 0)
      ActivityStateManager.getInstance().setState(6);
  }

  public void restoreActivities(SparseArray<ActivityInfo> restored)
  {
    for (int i = 0; i < restored.size(); i++)
    {
      int key = restored.keyAt(i);
      String tag = StringDecoder2.decryptString(new byte[] {}, 56);
      String message = StringDecoder2.decryptString(new byte[] {}, 252);
      StringBuilder stringbuilder = new StringBuilder();
      stringbuilder.append(message);
      stringbuilder.append(key);
      message = stringbuilder.toString();
      LOG.d(tag, message);
      // Entries already tracked win over restored ones. Among restored entries with code 3, the
      // highest key becomes the foreground activity, because SparseArray iterates keys in
      // ascending order.
      if (activities.get(key) == null)
      {
        activities.put(key, restored.valueAt(i));
        if (restored.valueAt(i).mState == 3)
          foregroundActivityHash = key;
      }
    }

    // Subscribing triggers the replay in addListener, which passes 2 to onStateChanged only when
    // the manager's state is then 2, 3, 4, 5 or 6.
    ActivityStateManager.getInstance().addListener(this);
  }

}
