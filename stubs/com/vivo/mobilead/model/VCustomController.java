// Stand-in for the ad SDK's privacy controller (com.vivo.mobilead.model.VCustomController), which the tree lacks:
// what the app lets the SDK collect. The app subclasses it; left as it is, it hands over no values of its own
// and lets each kind of collection go ahead.
package com.vivo.mobilead.model;

public class VCustomController {
    public String getImei() {
        return null;
    }

    public VLocation getLocation() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public boolean isCanPersonalRecommend() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseApplist() {
        return true;
    }

    public boolean isCanUseImsi() {
        return true;
    }

    public boolean isCanUseIp() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseMac() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
