/*
 * Broadcast receiver that, on the first broadcast where the network type query returns non-zero,
 * flushes and then clears the pending reports. After that it sets its flag and ignores later
 * broadcasts, logging an error each time.
 */
package com.vivo.mobilead.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.manager.ReportManager;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkTypeHelper;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private boolean registered = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logDebug(StringDecoder.decodeString(new byte[]{}, 82), StringDecoder.decodeString(new byte[]{}, 24));
        if (registered) {
            LogUtil.logError(StringDecoder.decodeString(new byte[]{}, 231), StringDecoder2.decryptString(new byte[]{}, 239));
            return;
        }
        // This uses the SDK manager's context, not the context passed to onReceive. A type of 0
        // leaves the flag unset, so the next broadcast tries again.
        int netType = NetworkTypeHelper.queryNetworkType(AdSdkManager.getInstance().getContext());
        if (netType != 0) {
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{}, 208), StringDecoder2.decryptString(new byte[]{}, 128));
            registered = true;
            ReportManager.getInstance().flushReports();
            ReportManager.getInstance().clearReports();
        }

    }
}
