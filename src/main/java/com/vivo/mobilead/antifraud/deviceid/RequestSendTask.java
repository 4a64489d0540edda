/*
 * Sends one device-id request as a ThreadTask. run refreshes the task's device string and app id
 * from its providers and builds HTTP params from the app id plus the option's channel id and
 * version name. It then posts the device string as bytes, with the task's callback receiving the
 * reply.
 */
package com.vivo.mobilead.antifraud.deviceid;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.net.HttpParams;
import com.vivo.mobilead.antifraud.net.HttpRequest;
import com.vivo.mobilead.antifraud.thread.ThreadTask;

public final class RequestSendTask extends ThreadTask {
    private DeviceIdManager.RequestTask task;

    public RequestSendTask(DeviceIdManager.RequestTask task, boolean async, int retryCount, boolean repeating, long delay,
            boolean daemon) {
        super(async, retryCount, false, 0L, false);
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            // A null provider leaves the previously stored value in place, so a task without
            // providers resends what it already holds.
            if (DeviceIdManager.RequestTask.getIdSource(task) != null) {
                DeviceIdManager.RequestTask requestTask = task;
                DeviceIdManager.RequestTask.setDeviceId(requestTask,
                        DeviceIdManager.RequestTask.getIdSource(requestTask).getFlags());
            }
            if (DeviceIdManager.RequestTask.getSource(task) != null) {
                DeviceIdManager.RequestTask requestTask = task;
                DeviceIdManager.RequestTask.setServerToken(requestTask,
                        DeviceIdManager.RequestTask.getSource(requestTask).getAppId());
            }
            HttpParams params = HttpParams.create(DeviceIdManager.RequestTask.getServerToken(task),
                    VivoAntiFraud.option.getChannelId(), VivoAntiFraud.option.getVersionName());
            // The device string is checked for a marker, and the result is passed as the second
            // argument of send; a null device string throws here and is swallowed below.
            boolean contains = DeviceIdManager.RequestTask.getDeviceId(task)
                    .contains(StringDecoder2.decodeString(new byte[]{}, 132));
            new HttpRequest().setParams(params)
                    .send(DeviceIdManager.RequestTask.getDeviceId(task)
                    .getBytes(StringDecoder.decryptString(new byte[]{}, 236)), contains, null,
                    task.callback);
        } catch (Exception e) {
        }
    }
}
