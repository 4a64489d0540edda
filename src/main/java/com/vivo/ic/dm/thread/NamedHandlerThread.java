/*
 * A HandlerThread whose one-argument constructor picks background or default OS priority from
 * PriorityThread.priorityEnabled and logs the choice. The two-argument constructor uses the
 * priority it is given.
 */
package com.vivo.ic.dm.thread;

import app.security.crypto.codec.text.StringDecoder;

import android.os.HandlerThread;
import android.os.Process;

import com.vivo.ic.VLog;

/**
 * A {@link HandlerThread} that runs at background priority when
 * {@link PriorityThread#priorityEnabled} is set.
 */
public class NamedHandlerThread extends HandlerThread {

  private static final String TAG = null;

  public NamedHandlerThread(String name) {
    super(name, isPriorityEnabled(name) ? Process.THREAD_PRIORITY_BACKGROUND : Process.THREAD_PRIORITY_DEFAULT);
  }

  /**
   * The flag is read once per construction, so changing it affects only threads created
   * afterwards.
   */
  private static boolean isPriorityEnabled(String hname) {
    boolean enabled = PriorityThread.priorityEnabled;
    String message = StringDecoder.decode(new byte[]{}, 52) + enabled
        + StringDecoder.decode(new byte[]{}, 241) + hname;
    VLog.d(StringDecoder.decode(new byte[]{}, 233), message);
    return enabled;
  }

  public NamedHandlerThread(String name, int priority) {
    super(name, priority);
  }
}
