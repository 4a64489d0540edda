// Stand-in for the ad SDK's play record (com.vivo.mobilead.manager.AdPlayManager), which the tree lacks: which ad
// source last opened which app from an ad.
package com.vivo.mobilead.manager;

import com.vivo.ad.model.AdModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdPlayManager {
    private static final AdPlayManager INSTANCE = new AdPlayManager();
    private final Map<String, String> sourceByPackage = new ConcurrentHashMap<>();

    public static AdPlayManager getInstance() {
        return INSTANCE;
    }

    public void recordPlay(AdModel adModel, String sourceName, String packageName) {
        if (adModel != null && sourceName != null && packageName != null) {
            sourceByPackage.put(packageName, sourceName);
        }
    }
}
