// Stand-in for the anti-fraud SDK's vendor id reader base (com.vivo.mobilead.antifraud.deviceid.source.DeviceIdReader):
// a reader gives its id through readId() or queryId(); readIdWithTimeout waits for it at most so long and gives ""
// when it does not come.
package com.vivo.mobilead.antifraud.deviceid.source;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public abstract class DeviceIdReader {

    public String readId() {
        return queryId();
    }

    public String queryId() {
        return "";
    }

    public final String readIdWithTimeout(long timeoutMs) {
        FutureTask<String> task = new FutureTask<>(this::readId);
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
        try {
            String id = task.get(timeoutMs, TimeUnit.MILLISECONDS);
            return id == null ? "" : id;
        } catch (Exception e) {
            task.cancel(true);
            return "";
        }
    }
}
