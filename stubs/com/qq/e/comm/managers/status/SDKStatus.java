// Stand-in for another ad SDK's status class (com.qq.e.comm.managers.status.SDKStatus): the app does not carry
// that SDK, so there is no version.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getSDKVersion() {
        return null;
    }
}
