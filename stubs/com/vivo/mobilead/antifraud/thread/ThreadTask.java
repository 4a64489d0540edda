// Stand-in for the anti-fraud SDK's task base (com.vivo.mobilead.antifraud.thread.ThreadTask): start() runs the task
// on the numbered thread slot of ThreadSlotManager, or at once on the caller's thread when it is not asynchronous.
package com.vivo.mobilead.antifraud.thread;

public abstract class ThreadTask implements Runnable {
    private final boolean async;
    private final int slot;
    private final boolean atFront;
    private final long delay;
    private final boolean removePrevious;

    public ThreadTask(boolean async, int slot) {
        this(async, slot, false, 0L, false);
    }

    public ThreadTask(boolean async, int slot, boolean atFront, long delay, boolean removePrevious) {
        this.async = async;
        this.slot = slot;
        this.atFront = atFront;
        this.delay = delay;
        this.removePrevious = removePrevious;
    }

    public void start() {
        if (async) {
            ThreadSlotManager.getInstance().postInternal(this, slot, atFront, delay, removePrevious);
        } else {
            run();
        }
    }
}
