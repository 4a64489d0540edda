// Stand-in for the ad SDK's ad-source config (com.vivo.mobilead.model.AdModel), which the tree lacks: the ad
// platforms, the sources configured for each ad position, and per-platform timeouts, as the server sends them.
package com.vivo.mobilead.model;

import com.vivo.ad.model.AdPlatformInfo;
import com.vivo.ad.model.AdStateInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdModel {
    public static final long DEFAULT_TIMEOUT = 3000L;

    /** BaseParser.ConfigState; a new config is INVALID until it is filled. */
    public int state;
    public List<AdPlatformInfo> platforms;
    public HashMap<String, List<AdStateInfo>> positionConfigs;
    public Map<Integer, Long> timeouts;
}
