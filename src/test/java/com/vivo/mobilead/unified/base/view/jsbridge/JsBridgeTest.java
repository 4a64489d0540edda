/*
 * Calls each JS-facing bridge method with an empty JSON object and records which BridgeListener
 * method each one reaches. The recorded list is then compared in order against the expected
 * routing. reduceTime is called too, but it adds no entry.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JsBridgeTest {

    // The message's fields are read under hidden keys (BridgeMessage's constructor), so the test
    // follows which listener method each JS-facing call reaches.
    @Test
    public void eachJsCallReachesItsListenerMethod() {
        // The list keeps calls in arrival order, so the final assert checks both the routing and
        // that each call reaches the listener before the bridge method returns.
        List<String> calls = new ArrayList<>();
        JsBridge bridge = new JsBridge();
        bridge.setListener(new JsBridge.BridgeListener() {
            public void onSetVideoState(BridgeMessage m) { calls.add("setVideoState"); }
            public void onSendTrack(BridgeMessage m) { calls.add("sendTrack"); }
            public void onCloseWebview(BridgeMessage m) { calls.add("closeWebview"); }
            public void onRequestVideoCallback(BridgeMessage m) { calls.add("requestVideoCallback"); }
            public void onRegisterVisibilityStateChange(BridgeMessage m) { calls.add("registerVisibilityStateChange"); }
            public void onGetAdsData(BridgeMessage m) { calls.add("getAdsData"); }
            public void onAdsConvert(BridgeMessage m) { calls.add("adsConvert"); }
            public void onRegisterVideoStateChange(BridgeMessage m) { calls.add("registerVideoStateChange"); }
        });
        // An empty JSON object is enough, because only the routing is checked, not the message's
        // contents.
        String msg = "{}";
        bridge.getAdsData(msg);
        bridge.registerVisibilityStateChange(msg);
        bridge.registerVideoStateChange(msg);
        bridge.requestVideoCallback(msg);
        bridge.sendTrack(msg);
        bridge.setVideoState(msg);
        // The listener has no method for reduceTime, so this call adds nothing to calls; the
        // expected list holds eight entries for nine calls.
        bridge.reduceTime(msg);
        bridge.closeWebview(msg);
        bridge.adsConvert(msg);
        assertEquals(List.of("getAdsData", "registerVisibilityStateChange", "registerVideoStateChange",
                "requestVideoCallback", "sendTrack", "setVideoState", "closeWebview", "adsConvert"), calls);
    }
}
