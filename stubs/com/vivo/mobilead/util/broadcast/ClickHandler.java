// Stand-in for the ad SDK's handler of an ad's click broadcasts, which the tree lacks: a listener is
// registered with the BroadcastManager under the ad's package name; the SDK's handling of a message
// inside the ad's activity is not in the tree, so handleClick does nothing.
package com.vivo.mobilead.util.broadcast;

import android.app.Activity;

import com.vivo.ad.model.AdModel;

public final class ClickHandler {
    private ClickHandler() {
    }

    public static void handleClickWithListener(AdModel adModel, ClickListener listener) {
        if (adModel == null || listener == null) {
            return;
        }
        String label = adModel.getPkgName();
        BroadcastManager manager = BroadcastManager.getInstance();
        if (!manager.hasListener(label, listener)) {
            manager.addListener(label, listener);
        }
        manager.activate(label);
    }

    public static void handleClick(BroadcastMessage message, AdModel adModel, Activity activity) {
    }
}
