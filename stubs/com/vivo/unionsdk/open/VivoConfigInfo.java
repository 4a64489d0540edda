// Stands in for the account and payment SDK's start-up configuration (com.vivo.unionsdk.open.VivoConfigInfo).
// appendToMap()/fromMap() carry it through the configuration map, each value under its field name.
package com.vivo.unionsdk.open;

import java.util.Map;

public class VivoConfigInfo {
    private int appType = 1;
    private boolean passPrivacy;
    private boolean selfCheck;
    private String processName;
    private InitCallback initCallback;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public boolean isPassPrivacy() {
        return passPrivacy;
    }

    public boolean isSelfCheck() {
        return selfCheck;
    }

    public String getProcessName() {
        return processName;
    }

    public InitCallback getInitCallback() {
        return initCallback;
    }

    public void setInitCallback(InitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public void appendToMap(Map<String, String> map) {
        map.put("appType", String.valueOf(appType));
        map.put("passPrivacy", String.valueOf(passPrivacy));
        map.put("selfCheck", String.valueOf(selfCheck));
        if (processName != null) {
            map.put("processName", processName);
        }
    }

    public void fromMap(Map<String, String> map) {
        if (map == null) {
            return;
        }
        String type = map.get("appType");
        if (type != null) {
            try {
                appType = Integer.parseInt(type);
            } catch (NumberFormatException e) {
                // kept
            }
        }
        if (map.containsKey("passPrivacy")) {
            passPrivacy = Boolean.parseBoolean(map.get("passPrivacy"));
        }
        if (map.containsKey("selfCheck")) {
            selfCheck = Boolean.parseBoolean(map.get("selfCheck"));
        }
        if (map.containsKey("processName")) {
            processName = map.get("processName");
        }
    }
}
