// Stand-in for the ad SDK's interaction entry of an ad (com.vivo.ad.model.AdInteract): callers only check that
// the ad carries one.
package com.vivo.ad.model;

import java.io.Serializable;

import org.json.JSONObject;

public class AdInteract implements Serializable {
    public AdInteract(JSONObject jsonObject) {
    }
}
