/*
 * Holds one plugin call's settings, an enabled flag and an optional alias, on top of the fields
 * inherited from ReportData, and converts them to and from a string map. fromMap reads the flag
 * and alias under decoded keys and passes the same map to ReportData.fromMap for the shared
 * fields; toMap writes them back and then lets appendToMap add the shared fields. The entry's key
 * is its adId when that is non-empty, otherwise its appId. It also carries several account
 * strings.
 */
package com.vivo.sdkplugin.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件调用信息，包含开启标志与别名
 */
public class PluginEntry extends ReportData {

    private String alias;

    // 是否开启
    public boolean enabled = false;

    /**
     * A null or empty map is logged and gives null.
     */
    public static PluginEntry fromMap(Map<String, String> valueMap) {
        if ( valueMap != null
             && valueMap.size() > 0 )
        {
            PluginEntry pluginEntry = new PluginEntry();
            String enableStr = valueMap.get(StringDecoder.decode(new byte[]{}, 179));
            if (! TextUtils.isEmpty(enableStr))
            {
                // Only the exact string "1" enables: "1" gives true, while "true" or "0" give
                // false, and a missing value leaves the default false.
                pluginEntry.setEnabled ( String.valueOf( 1 ).equals(enableStr) );
            }

            String aliasStr = valueMap.get(StringDecoder2.decode(new byte[]{}, 54));
            // An empty alias is skipped, so alias stays null rather than becoming an empty string.
            if (!TextUtils.isEmpty(aliasStr))
            {
                pluginEntry.setAlias      ( aliasStr );
            }

            //就是把 valueMap 中共有的数据，赋值给 pluginEntry
	        ReportData.fromMap          ( valueMap, pluginEntry );
            return pluginEntry;
        }
        LOG.e(StringDecoder.decode(new byte[]{}, 247), StringDecoder2.decode(new byte[]{}, 48));
        return null;
    }



    public boolean hasTag() {
        // True exactly when getKey would return adId instead of appId.
        return !TextUtils.isEmpty(adId);
    }



    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public Map<String, String> toMap() {
        Map<String, String> entryAsMap = new HashMap<String, String>();
        // The flag is always written, as "1" or "0", the same form fromMap treats as enabled; the
        // alias is left out when empty.
        entryAsMap.put(
            StringDecoder.decode(new byte[]{}, 240)
            ,
            String.valueOf(enabled ? 1 : 0)
        );
        if (TextUtils.isEmpty(alias) == false) {
            entryAsMap.put(StringDecoder2.decode(new byte[]{}, 22), alias);
        }
        appendToMap(entryAsMap);
        return entryAsMap;
    }


    public String getKey() {
        // For example, adId "" and appId "x" give "x"; any non-empty adId wins whatever appId
        // holds.
        if ((TextUtils.isEmpty(adId) == false)) {
            return adId;
        } else {
            return appId;
        }
    }


    public void setAlias( String aliasStr ) {
          alias = aliasStr;
    }


    @Override
    public String toString() {
        // The field dump is built only when LOG.DEBUG is set; otherwise ReportData's own toString
        // is used.
        if (LOG.DEBUG) {
            return ( (StringDecoder.decode(new byte[]{}, 138) + appId) + StringDecoder.decode(new byte[]{}, 250) + adId)
                    + StringDecoder.decode(new byte[]{}, 184) + extraInfo + StringDecoder.decode(new byte[]{}, 22)
                    + enabled + StringDecoder2.decode(new byte[]{}, 6) + sessionId + StringDecoder2.decode(new byte[]{}, 48)
            ;
        } else {
            return super.toString();
        }
    }

    // Account values of a signed-in user (the entry's key is getKey(), its open id the request id).
    private String token;
    private String authToken;
    private String account;
    private String nickname;
    private String username;
    private String userId;
    private String deviceInfoField;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuth(String authToken) {
        this.authToken = authToken;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeviceInfoField(String deviceInfoField) {
        this.deviceInfoField = deviceInfoField;
    }
}
