// Stand-in for the ad SDK's permission entry of an app ad (com.vivo.ad.model.Permission): nothing reads its fields.
package com.vivo.ad.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Permission implements Serializable {
    public Permission(JSONObject jsonObject) {
    }
}
