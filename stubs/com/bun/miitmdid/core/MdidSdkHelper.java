// Stand-in for the device-id SDK's entry (com.bun.miitmdid.core.MdidSdkHelper). The SDK is not in this build:
// the device gives no ids, so the listener is never called and the call answers with a failure code.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int NOT_SUPPORTED = -1;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return NOT_SUPPORTED;
    }
}
