// Stand-in for the anti-fraud SDK's store of the request limits the server hands out
// (com.vivo.mobilead.antifraud.context.limit.RequestLimitStore): kept for this run.
package com.vivo.mobilead.antifraud.context.limit;

public class RequestLimitStore {
    private static final RequestLimitStore INSTANCE = new RequestLimitStore();
    private volatile int deepLimit = -1;
    private volatile int limit = -1;

    public static RequestLimitStore getInstance() {
        return INSTANCE;
    }

    public void saveLimit(int deepLimit, int limit) {
        this.deepLimit = deepLimit;
        this.limit = limit;
    }

    public int getDeepLimit() {
        return deepLimit;
    }

    public int getLimit() {
        return limit;
    }
}
