/*
 * Forwards a preload result to the LoadTimeoutTask's listener at most once. onSuccess and onError
 * both try to claim the task's single answer, and only the caller that wins posts the listener
 * call to the main thread. The sent flag lives on the task, so once it is set, any later result is
 * dropped.
 */
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.http.AdLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

/**
 * Hands a material preload's answer to the listener of its LoadTimeoutTask, on the main thread, unless the
 * task's timeout has answered first.
 */
public class Callback implements AdLoadListener {
    private final LoadTimeoutTask task;

    public Callback(LoadTimeoutTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        if (takeAnswer()) {
            MainThreadHandler.getInstance().post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    task.listener.onSuccess();
                }
            });
        }
    }

    @Override
    public void onError(final AdError error) {
        if (takeAnswer()) {
            MainThreadHandler.getInstance().post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    task.listener.onError(error);
                }
            });
        }
    }

    private boolean takeAnswer() {
        // Check and set happen under the task's own monitor, so two results arriving on different
        // threads cannot both see the flag unset; other code setting this flag must lock the same
        // task object for this to hold.
        synchronized (task) {
            if (LoadTimeoutTask.isCallbackSent(task)) {
                return false;
            }
            LoadTimeoutTask.setCallbackSent(task, true);
            return true;
        }
    }
}
