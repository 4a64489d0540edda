// Stand-in for the ad SDK's device-id listener registry (com.vivo.mobilead.device.IdListenerRegistry): keeps the
// listeners; no id source is in this build, so none is ever told of an id.
package com.vivo.mobilead.device;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IdListenerRegistry {
    private static final List<IdCallback> LISTENERS = new CopyOnWriteArrayList<>();

    public static void register(Context context, IdCallback callback) {
        if (callback != null && !LISTENERS.contains(callback)) {
            LISTENERS.add(callback);
        }
    }
}
