// Stand-in for the ad SDK's config provider (com.vivo.mobilead.manager.AdManagerProvider), which the tree lacks:
// holds the ad-source config the server sent; there is none until one is set.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.model.AdModel;
import com.vivo.mobilead.parser.BaseParser;

import org.json.JSONObject;

public class AdManagerProvider {
    private static final AdManagerProvider INSTANCE = new AdManagerProvider();

    private volatile AdModel adModel;

    public static AdManagerProvider getInstance() {
        return INSTANCE;
    }

    public AdModel getAdModel() {
        return adModel;
    }

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    /** The extra parameter the server's config hands to reports: none without a server. */
    public String getParamValue() {
        return null;
    }

    /** The ad-source config in the server's answer. Its layout is the server's and is not rebuilt: the config
     *  stays unfilled (BaseParser.ConfigState.INVALID); null when there is no answer. */
    public AdModel parseAdModel(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdModel model = new AdModel();
        model.state = BaseParser.ConfigState.INVALID;
        return model;
    }
}
