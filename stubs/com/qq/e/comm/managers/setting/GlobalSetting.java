// Stand-in for another ad SDK's global settings (com.qq.e.comm.managers.setting.GlobalSetting): keeps what it is told.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    private static boolean agreePrivacyStrategy;
    private static Map<String, Boolean> convOptimizeInfo;

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo = info;
    }
}
