// Stands in for the account and payment SDK's signed-in account used in payments (com.vivo.unionsdk.pay.OrderInfo).
package com.vivo.unionsdk.pay;

public class OrderInfo {
    private final String openId;
    private final String appId;
    private final String authToken;

    public OrderInfo(String openId, String appId, String authToken) {
        this.openId = openId;
        this.appId = appId;
        this.authToken = authToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAuthToken() {
        return authToken;
    }
}
