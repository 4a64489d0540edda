// Stand-in for the other ad SDK's feed ad that wraps the bridge of the ad on the plugin's side.
package com.bytedance.sdk.openadsdk.m.u.u;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class oe implements TTFeedAd {
    private final Bridge bridge;

    public oe(Bridge bridge) {
        this.bridge = bridge;
    }
}
