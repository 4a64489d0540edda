/*
 * Holds SDK client calls in a bounded queue until a client is set, then replays them in arrival
 * order on the UI thread. init stores the client, requests initSdk on the UI thread and then
 * starts draining. enqueue adds a call and also tries to drain, so calls made before init wait in
 * the queue and later ones run as soon as their UI-thread task does. Each drain task runs at most
 * one call and then re-enters drainQueue until the queue is empty.
 */
package com.vivo.unionsdk.init;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;

import com.vivo.unionsdk.client.loader.SdkInitManager;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

public class SdkInitializer {
    private ISdkClient sdkClient;
    /**
     * Capacity is 100; offer in enqueue returns false and drops the call when the queue is full.
     */
    private ArrayBlockingQueue<ReflectiveCall> taskQueue = new ArrayBlockingQueue<>(100);

    public void init(ISdkClient sdkClient, final Context context, final String appId, final Map<String, String> paramMap, final SdkInitCallback sdkInitCallback, final InitCallback callback) {
        // The client must be stored before drainQueue runs, because drainQueue returns early while
        // it is null.
        this.sdkClient = sdkClient;
        initOnUiThread(context, appId, paramMap, sdkInitCallback, callback);
        drainQueue();
    }

    private void initOnUiThread(final Context context, final String appId, final Map<String, String> paramMap, final SdkInitCallback sdkInitCallback, final InitCallback callback) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                try {
                    LOG.d(StringDecoder2.decryptString(new byte[]{87, 121, 116, 67, 66, 109, 56, 99, 98, 65, 49, 53, 71, 110, 73, 88, 90, 81, 61, 61, 10}, 26), StringDecoder.decode(new byte[]{}, 157));
                    SdkInitializer.this.sdkClient.initSdk(context, appId, paramMap, sdkInitCallback, callback);
                } catch (Throwable err) {
                    LOG.e(StringDecoder2.decryptString(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 94));
                    SdkInitManager.getInstance().getProxyClient().onCrash(err);
                }
            }
        });
    }

    public void enqueue(ReflectiveCall task) {
        // The boolean from offer is ignored, so a call rejected by a full queue is lost without
        // any report.
        this.taskQueue.offer(task);
        drainQueue();
    }

    /** Runs queued calls one at a time on the UI thread once the client is set. */
    private void drainQueue() {
        LOG.d(StringDecoder.decode(new byte[0], 96), StringDecoder2.decryptString(new byte[]{}, 120));
        if (this.taskQueue.isEmpty() || this.sdkClient == null) {
            return;
        }
        LOG.d(StringDecoder2.decryptString(new byte[0], 92), StringDecoder2.decryptString(new byte[0], 153));
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                // Rechecking is needed because several drain tasks can be pending at once: enqueue
                // A and then B before the UI thread runs gives two tasks; the first runs A, the
                // second runs B, and the re-entry after that finds the queue empty and returns.
                if (!SdkInitializer.this.taskQueue.isEmpty()) {
                    ReflectiveCall task = SdkInitializer.this.taskQueue.poll();
                    task.invoke(SdkInitializer.this.sdkClient);
                }
                // Each queued call gets its own UI-thread task; the empty check at the top of
                // drainQueue ends the chain.
                SdkInitializer.this.drainQueue();
            }
        });
    }
}
