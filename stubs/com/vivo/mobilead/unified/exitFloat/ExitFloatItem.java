// Stand-in for the ad SDK's exit-float entry (com.vivo.mobilead.unified.exitFloat.ExitFloatItem), which the tree
// lacks: one ad of the float shown when the user leaves, as the exit-float reports read it.
package com.vivo.mobilead.unified.exitFloat;

import com.vivo.ad.model.AdModel;

public class ExitFloatItem {
    private final AdModel adModel;

    public ExitFloatItem(AdModel adModel) {
        this.adModel = adModel;
    }

    public AdModel getAdModel() {
        return adModel;
    }
}
