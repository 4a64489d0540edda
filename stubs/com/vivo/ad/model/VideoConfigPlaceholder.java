// Stand-in for the ad SDK's video config of an ad slot (com.vivo.ad.model): the type and url that PriorityItem
// reads from its JSON.
package com.vivo.ad.model;

import org.json.JSONObject;

public class VideoConfigPlaceholder extends PriorityItem {
    public VideoConfigPlaceholder(JSONObject jsonObject) {
        super(jsonObject);
    }
}
