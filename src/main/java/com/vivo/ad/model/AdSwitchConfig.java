/*
 * Parses three integer switches from JSON and exposes two of them as booleans that are true only
 * for exactly 1.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AdSwitchConfig implements Serializable {

    private int visible;
    private int interval;
    private int enabled;

    public AdSwitchConfig(JSONObject json) {
        visible = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 18), json, 0);
        // Interval defaults to 1 when the key is absent, while the two flags default to 0, which
        // reads as off.
        interval = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 120), json, 1);
        enabled = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 80), json, 0);
    }

    public int getInterval() {
        return interval;
    }

    public boolean isEnabled() {
        // Only 1 enables the switch; a value such as 2 gives false.
        return enabled == 1;
    }

    public boolean isVisible() {
        return visible == 1;
    }
}
