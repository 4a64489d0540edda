// Stands in for the platform's server-side channel reader (com.vivounion.ic.channelreader.NetChannelReader).
// The platform's server is not part of this build: the answer, given on a worker thread, is no channel ("").
package com.vivounion.ic.channelreader;

import android.content.Context;

import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.utils.ThreadUtils;

public final class NetChannelReader {
    private NetChannelReader() {
    }

    public static void getChannelInfo(Context context, String packageName, final ChannelInfoCallback callback) {
        ThreadUtils.runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                callback.onReadResult("");
            }
        });
    }
}
