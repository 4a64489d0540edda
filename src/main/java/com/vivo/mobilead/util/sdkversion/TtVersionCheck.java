/*
 * Returns true only when the TTAdSdk ad manager reports exactly the version string StringDecoder2
 * yields here.
 */
package com.vivo.mobilead.util.sdkversion;

import app.security.crypto.codec.text.StringDecoder2;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TtVersionCheck {
    public static boolean isTtSdkVersion(){
        String sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
        return StringDecoder2.decryptString(new byte[]{}, 46).equals(sdkVersion);
    }
}
