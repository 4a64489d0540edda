// Stand-in for another ad SDK's entry point (com.kwad.sdk.api.KsAdSDK): the app does not carry that SDK, so
// there is no version.
package com.kwad.sdk.api;

public class KsAdSDK {
    public static String getSDKVersion() {
        return null;
    }
}
