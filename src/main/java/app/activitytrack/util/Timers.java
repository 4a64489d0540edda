/*
 * Runs a pausable countdown that calls onTick at a fixed interval and onFinish once the deadline
 * passes, both on the main looper. start sets stopTimeInFuture from elapsedRealtime and posts
 * message 1. The handler then reposts it until the deadline. pause saves the time left and removes
 * pending messages, and resume starts again from that value. The cancelled and paused flags,
 * guarded by the instance lock, stop the loop. CountdownTimer forwards both callbacks to an
 * optional TimerListener.
 */
package app.activitytrack.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public abstract class Timers {

    /**
     * Set by pause or setMillisRemaining. resume starts from this value, so setting it while
     * paused changes how long is left.
     */
    public long millisRemaining;
    public final long millisInFuture;
    public final long countDownInterval;
    public boolean cancelled = false;
    public boolean paused = false;
    /**
     * Absolute deadline on the elapsedRealtime clock, which keeps counting during deep sleep and
     * ignores wall-clock changes.
     */
    public long stopTimeInFuture;

    public Handler timerHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            // Takes the same lock as cancel and pause, so a message that was already dequeued
            // still sees their flags and does nothing.
            synchronized(Timers.this) {
                if (cancelled || paused) {
                    return;
                }

                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // Keeps ticks on the interval grid. With an interval of 1000, a 150 ms onTick
                    // gives a delay of 850. A 2300 ms onTick gives -1300, which the loop raises to
                    // -300 and then 700.
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) delay += countDownInterval;

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };



    /**
     * @param millisInFuture The number of millis in the future from the call
     *   to {@link #restart()} until the countdown is done and {@link #onFinish()}
     *   is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public Timers(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        synchronized(this) {
            cancelled = true;
            // Removing message 1 ends the loop, and onFinish is not called on cancel.
            timerHandler.removeMessages(1);
        }
    }

    /**
     * Pause the countdown.
     */
    public final void pause() {
        synchronized(this) {
            if (cancelled || paused) {
                return;
            }

            paused = true;
            // This can be zero or negative if the deadline has already passed. In that case resume
            // calls onFinish at once.
            millisRemaining = stopTimeInFuture - SystemClock.elapsedRealtime();
            timerHandler.removeMessages(1);
        }
    }

    public final Timers start(long millisToFuture) {
        synchronized(this) {
            // Clearing both flags lets start revive a cancelled or paused timer.
            cancelled = false;
            paused = false;

            // A zero or negative duration calls onFinish right away on the calling thread, not
            // through the handler.
            if (millisToFuture <= 0) {
                onFinish();
                return this;
            }

            stopTimeInFuture = SystemClock.elapsedRealtime() + millisToFuture;
            // The first message is posted with no delay, so the first onTick gets nearly the full
            // duration.
            timerHandler.sendMessage(timerHandler.obtainMessage(1));

        }
        return this;
    }

    /**
     * Sets the remaining time used when resuming.
     */
    public void setMillisRemaining(long millisRemaining) {
        this.millisRemaining = millisRemaining;
    }

    public final void resume() {
        synchronized(this) {
            if (cancelled || !paused) {
                return;
            }

            paused = false;
            // Calls start while holding the lock; Java monitors are reentrant, so this does not
            // deadlock.
            start(millisRemaining);
        }
    }

    public long getMillisRemaining() {
        return millisRemaining;
    }

    public long getMillisInFuture() {
        return millisInFuture;
    }

    public final long getElapsedTime() {
        synchronized(this) {
            // While paused, the saved remainder is used. Example: millisInFuture 5000 with 1200
            // left gives 3800. Once the deadline passes, the result is capped at millisInFuture.
            long remaining = paused ? millisRemaining : stopTimeInFuture - SystemClock.elapsedRealtime();

            if (remaining > 0) {
                return millisInFuture - remaining;
            }

            return millisInFuture;
        }
    }

    public final void restart() {
        synchronized(this) {
            // Uses the constructor duration, not millisRemaining.
            start(millisInFuture);
        }
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    public interface TimerListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public static class CountdownTimer extends Timers {

        /**
         * Optional. When it is null, both callbacks do nothing.
         */
        public TimerListener tickListener;

        public CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tickListener != null) {
                tickListener.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (tickListener != null) {
                tickListener.onFinish();
            }
        }

        /**
         * @param tickListener The listener to set.
         */
        public void setTickListener(TimerListener tickListener) {
            this.tickListener = tickListener;
        }
    }
}
