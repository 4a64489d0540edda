// Stand-in for the anti-fraud SDK's request parameters (com.vivo.mobilead.antifraud.net.HttpParams): the server
// token, channel and SDK version a request is sent with.
package com.vivo.mobilead.antifraud.net;

public class HttpParams {
    private final String token;
    private final String channelId;
    private final String versionName;

    private HttpParams(String token, String channelId, String versionName) {
        this.token = token;
        this.channelId = channelId;
        this.versionName = versionName;
    }

    public static HttpParams create(String token, String channelId, String versionName) {
        return new HttpParams(token, channelId, versionName);
    }

    public String getToken() {
        return token;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getVersionName() {
        return versionName;
    }
}
