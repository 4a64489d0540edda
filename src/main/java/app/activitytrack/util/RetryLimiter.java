package app.activitytrack.util;

/**
 * Counts failed decode attempts: after MAX_ATTEMPTS failures in a row further attempts are
 * throttled, and after a failure the next attempt waits RETRY_INTERVAL_MS. A success clears the
 * count.
 */
public class RetryLimiter {
    public static final int MAX_ATTEMPTS = 3;
    public static final long RETRY_INTERVAL_MS = 60 * 1000;
    public static final RetryLimiter INSTANCE = new RetryLimiter();

    public int failedAttempts;
    public long lastAttemptTime;

    public static RetryLimiter getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isReady() {
        return failedAttempts == 0 || System.currentTimeMillis() - lastAttemptTime >= RETRY_INTERVAL_MS;
    }

    public synchronized boolean isThrottled() {
        return failedAttempts >= MAX_ATTEMPTS;
    }

    public synchronized void recordFailure() {
        failedAttempts++;
        lastAttemptTime = System.currentTimeMillis();
    }

    public synchronized void resetAttempts() {
        failedAttempts = 0;
    }

    public synchronized void recordSuccess() {
        failedAttempts = 0;
    }

    public synchronized void recordSampledSuccess() {
        failedAttempts = 0;
    }
}
