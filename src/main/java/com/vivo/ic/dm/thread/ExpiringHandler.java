/*
 * A Handler that records the latest scheduled time of ordinary messages. After each dispatched
 * message it re-arms a self-addressed expiry message due 10 seconds later. When that message is
 * handled, it asks HandlerThreadManager to drop this handler by name, which quits its looper. The
 * handler then marks itself expired so it never re-arms.
 */
package com.vivo.ic.dm.thread;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.vivo.ic.VLog;

/** 一个带有超时机制的消息处理机制 */
public class ExpiringHandler extends Handler {

  private static final String TAG = null;
  private static final boolean LOG_ENABLED = true;
  private static final int IDLE_TIMEOUT_MS = 10000;
  /**
   * Reserved what code for the expiry message; any ordinary message sent with -27 would be handled
   * as expiry.
   */
  private static final int EXPIRE_WHAT = -27;
  private boolean expired = false;
  /**
   * Uptime of the latest scheduled non-expiry message; it stays -1 until the first send.
   */
  private long lastMessageTime = -1L;
  private final String name;

  public ExpiringHandler(String name, Looper looper) {
    super(looper);
    this.name = name;

    log(StringDecoder.decode(new byte[]{}, 200));
  }

  /** Re-arms the idle timer that removes this handler's thread once nothing is queued. */
  private void scheduleExpiry() {
    if (expired) {
      return;
    }
    // For example, with the last message scheduled at 5000 and now at 5200, delta is 200 and
    // expiry is armed for now plus 10000; a later delayed message still pending gives a negative
    // delta and arms nothing.
    long delta = SystemClock.uptimeMillis() - lastMessageTime;
    log(StringDecoder.decode(new byte[]{}, 80) + delta
        + StringDecoder2.decode(new byte[]{}, 78));
    if (delta >= 0L) {
      removeMessages(EXPIRE_WHAT);
      sendEmptyMessageDelayed(EXPIRE_WHAT, IDLE_TIMEOUT_MS);
    }
  }

  @Override public void dispatchMessage(Message msg) {
    log(StringDecoder.decode(new byte[]{}, 77) + msg.what);
    super.dispatchMessage(msg);
    // Re-arming after the message runs makes the idle window start from its completion.
    scheduleExpiry();
  }

  @Override public void handleMessage(Message msg) {
    log(StringDecoder2.decode(new byte[]{}, 30) + msg.what);
    if (msg.what == EXPIRE_WHAT) {
      HandlerThreadManager.getInstance().removeHandler(name);
      removeMessages(EXPIRE_WHAT);
      // Setting this stops scheduleExpiry from re-arming when dispatchMessage finishes this expiry
      // message.
      expired = true;
    } else {
      super.handleMessage(msg);
    }
  }

  @Override public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
    log(StringDecoder.decode(new byte[]{}, 232) + msg.what);
    // Only later timestamps move lastMessageTime forward, so a message due sooner cannot shorten
    // the tracked window; any ordinary send cancels a pending expiry.
    if (msg.what != EXPIRE_WHAT && lastMessageTime < uptimeMillis) {
      lastMessageTime = uptimeMillis;
      removeMessages(EXPIRE_WHAT);
    }
    return super.sendMessageAtTime(msg, uptimeMillis);
  }

  private void log(String message) {
    message = name + StringDecoder.decode(new byte[]{}, 40) + message;
    VLog.d(StringDecoder2.decode(new byte[]{}, 158), message);
  }
}
