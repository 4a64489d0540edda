/*
 * A Thread subclass that lowers its own OS priority to background before doing its work, if the
 * shared priorityEnabled flag is set when run starts. Its constructors only forward to Thread.
 */
package com.vivo.ic.dm.thread;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.VLog;

public class PriorityThread extends Thread {

  /**
   * Read when each PriorityThread starts running and when each NamedHandlerThread is constructed;
   * changing it leaves threads that already started as they are.
   */
  public static boolean priorityEnabled = false;
  private static final String TAG = StringDecoder2.decode(new byte[]{}, 53);

  public PriorityThread() {
    super();
  }

  public PriorityThread(Runnable runnable) {
    super(runnable);
  }

  public PriorityThread(ThreadGroup group, Runnable runnable) {
    super(group, runnable);
  }

  public PriorityThread(String name) {
    super(name);
  }

  public PriorityThread(ThreadGroup group, String name) {
    super(group, name);
  }

  public PriorityThread(Runnable runnable, String name) {
    super(runnable, name);
  }

  public PriorityThread(ThreadGroup group, Runnable runnable, String name) {
    super(group, runnable, name);
  }

  public PriorityThread(ThreadGroup group, Runnable runnable, String name, long stackSize) {
    super(group, runnable, name, stackSize);
  }

  @Override public void run() {
    if (priorityEnabled) {
      // A failure to change priority is logged and ignored, so the work still runs at the
      // inherited priority.
      try {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
      } catch (Exception e) {
        String message = StringDecoder2.decode(new byte[]{}, 213) + e.getMessage();
        VLog.i(StringDecoder.decode(new byte[]{}, 211), message);
      }
    }
    // Thread.run executes the Runnable given to the constructor, if any.
    super.run();
  }
}
