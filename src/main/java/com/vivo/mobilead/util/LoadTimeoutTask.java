/*
 * Runs on a handler thread, preloads one resource and reports an error to the listener if it is
 * not finished within the timeout. safelyRun submits a ResourcePreloader that is given a Callback
 * built around this task, then blocks on the future for timeoutMillis. If that wait fails, it
 * posts one onError with code 402110 to the main thread, but only while callbackSent is still
 * false. The flag is exposed through static accessors so code outside the class can read and set
 * it on a given task.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.http.AdLoadListener;
import com.vivo.mobilead.http.ResourcePreloader;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Preloads a resource and reports a failure to the listener when it does not finish in time.
 */
public final class LoadTimeoutTask extends SafeRunnable {

    public final String sourceUrl;
    public final AdModel adModel;
    public final AdLoadListener listener;
    public final long timeoutMillis;
    /**
     * Stays false until something reports a result; once it is true, the timeout branch sends no
     * error.
     */
    private boolean callbackSent = false;

    public LoadTimeoutTask(AdModel adModel, String sourceUrl, AdLoadListener listener, long timeoutMillis) {
        this.adModel = adModel;
        this.sourceUrl = sourceUrl;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Static accessor so holders of a task can check whether a result has already been reported.
     */
    public static boolean isCallbackSent(LoadTimeoutTask task) {
        return task.callbackSent;
    }

    @Override
    public void safelyRun() {
        // With no model, an empty description is passed to the preloader.
        String desc = "";
        if (adModel != null) {
            desc = adModel.getDesc();
        }
        Future future = TaskDispatcher.submitTask(new ResourcePreloader(desc,
                sourceUrl, new Callback(this)));
        // 检测是否超时
        try {
            // The returned value is ignored, since only whether the future finishes in time
            // matters. A timeout, an interruption or a failure in the task all lead to the error
            // path.
            future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception exception) {
            LogUtil.logDebug(StringDecoder2.decryptString(new byte[]{}, 196), StringDecoder2.decryptString(new byte[]{}, 76));
            // Setting the flag before posting keeps a later check on this task from sending a
            // second error.
            if (!callbackSent) {//已经回调了 不走超时
                callbackSent = true;
                MainThreadHandler.getInstance().post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        // Without a model, the error carries empty text and null dimensions.
                        String extraText = "";
                        String buttonText = "";
                        int[] dimension = null;
                        if (adModel != null) {
                            extraText = adModel.getExtraText();
                            buttonText = adModel.getButtonText();
                            dimension = adModel.getDimensions();
                        }
                        listener.onError(new AdError(402110, StringDecoder.decodeString(new byte[]{}, 23), extraText,
                                buttonText, dimension));
                    }
                });
            }
        }
    }

    /**
     * Returns the value it stores, so setCallbackSent(task, true) yields true and can be used
     * inline in a condition.
     */
    public static boolean setCallbackSent(LoadTimeoutTask task, boolean sent) {
        task.callbackSent = sent;
        return sent;
    }

}
