/*
 * Holds four report values and turns them into a JSONObject through toJson, using keys from
 * StringDecoder and StringDecoder2. appVersion and extraInfo start as "", while sessionId and
 * deviceId start as null.
 */
package com.vivo.mobilead.data;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.mobilead.util.LogUtil;

import org.json.JSONObject;

public class ReportData {
    private String sessionId;
    private String deviceId;
    private String appVersion = "";
    private String extraInfo = "";

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            // With the org.json JSONObject used here, putting a null value removes the key, so a
            // sessionId or deviceId that was never set is left out of the output.
            jsonObject.put(StringDecoder.decodeString(new byte[0], 194), this.sessionId);
            jsonObject.put(StringDecoder2.decryptString(new byte[]{}, 163), this.deviceId);
            jsonObject.put(StringDecoder.decodeString(new byte[0], 162), this.appVersion);
            jsonObject.put(StringDecoder2.decryptString(new byte[]{}, 251), this.extraInfo);
            return jsonObject;
        } catch (Exception e) {
            String msg = StringDecoder.decodeString(new byte[0], 197) + e;
            LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 1), msg);
            return null;
        }
    }
}
