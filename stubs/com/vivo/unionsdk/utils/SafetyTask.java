// Stands in for the account and payment SDK's guarded task (com.vivo.unionsdk.utils.SafetyTask):
// a Runnable whose work, doTask(), never lets an exception out of run().
package com.vivo.unionsdk.utils;

public abstract class SafetyTask implements Runnable {

    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable t) {
            LOG.e("SafetyTask", "task failed", t);
        }
    }
}
