/*
 * Receives the result of the client load that SdkInitManager.initialize starts, and carries that
 * call's context, package name, config, stability record and start time forward. When the client
 * is ready, it stores the client on the manager, fills in the load duration and reports the
 * stability record. It then posts work to the UI thread together with an InitFinishedCallback that
 * times the rest of initialization.
 */
package com.vivo.unionsdk.client.loader;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;

import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.dynamic.stability.record.StabilityRecord;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

public class ClientLoadCallback implements SdkClientLoader.Callback{
    public final SdkInitManager outer;
    public final SdkClientLoader loader;
    public final StabilityRecord record;
    /**
     * Taken at the start of SdkInitManager.initialize, so clientLoadDuration also covers the setup
     * steps done there before loading began.
     */
    public final long startTime;
    public final Context context;
    public final String packageName;
    public final VivoConfigInfo info;


    public ClientLoadCallback(SdkInitManager outer1, SdkClientLoader loader, StabilityRecord record, long startTime, Context context, String packageName, VivoConfigInfo info) {
        this.outer = outer1;
        this.loader = loader;
        this.record = record;
        this.startTime = startTime;
        this.context = context;
        this.packageName = packageName;
        this.info = info;
    }

    @Override // com.vivo.unionsdk.client.loader.SdkClientLoader.Callback
    public void onClientReady(ISdkClient client, int version) {
        LOG.d(StringDecoder.decryptString(new byte[]{}, 119), StringDecoder2.decryptString(new byte[]{}, 100) + client.getClass().getClassLoader());
        // The ready client becomes loadedClient, which getClientClassLoader reads; the loader's
        // own client becomes sdkClient, which loadSdkClient later passes on.
        SdkInitManager.setLoadedClient(outer, client);
        SdkInitManager.setSdkClient(outer, loader.getClient());
        record.clientLoadDuration = System.currentTimeMillis() - startTime;
        // Taken before the report is sent, so the initDuration computed by InitFinishedCallback
        // includes the time spent in StabilityReporter.report.
        long initStartTime = System.currentTimeMillis();
        StabilityReporter.report(context, version, record);
        InitFinishedCallback initCallback = new InitFinishedCallback(this, initStartTime);
        ThreadUtils.runOnUiThread(new UiThreadRunnable(this, initCallback));
    }
}
