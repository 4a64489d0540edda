// Stand-in for the ad SDK's video entry of an ad (com.vivo.ad.model.AdVideo): the label (the link it opens) and
// the weight (1 = play on its own) that ItemLabel reads.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdVideo extends ItemLabel {
    public AdVideo(JSONObject jsonObject) {
        super(jsonObject);
    }
}
