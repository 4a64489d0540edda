/*
 * Holds one ad item parsed from a JSONObject: the constructor keeps the source text and reads each
 * string, long and int field under a key produced by StringCipher or StringDecoder, and the
 * getters expose the results. actionType is not read from the JSON; it stays 1 until setActionType
 * changes it, and it decides which stored fields getActionUrl and getActionLabel return. The
 * enabled, started and shown values are plain mutable state that callers change after
 * construction.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringCipher;
import app.security.crypto.codec.text.StringDecoder;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AdItemConfig implements Serializable {
    private String title = "";
    private int actionType = 1;
    private String imageUrl;
    private String description;
    private String actionLabel;
    private String packageName;
    private String appName;
    private String deepLink;
    private String downloadUrl;
    private long duration;
    /**
     * Full JSON text of the source object, held as a String so the item still carries its payload
     * when serialized.
     */
    private String rawJson;
    /**
     * Starts from the fallback of 0 passed to the parser; markShown sets it to 1 and getStatus
     * reports it.
     */
    private int shownFlag;
    private int timeout;
    private boolean enabled = true;
    private boolean started = false;

    public AdItemConfig(JSONObject jsonObject) {
        rawJson = jsonObject.toString();
        imageUrl = JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 65),
                jsonObject);
        description = JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 28),
                jsonObject);
        packageName = JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 88),
                jsonObject);
        downloadUrl =
                JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 36), jsonObject);
        duration =
                JsonParserUtil.getLong(StringCipher.decryptString(new byte[]{}, 24), jsonObject,
                        0L);
        actionLabel = JsonParserUtil.getString(
                StringCipher.decryptString(new byte[]{}, 21), jsonObject);
        deepLink = JsonParserUtil.getString(
                StringCipher.decryptString(new byte[]{}, 7), jsonObject);
        title =
                JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 101), jsonObject);
        shownFlag =
                JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 63), jsonObject, 0);
        appName =
                JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 27),
                        jsonObject);
        // The fallback passed here is 5, unlike the 0 used for duration and shownFlag.
        timeout =
                JsonParserUtil.getInt(StringCipher.decryptString(new byte[]{}, 163), jsonObject,
                        5);
    }

    public String getTitle() {
        return title;
    }

    public String getAppName() {
        return appName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getStatus() {
        return shownFlag;
    }

    /**
     * Sets the status to 1 and returns that same value, so getStatus reads 1 afterwards whatever
     * the JSON held.
     */
    public int markShown() {
        this.shownFlag = 1;
        return 1;
    }

    public String getRawJson() {
        return rawJson;
    }

    public int getActionType() {
        return actionType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Chooses by actionType: 1 gives deepLink, 2 gives downloadUrl, and any other value gives an
     * empty string rather than null. With no setActionType call the type is 1, so the deep link is
     * returned.
     */
    public String getActionUrl() {
        if (actionType == 1) {
            return deepLink;
        } else if (actionType == 2) {
            return downloadUrl;
        }
        return "";
    }

    /**
     * Same type switch as getActionUrl, but type 1 yields packageName and type 2 yields
     * actionLabel; other types give an empty string.
     */
    public String getActionLabel() {
        if (actionType == 1) {
            return packageName;
        } else if (actionType == 2) {
            return actionLabel;
        }
        return "";
    }

    public long getDuration() {
        return duration;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * enabled starts true and started starts false; only the two setters change them.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isStarted() {
        return started;
    }

    public void setActionType(int type) {
        this.actionType = type;
    }

    public void setStarted(boolean isStarted) {
        this.started = isStarted;
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    // Read by the ad reports and helpers; nothing in the tree sets them.
    private String key;
    private int level;
    private boolean valid;

    public String getKey() {
        return key;
    }

    public int getLevel() {
        return level;
    }

    public boolean isValid() {
        return valid;
    }
}
