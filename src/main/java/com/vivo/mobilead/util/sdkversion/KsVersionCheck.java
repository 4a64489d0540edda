/*
 * Returns true only when KsAdSDK reports exactly the one version string that StringDecoder2 yields
 * here.
 */
package com.vivo.mobilead.util.sdkversion;

import app.security.crypto.codec.text.StringDecoder2;

import com.kwad.sdk.api.KsAdSDK;

public class KsVersionCheck {
    public static boolean isKsSdkVersion(){
        String sdkVersion = KsAdSDK.getSDKVersion();
        return StringDecoder2.decryptString(new byte[]{}, 187).equals(sdkVersion);
    }
}
