// Stand-in for the ad SDK's runtime state (com.vivo.mobilead.util.RuntimeState), which the tree lacks: the state
// the SDK reports it is in; 0 until something sets it.
package com.vivo.mobilead.util;

public final class RuntimeState {
    private static final RuntimeState INSTANCE = new RuntimeState();
    private volatile int state;

    public static RuntimeState getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }
}
