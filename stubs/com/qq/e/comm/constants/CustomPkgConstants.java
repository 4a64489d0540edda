// Stand-in for the GDT ad SDK's custom component names (com.qq.e.comm.constants.CustomPkgConstants):
// no custom names are configured, so each getter gives null and callers use their own defaults.
package com.qq.e.comm.constants;

public class CustomPkgConstants {

    public static String getPortraitADActivityName() {
        return null;
    }

    public static String getDownLoadServiceName() {
        return null;
    }

    public static String getADActivityName() {
        return null;
    }
}
