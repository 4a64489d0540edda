/*
 * Holds an app's descriptive data parsed from one JSON object. The constructor keeps the object's
 * text, then reads each field under a key that a string-decoder call produces, and the getters
 * return the stored values. The two list fields start as empty lists but are replaced by whatever
 * the parser's string-array lookup returns. toString joins four of the fields behind decoded
 * labels. The deep-link fields are only readable here, and the shown code gives them no value, so
 * they stay 0 or null.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdAppInfo implements Serializable {

    private String name;
    private String version;
    private String developer;
    private String privacyUrl;
    private List<String> permissions = new ArrayList<String>();
    private List<String> features = new ArrayList<String>();
    private String rawJson;

    public AdAppInfo(JSONObject jsonObject){
        // The text is captured before any field lookup, so getRawJson returns the whole incoming
        // object, including keys this class never reads. A null jsonObject throws
        // NullPointerException here.
        this.rawJson = jsonObject.toString();

        String str1 = StringDecoder2.decryptString(new byte[]{}, 125);
        this.name = JsonParserUtil.getString(str1, jsonObject);

        String str2 = StringDecoder2.decryptString(new byte[]{}, 245);
        this.version = JsonParserUtil.getString(str2, jsonObject);

        String str3 = StringDecoder.decode(new byte[]{}, 244);
        this.developer = JsonParserUtil.getString(str3, jsonObject);

        String str4 = StringDecoder.decode(new byte[]{}, 162);
        this.privacyUrl = JsonParserUtil.getString(str4, jsonObject);

        String str5 = StringDecoder2.decryptString(new byte[]{}, 233);
        // The empty list from the field initializer is discarded, so getPermissions returns
        // exactly what the parser's lookup gives back. The same applies to features below.
        this.permissions = JsonParserUtil.getStringArray(str5, jsonObject);

        String str6 = StringDecoder2.decryptString(new byte[]{}, 157);
        this.features = JsonParserUtil.getStringArray(str6, jsonObject);
    }


    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public List<String> getFeatures() {
        return features;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Only name, version, developer and privacyUrl appear, each followed by a quote. The
        // lists, the raw JSON and the deep-link fields are left out, and a null field prints as
        // null.
        return StringDecoder2.decryptString(new byte[]{}, 132)+ name + '\'' +
                StringDecoder2.decryptString(new byte[]{}, 197)+ version + '\'' +
                StringDecoder2.decryptString(new byte[]{}, 215)+ developer + '\'' +
                StringDecoder2.decryptString(new byte[]{}, 90) + privacyUrl + '\'' +
                '}';
    }

    // The deep link's type and the ids the ad reports send with the deeplink info; nothing in the tree sets them.
    private int deepLinkType;
    private String id;
    private String info;
    private String sessionId;

    public int getDeepLinkType() {
        return deepLinkType;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getRawJson() {
        return rawJson;
    }

    public String getSessionId() {
        return sessionId;
    }
}
