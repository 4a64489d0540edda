/*
 * Returns true only when SDKStatus reports exactly the one version string that StringDecoder
 * yields here.
 */
package com.vivo.mobilead.util.sdkversion;

import app.security.crypto.codec.text.StringDecoder;

import com.qq.e.comm.managers.status.SDKStatus;

public class GdtVersionCheck {
    public static boolean isGdtSdkVersion() {
        String sdkVersion = SDKStatus.getSDKVersion();
        return StringDecoder.decryptString(new byte[]{}, 171).equals(sdkVersion);
    }
}
