/*
 * Completes the timing begun in ClientLoadCallback. When initialization finishes, it first
 * notifies the callback registered through SdkInitManager.setInitCallback, if there is one, and
 * then stores and logs the elapsed init time on the shared stability record.
 */
package com.vivo.unionsdk.client.loader;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.utils.LOG;

public class InitFinishedCallback implements SdkInitCallback {
    public final ClientLoadCallback loadCallback;
    public final long startTime;
    public InitFinishedCallback(ClientLoadCallback callback, long timestamp) {
        this.loadCallback = callback;
        this.startTime = timestamp;
    }

    @Override // com.vivo.unionsdk.open.SdkInitCallback
    public void onInitFinished() {
        if (SdkInitManager.getInitCallback(loadCallback.outer) != null) {
            SdkInitManager.getInitCallback(loadCallback.outer).onInitFinished();
        }
        // startTime comes from onClientReady before the stability report, so this span includes
        // that report.
        loadCallback.record.initDuration = System.currentTimeMillis() - startTime;
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 158), StringDecoder.decryptString(new byte[]{}, 190) + String.valueOf(loadCallback.record));
    }
}
